/*
 * Declares paged fetching of cloud collections and deleting play records, both without callbacks.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.StartPlayVideoInfo;

public interface ICloudCollectModel {
    void getCloudCollections(int pageIndex);
    void deletePlayRecords(List<StartPlayVideoInfo> startPlayVideoInfos);
}

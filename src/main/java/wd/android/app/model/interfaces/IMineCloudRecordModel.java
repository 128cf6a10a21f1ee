/*
 * Cloud play-record operations: fetch, clear all, and delete a given list. None of them returns a
 * value or takes a listener.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.StartPlayVideoInfo;

public interface IMineCloudRecordModel {

    public void getCloudPlayRecord();

    public void cleanPlayRecords();

    public void deleteCloudRecords(List<StartPlayVideoInfo> records);
}

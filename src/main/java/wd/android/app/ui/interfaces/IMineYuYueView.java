/*
 * Declares calls that receive a Subscribe list on a data change and a separate signal that cloud
 * sync has finished.
 */
package wd.android.app.ui.interfaces;

import com.valtazo.greendao.dbean.Subscribe;

import java.util.List;

public interface IMineYuYueView {
    public void onYuYueDataChanged(List<Subscribe> subscribeList);
    public void onCloudSyncFinish();
}

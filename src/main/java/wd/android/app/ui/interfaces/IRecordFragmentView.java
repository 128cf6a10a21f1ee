/*
 * Declares the callbacks a view implements to show or dismiss loading, show a list of Record
 * entities or an empty state, show a toast message and stop a refresh.
 */
package wd.android.app.ui.interfaces;

import com.valtazo.greendao.dbean.Record;

import java.util.List;

public interface IRecordFragmentView {

    void showLoadingView();

    void dismissLoadingView();

    void dispRecord(List<Record> records);

    void dispNoData();

    void showToast(String msg);

    void dismissRefresh();

    /**
     * 云同步完成后回调
     */
    void onCloudSyncFinish();
}

/*
 * Declares display calls for Collect lists and also exposes selection. getSelectList returns
 * Collect items and getSelectedNum returns an int count, while setSelectAll and two edit-status
 * setters take booleans.
 */
package wd.android.app.ui.interfaces;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

public interface IMyCollectView {
    public void dispCollecData(List<Collect> result);

    public void showToast(String string);

    public void showNoData();

    public void setOnRefreshListener(OnRefreshListener listener);

    /**
     * A nested listener with two methods, registered through setOnRefreshListener; onStart and
     * onFinsh take no arguments.
     */
    public interface OnRefreshListener {
        public void onStart();

        public void onFinsh();
    }

    public List<Collect> getSelectList();

    public void setSelectAll( boolean isSelectAll);

    //设置多选状态
    public void setIsEditStatus( boolean isEditStatus);
// 设置多选状态
    public void setEditStatus( boolean isEditStatus);
    //设置所有Item不允许刷新
    public void setRefreshAble();
    //取得有效数据条数
    public int getSelectedNum();

    public void delete();

    public void onCloudSyncFinish();
}

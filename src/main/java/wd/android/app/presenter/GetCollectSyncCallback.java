/*
 * Replaces the locally stored collect entries for one index with the list fetched from the cloud,
 * then tells the view that the sync is done.
 */
package wd.android.app.presenter;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.model.interfaces.ICollectSyncModel;

class GetCollectSyncCallback implements ICollectSyncModel.OnGetCollectSyncListener
{
    final MyCollectPresenter    presenter;
    /**
     * Selects which stored collect group clearCollectDB empties; addCollectDB adds entries without
     * using it.
     */
    final int index;

    GetCollectSyncCallback(MyCollectPresenter presenter, int index)
    {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void onSuccess(List<Collect> lstCollect)
    {
        // The group is cleared before the null check, so a null or empty list leaves it empty
        // instead of keeping the old entries.
        this.presenter.model.clearCollectDB(index);
        if (lstCollect != null && lstCollect.size() > 0)
        {
            for (int i = 0; i < lstCollect.size(); i++)
            {
                Collect collect = lstCollect.get(i);
                presenter.model.addCollectDB(collect);
            }
        }
        this.presenter.view.onCloudSyncFinish();
    }

    @Override
    public void onFailure(String errorMsg)
    {
        // A failure keeps the stored entries as they were but still ends the sync.
        this.presenter.view.onCloudSyncFinish();
    }
}

/*
 * Rebuilds the local Subscribe store from the cloud list and keeps only entries whose start time
 * is not yet past, then signals the view. A failure only signals the end of the sync.
 */
package wd.android.app.presenter;

import com.valtazo.greendao.dbean.Subscribe;

import java.util.List;

import wd.android.app.model.interfaces.IYuYueSyncModel;
import wd.android.app.ui.utils.TimeUtils;

class GetYuYueSyncCallback implements IYuYueSyncModel.OnGetYuYueSyncListener
{
    final MineYuYuePresenter    presenter;

    GetYuYueSyncCallback(MineYuYuePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Subscribe> lstSubscribe)
    {
        // Clearing comes first and runs even when the list is null or empty, so those replies
        // leave the store empty.
        this.presenter.model.clearYuYueDB();
        if (lstSubscribe!= null && lstSubscribe.size() > 0)
        {
            for (int i = 0; i < lstSubscribe.size(); i++)
            {
                Subscribe subscribe = lstSubscribe.get(i);
                // item_begin is in seconds; keep only subscriptions that have not started yet
                if(subscribe.getItem_begin() * 1000L >= TimeUtils.currentTimeMillis())
                {
                    this.presenter.model.addYuYueDB(subscribe);
                }
            }
        }
        this.presenter.view.onCloudSyncFinish();
    }

    @Override
    public void onFailure(String errorMsg)
    {
        this.presenter.view.onCloudSyncFinish();
    }
}

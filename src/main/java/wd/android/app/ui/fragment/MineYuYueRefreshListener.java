package wd.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import wd.android.app.helper.LoginHelper;

/**
 * Pull-to-refresh listener that starts a cloud sync for LoginHelper's current user id and makes
 * the edit button unclickable. Nothing here makes the button clickable again.
 */
class MineYuYueRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {


    final MineYuYueFragment fragment;

    MineYuYueRefreshListener(MineYuYueFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        String user_seq_id = LoginHelper.getInstance().getUserId();
        Log.e("lkr", "beginCloudSync=" + user_seq_id);
        fragment.presenter.beginCloudSync(user_seq_id);
        fragment.editButton.setClickable(false);
    }


}

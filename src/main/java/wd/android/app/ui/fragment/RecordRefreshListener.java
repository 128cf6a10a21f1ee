/*
 * Handles a pull-down on RecordFragment's list. It restores the list's refresh mode and ends the
 * refresh at once when no user is logged in. Otherwise it asks the presenter to refresh and resets
 * the edit, select-all and delete controls.
 */
package wd.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import wd.android.app.helper.LoginHelper;

class RecordRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

  final RecordFragment fragment;

  RecordRefreshListener(final RecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
    if (fragment.refreshList != null) {
      fragment.refreshList.setMode(fragment.refreshMode);
    }
    // 检测是否登录
    if (TextUtils.isEmpty(LoginHelper.getInstance().getLoginRes().user_seq_id)) {
      fragment.refreshList.onRefreshComplete();
      return;
    }

    LoginHelper.getInstance().getUserId();
    fragment.presenter.refresh();
    fragment.editText.setClickable(false);
    fragment.selectCheckBox.setText("全选");
    fragment.deleteText.setText("删除");
    fragment.deleteText.setTextColor(fragment.context.getResources().getColor(R.color.gray));
  }

  @Override
  public void onPullUpToRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
  }
}

/*
 * Shows a live room's comments in a pull-to-refresh list with load-more paging, and reacts to the
 * results its presenter reports. getPresenter creates the presenter; initView sets up the list,
 * its adapter and the empty-state views; initData reads the tab's liveId and refresh time and asks
 * the presenter to load. The presenter calls back refreshAdapter or onFail for a full load,
 * refreshMoreAdapter or onLoadMoreFail for paging, and the agree and send callbacks for likes and
 * new comments. Those last callbacks show a short notice through showPostCardView.
 */
package wd.android.app.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;
import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.CommentDialogInfo;
import wd.android.app.bean.CommentResultInfo;
import wd.android.app.bean.MsgTagContentInfo;
import wd.android.app.bean.VideoHuDongRightTabInfo;
import wd.android.app.presenter.VideoHuDongLiveRightMsgTagFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.VideoHuDongLiveRightMsgTagFragmentAdapter;
import wd.android.app.ui.fragment.dialog.CommentDialog;
import wd.android.app.ui.interfaces.IVideoHuDongLiveRightMsgTagFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class VideoHuDongLiveRightMsgTagFragment extends VideoHuDongLiveRightBaseTagFragment implements IVideoHuDongLiveRightMsgTagFragmentView {

    private PullToRefreshXRecyclerView refreshLayout;
    private XRecyclerView recyclerView;
    VideoHuDongLiveRightMsgTagFragmentAdapter msgAdapter;
    private ImageView emptyImage;
    private TextView emptyText;
    private View emptyLayout;
    /**
     * Becomes true after the first successful full load and never goes back to false; isRefresh
     * reports it to the base class.
     */
    private boolean hasRefreshed = false;
    LinearLayoutManager layoutManager;
    String liveId;
    private VideoHuDongLiveRightBaseTagFragment.OnVideoHuDongLiveRightBaseTagFragmentListener baseTagListener;
    OnVideoHuDongLiveRightMsgTagFragmentListener msgTagListener;
    VideoHuDongLiveRightMsgTagFragmentPresenter presenter;

    private VideoHuDongLiveRightMsgTagFragmentAdapter.OnVideoHuDongLiveRightMsgTagFragmentAdapterListener adapterListener = new MsgTagAdapterListener(this);
    /**
     * The hint names the author being answered; the reply goes to contentInfo. When
     * mFragmentHelper is null, no dialog appears.
     */
    final void showReplyDialog(MsgTagContentInfo contentInfo) {
        CommentDialogInfo info = new CommentDialogInfo();
        info.setHintText("回复 " + contentInfo.getAuthor());
        final CommentDialog commentDialog = CommentDialog.newInstance(info);
        commentDialog.setOnCommentDialogListener(new MsgTagCommentDialogListener(this, commentDialog, contentInfo));
        if (this.mFragmentHelper != null) {
            this.mFragmentHelper.showDialog(null, commentDialog);
        }
    }
    public void setOnVideoHuDongLiveRightMsgTagFragmentListener(OnVideoHuDongLiveRightMsgTagFragmentListener listener) {
        this.msgTagListener = listener;
    }



    public static VideoHuDongLiveRightMsgTagFragment newInstance(VideoHuDongRightTabInfo tabInfo) {
        VideoHuDongLiveRightMsgTagFragment fragment = new VideoHuDongLiveRightMsgTagFragment();
        Bundle args = new Bundle();
        args.putSerializable("accountData", tabInfo);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // A new presenter is built on every call and kept in the field that initData uses.
        this.presenter = new VideoHuDongLiveRightMsgTagFragmentPresenter(mActivity, this);

        return this.presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_hudong_right_msg_tag;
    }

    @Override
    public void initData(Bundle data) {
        // Needs initView (for msgAdapter) and getPresenter (for presenter) to have run first.
        VideoHuDongRightTabInfo tabInfo = (VideoHuDongRightTabInfo) getArguments().getSerializable("accountData");
        liveId = tabInfo.getLiveId();
        msgAdapter.setItemId(liveId);
        // Scales the tab's refresh time by 1000 using long arithmetic, so 30 gives 30000 in
        // mRefreshTime.
        mRefreshTime = tabInfo.getRefreshTime() * 1000L;
        presenter.loadData(liveId);
    }

    @Override
    public void initView(View rootView, Bundle saveInstanceState) {
        refreshLayout = (PullToRefreshXRecyclerView) UIUtils.findView(rootView, R.id.subFragmentRecyclerViewPullToRefresh);
        recyclerView = refreshLayout.getRefreshableView();
        // Only pulling down from the top refreshes; paging at the bottom goes through the
        // load-more listener set below.
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        msgAdapter = new VideoHuDongLiveRightMsgTagFragmentAdapter(mActivity);
        msgAdapter.setOnVideoHuDongLiveRightMsgTagFragmentAdapterListener(adapterListener);
        recyclerView.setAdapter(msgAdapter);

        refreshLayout.setOnRefreshListener(new MsgTagRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new MsgTagLoadMoreListener(this));
        // Every item gets ScreenUtils.toPx(36) of left and right inset, and every item except the
        // last also gets ScreenUtils.toPx(30) above it; with 5 items, positions 0 to 3 get the top
        // gap and position 4 does not.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter().getItemCount();

                outRect.left = ScreenUtils.toPx(36);
                outRect.right = ScreenUtils.toPx(36);
                if (position != count - 1) {
                    outRect.top = ScreenUtils.toPx(30);
                }
            }
        });
        emptyImage = (ImageView) UIUtils.findView(rootView, R.id.imageView);
        emptyText = (TextView) UIUtils.findView(rootView, R.id.textView);
        emptyLayout = UIUtils.findView(rootView, R.id.linearLayout_root);
        isUserLoggedIn();
    }

    /**
     * Sizes the empty-state icon to 240 by 240 with a 24 bottom margin and sets the empty text
     * size to 48, all converted through ScreenUtils.toPx.
     */
    private void isUserLoggedIn() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emptyImage.getLayoutParams();
        params.height = ScreenUtils.toPx(240);
        params.width = ScreenUtils.toPx(240);
        params.bottomMargin = ScreenUtils.toPx(24);
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // refreshLayout is null until initView runs, so an earlier hint only reaches the
        // superclass. Each time the tab becomes visible, any running refresh is ended and the
        // refreshing state is set again.
        if (isVisibleToUser && refreshLayout != null) {
            refreshLayout.onRefreshComplete();
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public VideoHuDongLiveRightBaseTagFragment.OnVideoHuDongLiveRightBaseTagFragmentListener getOnVideoHuDongLiveRightBaseTagFragmentListener() {
        return baseTagListener;
    }

    @Override
    public void setOnVideoHuDongLiveRightBaseTagFragmentListener(VideoHuDongLiveRightBaseTagFragment.OnVideoHuDongLiveRightBaseTagFragmentListener listener) {
        this.baseTagListener = listener;
    }

    @Override
    public void onFail() {
        // A failed full load swaps the list for the empty-state layout with the no-data icon and
        // text, and ends the pull-to-refresh animation.
        emptyImage.setImageResource(R.drawable.icon_msg_nodata2);
        emptyText.setText("暂无评论");
        emptyLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        refreshLayout.onRefreshComplete();
    }

    @Override
    public void onLoadMoreFail() {
        // Clears the loading flag and marks load-more as failed, leaving the items already shown
        // in place.
        recyclerView.setLoadingMore(false);
        recyclerView.setLoadMoreFail(true);
        refreshLayout.onRefreshComplete();
    }

    @Override
    public void refreshAdapter(List<MsgTagContentInfo> dataList, boolean isHasMoreData) {
        // Restores the list if onFail had hidden it, then gives the adapter dataList through
        // setData.
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.onRefreshComplete();

        recyclerView.setHasMore(isHasMoreData);
        msgAdapter.setData(dataList);
        msgAdapter.notifyDataSetChanged();
        hasRefreshed = true;
        // hasRefreshed is set before startRefresh from the base class is called, so isRefresh
        // already reports true during that call.
        startRefresh();
    }

    @Override
    public void refreshMoreAdapter(List<MsgTagContentInfo> dataList, boolean isHasMoreData) {
        refreshLayout.onRefreshComplete();
        recyclerView.setLoadingMore(false);
        recyclerView.setLoadMoreFail(false);
        recyclerView.setHasMore(isHasMoreData);
        // The page goes to setMoreData rather than setData; isHasMoreData tells the list whether
        // to keep offering load-more.
        msgAdapter.setMoreData(dataList);
        msgAdapter.notifyDataSetChanged();

        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
    }

    @Override
    protected void onRefresh() {
        // Overrides the base class's refresh hook by putting refreshLayout into its refreshing
        // state.
        refreshLayout.setRefreshing(true);
    }

    @Override
    protected boolean isRefresh() {
        return hasRefreshed;
    }

    @Override
    public void addAgreeFail() {
        showPostCardView("点赞失败");
    }

    @Override
    public void addAgreeSuccess(int position, MsgTagContentInfo info, CommentResultInfo result) {
        showPostCardView("点赞成功");
        info.setAddAgree(true);
        // The agree count is kept as a string, so it is parsed, incremented and written back: "12"
        // becomes "13". notifyItemChanged then redraws only that row.
        info.setAgree(Long.toString(Utility.getLongFromString(info.getAgree()) + 1));
        msgAdapter.notifyItemChanged(position);
    }

    @Override
    public void sendMessageFail(String resultMsg) {
        showPostCardView(resultMsg);
    }

    @Override
    public void sendMessageSuccess(CommentResultInfo resultInfo) {
        // The new comment is not added to the list here; only the notice is shown.
        showPostCardView("审核通过后，将显示您的评论。");
    }

    /**
     * VideoHuDongLiveRightFragment supplies an implementation that calls its
     * openTopicCommentDialog.
     */
    public interface OnVideoHuDongLiveRightMsgTagFragmentListener {
        void onClickSendMessage();
    }
}

/*
 * Shows the topic messages of one live stream as a vertical list that refreshes by pulling down
 * and pages by loading more, with a presenter feeding data back through the view-interface
 * callbacks. initView builds the list, its spacing and the empty-state views. initData then reads
 * the tab info from the arguments and either starts a load or shows the closed-topic state.
 * refreshAdapter replaces the list, refreshMoreAdapter appends to it, and onFail swaps the list
 * for the empty state. Reply and comment dialogs are opened through mFragmentHelper, and their
 * results come back as toast-like card messages.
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
import java.util.Map;

import wd.android.app.bean.CommentDialogInfo;
import wd.android.app.bean.CommentResultInfo;
import wd.android.app.bean.MsgTagContentInfo;
import wd.android.app.bean.VideoHuDongRightTabInfo;
import wd.android.app.presenter.VideoHuDongLiveRightTopicTagFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.VideoHuDongLiveRightTopicTagFragmentAdapter;
import wd.android.app.ui.fragment.dialog.CommentDialog;
import wd.android.app.ui.interfaces.IVideoHuDongLiveRightTopicTagFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class VideoHuDongLiveRightTopicTagFragment extends VideoHuDongLiveRightBaseTagFragment implements IVideoHuDongLiveRightTopicTagFragmentView {

    private PullToRefreshXRecyclerView pullToRefreshView;
    private XRecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    VideoHuDongLiveRightTopicTagFragmentAdapter adapter;
    private boolean isRefreshing = false;
    String liveId;

    private ImageView noDataImage;
    private TextView noDataText;
    private View noDataLayout;

    private OnVideoHuDongLiveRightBaseTagFragmentListener baseListener;

    VideoHuDongLiveRightTopicTagFragmentPresenter presenter;

    /**
     * Scales the empty-state image to 240x240 and its text to 48 in ScreenUtils units. It needs
     * the views that initView finds, and the cast assumes the image sits in a LinearLayout.
     */
    private void adjustViewSizes() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
        params.height = ScreenUtils.toPx(240);
        params.width = ScreenUtils.toPx(240);
        params.bottomMargin = ScreenUtils.toPx(24);

        noDataText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
    }

    /**
     * The hint is a reply prefix joined to the message author's name. The listener receives this
     * fragment, the dialog and the message so the reply can be tied to that message. If
     * mFragmentHelper is null, nothing is shown.
     */
    final void showReplyDialog(final MsgTagContentInfo msgTagContentInfo) {
        CommentDialogInfo commentDialogInfo = new CommentDialogInfo();
        commentDialogInfo.setHintText("回复 "+msgTagContentInfo.getAuthor());
        CommentDialog commentDialog = CommentDialog.newInstance(commentDialogInfo);
        commentDialog.setOnCommentDialogListener(new TopicTagMsgCommentDialogListener(this, commentDialog, msgTagContentInfo));
        if(mFragmentHelper != null){
            mFragmentHelper.showDialog(null, commentDialog);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_hudong_right_topic_tag;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        pullToRefreshView = UIUtils.findView(rootView, R.id.subFragmentRecyclerViewPullToRefresh);
        recyclerView = pullToRefreshView.getRefreshableView();
        // Pull-to-refresh works only from the top; paging is handled by the load-more listener set
        // on recyclerView below.
        pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new VideoHuDongLiveRightTopicTagFragmentAdapter(mActivity);
        adapter.setOnVideoHuDongLiveRightTopicTagFragmentAdapterListener(adapterListener);
        recyclerView.setAdapter(adapter);

        pullToRefreshView.setOnRefreshListener(new TopicTagRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new TopicTagLoadMoreListener(this));
        // Every item gets 36 units of side inset, and every item except the last also gets a top
        // offset of 30. With 3 items, positions 0 and 1 get the top offset and position 2 gets
        // none.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view); //position从0开始
                int itemCount = parent.getAdapter().getItemCount();  //item的数量

                outRect.left = ScreenUtils.toPx(36);
                outRect.right = ScreenUtils.toPx(36);
                if (itemPosition != itemCount - 1) {
                    outRect.top = ScreenUtils.toPx(30);
                }
            }
        });

        noDataImage = UIUtils.findView(rootView, R.id.imageView);
        noDataText = UIUtils.findView(rootView, R.id.textView);
        noDataLayout = UIUtils.findView(rootView, R.id.linearLayout_root);
        adjustViewSizes();
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        this.presenter = new VideoHuDongLiveRightTopicTagFragmentPresenter(mActivity, this);
        return this.presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The key must match the one used in newInstance. A missing or differently typed argument
        // fails here before anything is loaded.
        VideoHuDongRightTabInfo model = (VideoHuDongRightTabInfo)getArguments().getSerializable("accountData");
        liveId = model.getLiveId();
        adapter.setItemId(liveId);
        // Converts seconds to milliseconds, so 30 becomes 30000. The long literal makes the
        // product long, so an int seconds value cannot overflow.
        mRefreshTime = model.getRefreshTime() * 1000L;
        // Any type other than 1 or 2 leaves the list empty and shows no empty state.
        switch (model.getType()){
            case 1:
                presenter.loadData(liveId);
                break;
            case 2:
                noDataImage.setImageResource(R.drawable.icon_topic_nodata);
                noDataText.setText("只想静静看直播");
                noDataLayout.setVisibility(View.VISIBLE);
                pullToRefreshView.setVisibility(View.GONE);
                // The close is reported only if the topic listener was set before initData runs.
                if(topicListener != null){
                    topicListener.onTopicClose();
                }
                break;
        }
    }

    @Override
    protected boolean isRefresh() {
        return false;
    }

    @Override
    protected void onRefresh() {
        pullToRefreshView.setRefreshing(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // pullToRefreshView is null until initView has run. Completing any pending refresh first
        // lets setRefreshing start a fresh cycle each time the tab becomes visible.
        if(isVisibleToUser && pullToRefreshView != null) {
            pullToRefreshView.onRefreshComplete();
            pullToRefreshView.setRefreshing(true);
        }
    }

    @Override
    public void onFail() {
        // Replaces the whole list with the no-comments state, even if items were already shown.
        noDataImage.setImageResource(R.drawable.icon_msg_nodata2);
        noDataText.setText("暂无评论");
        noDataLayout.setVisibility(View.VISIBLE);
        pullToRefreshView.setVisibility(View.GONE);
        pullToRefreshView.onRefreshComplete();
    }

    @Override
    public void refreshAdapter(List<MsgTagContentInfo> list, Map<String, MsgTagContentInfo> reply, boolean isMore) {
        // Replaces rather than appends the data. It clears isRefreshing and calls startRefresh,
        // then ends the pull indicator last.
        noDataLayout.setVisibility(View.GONE);
        pullToRefreshView.setVisibility(View.VISIBLE);
        recyclerView.setHasMore(isMore);
        adapter.setData(list, reply);
        adapter.notifyDataSetChanged();
        isRefreshing = false;
        startRefresh();
        pullToRefreshView.onRefreshComplete();
    }

    @Override
    public void refreshMoreAdapter(List<MsgTagContentInfo> list, Map<String, MsgTagContentInfo> reply, boolean isMore) {
        // Clearing the loading and failure flags before appending returns the load-more footer to
        // its idle state.
        recyclerView.setHasMore(isMore);
        recyclerView.setLoadingMore(false);
        recyclerView.setLoadMoreFail(false);
        adapter.setMoreData(list, reply);
        adapter.notifyDataSetChanged();
        pullToRefreshView.onRefreshComplete();
    }

    @Override
    public void onLoadMoreFail() {
        // Marks the load-more footer as failed and stops its loading state; the data already
        // loaded stays.
        recyclerView.setLoadingMore(false);
        recyclerView.setLoadMoreFail(true);
        pullToRefreshView.onRefreshComplete();
    }

    @Override
    public void addAgreeFail() {
        showPostCardView("点赞失败");
    }

    @Override
    public void addAgreeSuccess(int index, MsgTagContentInfo info, CommentResultInfo commentInfo) {
        showPostCardView("点赞成功");
        // Updates the like count locally instead of reloading, so "12" becomes "13". index must be
        // the adapter position of info for notifyItemChanged to redraw the right row.
        info.setAddAgree(true);
        info.setAgree(Long.toString(Utility.getLongFromString(info.getAgree()) + 1));
        adapter.notifyItemChanged(index);
    }

    @Override
    public void sendMessageFail(String msg) {
        showPostCardView(msg);
    }

    @Override
    public void sendMessageSuccess(CommentResultInfo commentResultInfo) {
        // Only a pending-review notice is shown; the list is not changed until a later load.
        showPostCardView("审核通过后，将显示您的评论。");
    }

    public void showCommentDialog(String hintText){
        CommentDialogInfo commentDialogInfo = new CommentDialogInfo();
        commentDialogInfo.setHintText(hintText);
        CommentDialog commentDialog = CommentDialog.newInstance(commentDialogInfo);
        commentDialog.setOnCommentDialogListener(new TopicTagPostCommentListener(this, commentDialog));
        if(mFragmentHelper != null){
            mFragmentHelper.showDialog(null, commentDialog);
        }
    }

    /**
     * Field initializers run during construction, so this listener already exists when initView
     * passes it to the adapter.
     */
    private VideoHuDongLiveRightTopicTagFragmentAdapter.OnVideoHuDongLiveRightTopicTagFragmentAdapterListener adapterListener = new TopicTagAdapterListener(this);

    @Override
    public void setOnVideoHuDongLiveRightBaseTagFragmentListener(OnVideoHuDongLiveRightBaseTagFragmentListener listener) {
        this.baseListener = listener;
    }

    @Override
    public OnVideoHuDongLiveRightBaseTagFragmentListener getOnVideoHuDongLiveRightBaseTagFragmentListener() {
        return this.baseListener;
    }

    public interface OnVideoHuDongLiveRightTopicTagFragmentListener {
        void onTopicClose();
    }

    private OnVideoHuDongLiveRightTopicTagFragmentListener topicListener;
    /**
     * Must be set before initData for a type-2 topic close to reach the listener.
     */
    public void setOnVideoHuDongLiveRightTopicTagFragmentListener(OnVideoHuDongLiveRightTopicTagFragmentListener listener){
        this.topicListener = listener;
    }

    /**
     * Stores the info under the key that initData reads back.
     */
    public static VideoHuDongLiveRightTopicTagFragment newInstance(VideoHuDongRightTabInfo info) {
        VideoHuDongLiveRightTopicTagFragment fragment = new VideoHuDongLiveRightTopicTagFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountData", info);
        fragment.setArguments(bundle);
        return fragment;
    }

}

/*
 * Shows the live chat of one channel as a pull-to-refresh message list with load-more paging, an
 * input box and a send button. initData takes the channel from the "accountData" argument and asks
 * the presenter to load it. The presenter replies through dispVideoPlayChatListCardViewEx for a
 * fresh page, its More variant for appended pages, dispNoResult, onLoadMoreFail, and
 * dispVideoPlayChatListCardViewExGuestData, which supplies the account data that posting needs.
 * checkLoginAndSend posts only for a logged-in user and otherwise offers a login prompt. Messages
 * for the user appear as a PostCardDialog through showToast.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;
import com.handmark.pulltorefresh.library.XRecyclerView;

import wd.android.app.bean.VideoChatData;
import wd.android.app.bean.VideoChatGuestData;
import wd.android.app.bean.VideoLiveRightTabInfo;
import wd.android.app.helper.LoginHelper;
import wd.android.app.presenter.LiveChatFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.LiveChatFragmentAdapter;
import wd.android.app.ui.fragment.dialog.CommentDialog;
import wd.android.app.ui.fragment.dialog.IsLoginDialog;
import wd.android.app.ui.fragment.dialog.LoginDialog;
import wd.android.app.ui.fragment.dialog.PostCardDialog;
import wd.android.app.ui.interfaces.ILiveChatFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

/*
直播互动
 */
@SuppressLint("ValidFragment")
public class LiveChatFragment extends MyBaseFragment implements ILiveChatFragmentView {

    //presenter
    LiveChatFragmentPresenter presenter;

    /**
     * Wraps chatList. Its refresh spinner is stopped by hideLoadingHint, showToast and both
     * display callbacks.
     */
    private PullToRefreshXRecyclerView refreshView;

    //数据显示
    XRecyclerView chatList;

    private LiveChatFragmentAdapter chatAdapter;

    private View chatListContainer;
    //留言输入框
    EditText messageInput;
    //发送按钮
    Button sendButton;

    //账号数据bean
    VideoChatGuestData guestData;

    //频道id
    String channelId;

    /**
     * Created in initData and detached in onDestroy through removeOnGlobalLayoutListener.
     */
    private CommentDialog.SoftKeyBoardListener keyBoardListener;
    private PostCardDialog postCardDialog;
    //聊天页面回调接口
    OnLiveChatFragmentListener chatListener;

    public interface OnLiveChatFragmentListener {
        public void showLoginDialog();

        public void dismissLoginDialog();
    }

    /**
     * These three listeners are handed to every LoginDialog that openLoginDialog builds.
     */
    private DialogInterface.OnDismissListener dismissListener = new LoginDialogDismissListener(this);

    private DialogInterface.OnShowListener showListener = new LoginDialogShowListener(this);

    private LoginDialog.OnLoginListener loginListener = new LiveChatLoginListener(this);
    private TextView emptyHint;

    @Override
    public void releaseViewData() {
    }


    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // Ignores the presenter passed in and binds a new one to this fragment as its view.
        this.presenter = new LiveChatFragmentPresenter(getContext(), this);
        return this.presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_live_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs the "accountData" argument that newInstance stores; without arguments or without
        // that key, these reads fail.
        VideoLiveRightTabInfo accountData = (VideoLiveRightTabInfo) getArguments().getSerializable("accountData");
        channelId = accountData.getChannelId();
        presenter.loadData(accountData.getChannelId());
        CommentDialog dialogForListen = new CommentDialog();
        // The CommentDialog is never displayed here. It serves only as the enclosing instance that
        // the inner SoftKeyBoardListener class requires.
        keyBoardListener = dialogForListen.new SoftKeyBoardListener(mActivity);
        //监听当前软键盘的状态
        keyBoardListener.setOnSoftKeyBoardChangeListener(new LiveChatKeyBoardListener(this));
    }

    /**
     * 设置布局的大小
     */
    private void applyLayoutSizes() {
        // Called at the end of initView and depends on the view lookups done there. The input
        // height of 60 px-equivalent set here is the same value clearEditText restores.
        chatListContainer.setPadding(ScreenUtils.toPx(36),0,ScreenUtils.toPx(36),0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageInput.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.toPx(36);
        layoutParams.height = ScreenUtils.toPx(60);
        messageInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        messageInput.setPadding(ScreenUtils.toPx(10),0,ScreenUtils.toPx(10),0);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) sendButton.getLayoutParams();
        layoutParams1.height = ScreenUtils.toPx(58);
        layoutParams1.width = ScreenUtils.toPx(126);
        layoutParams1.topMargin = ScreenUtils.toPx(26);
        layoutParams1.bottomMargin = ScreenUtils.toPx(26);
        sendButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));
        emptyHint.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(40));
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        refreshView = (PullToRefreshXRecyclerView) UIUtils.findView(view, R.id.video_play_chat_list_view);
        chatList = refreshView.getRefreshableView();
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        chatList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(manager);
        //添加间隔线
        chatList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //在这里获取当前位置
                int pos = parent.getChildLayoutPosition(view);
                int count = parent.getAdapter().getItemCount();
                if (pos == 0) {
                    outRect.top = ScreenUtils.toPx(36);
                }
                if (pos == count - 2 || pos == count - 1) {
                    outRect.bottom = ScreenUtils.toPx(0);
                } else {
                    outRect.bottom = ScreenUtils.toPx(48);
                }
            }
        });
        chatAdapter = new LiveChatFragmentAdapter(mActivity);
        chatList.setAdapter(chatAdapter);
        refreshView.setOnRefreshListener(new LiveChatRefreshListener(this));
        chatList.setOnLoadMoreListener(new LiveChatLoadMoreListener(this));
        emptyHint = (TextView) UIUtils.findView(view, R.id.myToastTextView);
        chatListContainer = UIUtils.findView(view, R.id.video_play_chat_list);
        messageInput = (EditText) UIUtils.findView(view, R.id.et_message);
        sendButton = (Button) UIUtils.findView(view, R.id.send);
        // The send button starts hidden, and clearEditText hides it again after a post.
        sendButton.setVisibility(View.GONE);
        messageInput.addTextChangedListener(new MessageTextWatcher(this));

        sendButton.setOnClickListener(new HideKeyboardClickListener(this));
        // The empty hint doubles as a reload target while dispNoResult shows it.
        emptyHint.setOnClickListener(new ReloadDataClickListener(this));
        applyLayoutSizes();
    }

    final void showPostCard(String str) {
        // Each call builds a new dialog holding the text and hands it to the fragment helper;
        // showToast routes every user message here.
        postCardDialog = new PostCardDialog();
        postCardDialog.setContent(str);
        //判断是否已经添加，没有则添加
        if(!postCardDialog.isAdded()) {
            //Fragment添加自己显示
            mFragmentHelper.showDialog(null,postCardDialog);
        }
    }

    /**
     * 未登录时提示登录dialog，否则发送留言
     */
    final void checkLoginAndSend() {
        if (!isLoggedIn()) {
            final IsLoginDialog dialog = new IsLoginDialog(getContext());
            // The confirm listener receives both this fragment and the prompt dialog itself.
            dialog.setListener(new LoginDialogConfirmListener(this, dialog));
            dialog.show();
        } else {
            //登录状态下发送评论
            sendMessage();
        }
    }

    /**
     * 判断是否登录
     */
    private boolean isLoggedIn() {
        return LoginHelper.getInstance().isLoginSuccess();
    }

    final void openLoginDialog() {
        // Without a fragment helper, no login dialog is shown.
        if (mFragmentHelper != null) {
            LoginDialog dialog = new LoginDialog(getContext(), mFragmentHelper,
                    showListener, dismissListener);
            dialog.setOnLoginListener(loginListener);
            if (!dialog.isAdded()) {
                mFragmentHelper.showDialog(null, dialog);
            }
        }
    }

    /**
     * 发送评论留言
     */
    private void sendMessage() {
        // Blank text and missing account data each stop here with a message through showToast.
        // Only when both are present does the presenter post the text.
        String msg = messageInput.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            showToast("输入的内容不能为空！");
            return;
        }
        if (guestData == null || guestData.getData() == null) {
            showToast("留言失败，请稍后重试");
            return;
        }
        presenter.postMessage(msg, guestData.getData());
    }

    public static LiveChatFragment newInstance(VideoLiveRightTabInfo data) {
        LiveChatFragment fragment = new LiveChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountData", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void hideLoadingHint() {
        if (refreshView.isRefreshing()) {
            //数据刷新完毕，停止刷新
            refreshView.onRefreshComplete();
        }
    }

    public void setOnLiveChatFragmentListener(OnLiveChatFragmentListener listener) {
        this.chatListener = listener;
    }

    @Override
    public void dispLoadingHint() {
        // Hides the empty hint while loading and leaves the list's visibility as it is.
        emptyHint.setVisibility(View.GONE);
    }

    @Override
    public void dispNoResult(String msg) {
        // Puts the message in the clickable empty hint and hides the list; the next
        // dispVideoPlayChatListCardViewEx switches them back.
        emptyHint.setText(msg);
        emptyHint.setVisibility(View.VISIBLE);
        refreshView.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String str) {
        // Also ends any running refresh, so a refresh that ends in a message does not keep
        // spinning.
        showPostCard(str);
        if (refreshView.isRefreshing()) {
            //数据刷新完毕，停止刷新
            refreshView.onRefreshComplete();
        }
    }

    @Override
    public void dispVideoPlayChatListCardViewExGuestData(VideoChatGuestData guestData) {
        this.guestData = guestData;
    }

    @Override
    public void dispVideoPlayChatListCardViewExMore(VideoChatData data, boolean b) {
        // Appends the page's content, clears the loading and failure states, and takes b as
        // whether more pages remain.
        chatAdapter.setMoreData(data.getData().getContent());
        chatList.setLoadingMore(false);
        chatList.setLoadMoreFail(false);
        chatList.setHasMore(b);
        chatAdapter.notifyDataSetChanged();
        if (refreshView.isRefreshing()) {
            //数据刷新完毕，停止刷新
            refreshView.onRefreshComplete();
        }
    }

    @Override
    public void dispVideoPlayChatListCardViewEx(VideoChatData data, boolean b) {
        // Replaces the list with the page's content and total, sets whether more pages remain, and
        // shows the list again in place of the empty hint.
        chatAdapter.setData(data.getData().getContent(), data.getData().getTotal());
        chatList.setHasMore(b);
        chatAdapter.notifyDataSetChanged();
        if (refreshView.isRefreshing()) {
            //数据刷新完毕，停止刷新
            refreshView.onRefreshComplete();
        }
        refreshView.setVisibility(View.VISIBLE);
        emptyHint.setVisibility(View.GONE);
    }

    /**
     * 清除评论话筒界面
     */
    @Override
    public void clearEditText() {
        // Returns the input to its single-line look: text cleared, height back to 60
        // px-equivalent, left and vertically centred, and the send button hidden.
        messageInput.setText("");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageInput.getLayoutParams();
        layoutParams.height = ScreenUtils.toPx(60);
        messageInput.setLayoutParams(layoutParams);
        messageInput.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        sendButton.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreFail() {
        // Marks load-more as failed rather than loading, and rebinds so the list can show that
        // state.
        chatList.setLoadingMore(false);
        chatList.setLoadMoreFail(true);
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (keyBoardListener != null) {
            keyBoardListener.removeOnGlobalLayoutListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MyLog.e("onPause");
        // Moves focus from the input to the list when the fragment pauses.
        if (messageInput.hasFocus()) {
            chatList.requestFocus();
        }
    }
}

/*
 * Shows a pull-to-refresh chat list with a message box, and hands refresh, load-more and post
 * requests to an outside listener. `initView` inflates the layout and wires the refresh and
 * send-button listeners. `loadData` builds a new adapter for a page of messages and stores the
 * FragmentHelper needed for the login dialog; `loadMoreData` appends to that adapter. Sending goes
 * from `submitComment` through a guest-data check and a login check, then to `postComment`, which
 * passes a CommentInfo to the listener. `setPostParameter` supplies the guest data and must be
 * called before sending.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CommentInfo;
import wd.android.app.bean.VideoChatGuestDataInfo;
import wd.android.app.helper.LoginHelper;
import wd.android.app.ui.adapter.CardViewVideoPlayChatListAdapter;
import wd.android.app.ui.fragment.dialog.LoginDialog;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.UIUtils;

public class VideoPlayChatListCardViewEx extends
		MyBaseCardView {

	private PullToRefreshRecyclerView							refreshView;
	private RecyclerView										recyclerView;
	private LinearLayout										listContainer;
	private EditText											messageInput;
	private TextView											toastText;
	/**
	 * Read only in initView, so setFreshMode changes the pull direction only if it is called
	 * before initView.
	 */
	private PullToRefreshBase.Mode								refreshMode	= PullToRefreshBase.Mode.BOTH;
	private CardViewVideoPlayChatListAdapter					adapter;
	/**
	 * Set by setPostParameter; submitComment refuses to post while it is null.
	 */
	private VideoChatGuestDataInfo								guestData;
	/**
	 * Stored by loadData and needed by showLoginDialog, which does nothing until loadData has run.
	 */
	private FragmentHelper										fragmentHelper;
	private LoginDialog.OnLoginListener							loginListener;

	/**
	 * Receives refresh, post and load-more requests; the calls in this class check it for null, so
	 * with no listener set they are dropped.
	 */
	VideoPlayChatListCardViewExListener							listener;

	public interface VideoPlayChatListCardViewExListener {
		public void refrest();

		public void postMessage(CommentInfo info);

		public void loadMoreData();
	}

	public void setVideoPlayChatListCardViewExListener(VideoPlayChatListCardViewExListener listener) {
		this.listener = listener;
	}

	public VideoPlayChatListCardViewEx(Context context) {
		this(context, null);
	}

	public VideoPlayChatListCardViewEx(
			Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoPlayChatListCardViewEx(
			Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		// Built once and reused by every login dialog this card opens.
		loginListener = new VideoPlayChatLoginListener(this);

	}

	/**
	 * Without guest data it shows a failure toast; without a login it opens the login dialog
	 * instead of posting. Only a logged-in user with guest data reaches postComment.
	 */
	final void submitComment() {
		if (guestData == null) {
			Toast.makeText(getContext(), "提交评论失败！", Toast.LENGTH_SHORT).show();
		} else {
			Log.e("ChatCard","prepareComment11111111111");
			if (!isLoggedIn()) {
				showLoginDialog();
			} else {

				postComment();
			}

		}
	}
	/**
	 * Empty input gives a toast and nothing is sent; otherwise the message and guest data go to
	 * the listener, which does the actual posting. The input is left as it is; clearEditText
	 * empties it and asks for a refresh.
	 */
	final void postComment() {

		String content = messageInput.getText().toString();
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(getContext(), "输入的内容不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			CommentInfo info = new CommentInfo();
			info.setMessage(content);
			info.setVideoChatGuestDataInfo(guestData);
			if (listener != null) {
				listener.postMessage(info);
			}
		}
	}

	private boolean isLoggedIn(){
		return LoginHelper.getInstance().isLoginSuccess();
	}

	private void showLoginDialog(){

		if (fragmentHelper != null) {
			LoginDialog dialog = new LoginDialog(getContext(), fragmentHelper);

			dialog.setOnLoginListener(loginListener);

			if (!dialog.isAdded()) {
				fragmentHelper.showDialog(null, dialog);
			}
		}
	}

	public void clearEditText() {
		if (messageInput != null) {
			messageInput.setText("");
		}
		if (listener != null) {
			listener.refrest();
		}
	}

	@Override
	public void initView() {

		View.inflate(getContext(), R.layout.card_view_video_play_chat_list, this);
		refreshView = (PullToRefreshRecyclerView) findViewById(this, R.id.video_play_chat_list_view);
		recyclerView = refreshView.getRefreshableView();

		listContainer = (LinearLayout) findViewById(this, R.id.video_play_chat_list);
		messageInput = (EditText) findViewById(this, R.id.et_message);
		Button sendBtn = (Button) findViewById(this, R.id.send);
		toastText = (TextView) findViewById(this, R.id.myToastTextView);
		recyclerView.setHasFixedSize(true);
		// A one-column grid lays the messages out as a vertical list.
		GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
		refreshView.setMode(refreshMode);
		recyclerView.setLayoutManager(mLayoutManager);

		// The divider size is 20 dp converted to pixels for this screen.
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(UIUtils.dipToPx(getContext(),
				20.0F), 1);
		dividerItemDecoration.setTop(true);
		recyclerView.addItemDecoration(dividerItemDecoration);
		refreshView.setOnRefreshListener(new VideoPlayChatListRefreshListener(this));
		sendBtn.setOnClickListener(new VideoPlayChatListClickListener(this));

	}

	@Override
	public void loadData(AllChannelsInfo info, Activity context, FragmentHelper fragmentHelper) {
		this.fragmentHelper = fragmentHelper;
		Log.e("ChatCard","3333333333333333333333333");
		if (info != null && info.getVideoChatList() != null && info.getVideoChatList().getContent() != null
				&& info.getVideoChatList().getContent().size() > 0) {

			if(refreshView.isRefreshing()){
				refreshView.onRefreshComplete();
			}

			adapter = new CardViewVideoPlayChatListAdapter(context, info.getVideoChatList().getContent(), info.getVideoChatList().getTotal());
			recyclerView.setAdapter(adapter);
			listContainer.setVisibility(View.VISIBLE);
			Log.e("ChatCard","44444444444444444444444");

		} else {
			Log.e("ChatCard","555555555555555555555555");
			listContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Appends to the adapter that loadData created, and does nothing before that. An empty page
	 * leaves the refresh indicator running; onRefreshComplete stops it.
	 */
	public void loadMoreData(AllChannelsInfo info)
	{
		if (info != null && info.getVideoChatList() != null && info.getVideoChatList().getContent() != null
				&& info.getVideoChatList().getContent().size() > 0) {

			if(refreshView.isRefreshing()){
				refreshView.onRefreshComplete();
			}
			if (adapter != null) {
				adapter.loadMoreData(info.getVideoChatList().getContent());
			}
		}
	}

	public void onRefreshComplete(){
		if(refreshView.isRefreshing()){
			refreshView.onRefreshComplete();
		}
	}

	public void setFreshMode(PullToRefreshBase.Mode refreshMode) {
		this.refreshMode = refreshMode;
	}

	public void setPostParameter(AllChannelsInfo info) {
		// A null info keeps the guest data set earlier.
		if (info != null) {
			guestData = info.getVideoChatGuestDataInfo();
		}
	}

}

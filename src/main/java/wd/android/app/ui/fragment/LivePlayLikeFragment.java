/*
 * Shows two tabbed lists for a live channel, a program list and a chat list, with a shared
 * no-result text. Each tab builds a TabChannels request for the channel id and hands it to
 * LivePlayLikeFragmentPresenter, which answers through the disp methods. First-page results are
 * cached per tab and only drawn while that tab's radio button is checked; more-data results go
 * straight to the matching card. initData checks the left button once the views and listeners are
 * set up.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.global.UrlData;
import wd.android.app.presenter.LivePlayLikeFragmentPresenter;
import wd.android.app.ui.card.VideoPlayChatListCardViewEx;
import wd.android.app.ui.card.VideoPlayOtherCommonListCardViewEx;
import wd.android.app.ui.interfaces.ILivePlayLikeFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.UIUtils;

/**
 * Built through a constructor with arguments, hence the lint suppression; the Context is kept for
 * creating the presenter and showing toasts.
 */
@SuppressLint("ValidFragment")
public class LivePlayLikeFragment extends MyBaseFragment implements ILivePlayLikeFragmentView {

	private RadioGroup tabGroup;
	private RadioButton leftButton;
	private RadioButton rightButton;
	private VideoPlayOtherCommonListCardViewEx programCard;
	private VideoPlayChatListCardViewEx chatCard;
	private Context context;
	private TextView toastText;
	private LiveDetailInfo detailInfo;
	LivePlayLikeFragmentPresenter presenter;
	/**
	 * First non-null result for each tab; later first-page results are ignored, so each tab
	 * redraws from this cached data.
	 */
	AllChannelsInfo chatInfo;
	AllChannelsInfo programInfo;
	/**
	 * Request descriptors, rebuilt on every loadChatTab or loadProgramTab call.
	 */
	TabChannels chatTab;
	TabChannels programTab;
	
	private VideoPlayChatListCardViewEx.VideoPlayChatListCardViewExListener chatListener = new ChatListCardListener(this);
	private VideoPlayOtherCommonListCardViewEx.VideoPlayOtherCommonListCardViewExListener programListener = new OtherListCardListener(this);
	
	public LivePlayLikeFragment(Context context, LiveDetailInfo detailInfo,
			FragmentHelper fragmentHelper) {
		this.context = context;
		this.detailInfo = detailInfo;
		this.mFragmentHelper = fragmentHelper;
	}

	@Override
	public int getRootViewId() {
		return R.layout.fragment_live_play_like;
	}
	
	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		// The first call creates a presenter; later calls adopt the argument instead, cast to this
		// presenter type, and rebind it to this view and context.
		if (this.presenter == null) {
			this.presenter = new LivePlayLikeFragmentPresenter(context, this);
		} else {
			this.presenter = (LivePlayLikeFragmentPresenter)presenter;
			this.presenter.setParam(this,context);
		}
		return this.presenter;
	}
	
	@Override
	public void initView(View root, Bundle savedInstanceState) {
		tabGroup = UIUtils.findView(root, R.id.rg_root);
		leftButton = UIUtils.findView(root, R.id.rb_left);
		rightButton = UIUtils.findView(root, R.id.rb_right);
		toastText = UIUtils.findView(root, R.id.myToastTextView);
		programCard = UIUtils.findView(root, R.id.view_program);
		chatCard = UIUtils.findView(root, R.id.view_chat);
		chatCard.setVideoPlayChatListCardViewExListener(chatListener);
		programCard.setVideoPlayOtherCommonListCardViewExListener(programListener);
		// Registered last, so both cards already have their listeners when a tab change arrives.
		tabGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this));
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		// If the button was unchecked, this fires the change listener registered in initView.
		leftButton.setChecked(true);
	}

	@Override
	public void dispVideoPlayOtherCommonListCardViewEx(AllChannelsInfo allChannelsInfo) {
		// Stores only when nothing is cached yet, so a null result leaves room for a later one.
		if (this.programInfo == null) {
			this.programInfo = allChannelsInfo;
		}
		if (leftButton.isChecked() && this.programInfo != null) {
			programCard.setVisibility(View.VISIBLE);
			chatCard.setVisibility(View.GONE);
			toastText.setVisibility(View.GONE);
			programCard.loadData(this.programInfo, mActivity);
		}
		
	}

	@Override
	public void dispVideoPlayOtherCommonListCardViewExMore(
			AllChannelsInfo allChannelsInfo) {
		if (programCard != null) {
			programCard.loadMoreData(allChannelsInfo);
		}
	}

	@Override
	public void dispVideoPlayChatListCardViewEx(AllChannelsInfo allChannelsInfo) {
		if (this.chatInfo == null) {
			this.chatInfo = allChannelsInfo;
		}
		// The chat card also receives the FragmentHelper given to the constructor.
		if (rightButton.isChecked() && this.chatInfo != null) {
			programCard.setVisibility(View.GONE);
			chatCard.setVisibility(View.VISIBLE);
			toastText.setVisibility(View.GONE);
			chatCard.loadData(this.chatInfo, mActivity, mFragmentHelper);
		}
	}

	@Override
	public void dispVideoPlayChatListCardViewExMore(
			AllChannelsInfo allChannelsInfo) {
		if (chatCard != null) {
			chatCard.loadMoreData(allChannelsInfo);
		}
	}

	@Override
	public void dispVideoPlayChatListCardViewExGuestData(
			AllChannelsInfo allChannelsInfo) {
		// Guest data goes to the chat card as its post parameters.
		if (chatCard != null) {
			chatCard.setPostParameter(allChannelsInfo);
		}
	}

	@Override
	public void dispLoadingHint() {
		dispLoadingView();
	}

	@Override
	public void hideLoadingHint() {
		hideLoadingView();
	}

	@Override
	public void dispFail() {
		// Ends pull-to-refresh on both cards, with a failure toast for each card that exists.
		if (chatCard != null) {
			chatCard.onRefreshComplete();
			Toast.makeText(context, "获取数据失败！", Toast.LENGTH_SHORT).show();
		}
		if (programCard != null) {
			programCard.onRefreshComplete();
			Toast.makeText(context, "获取数据失败！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void dispNoResult(String msg) {
		// Hides both cards; the next first-page result for the checked tab shows its card again.
		programCard.setVisibility(View.GONE);
		chatCard.setVisibility(View.GONE);
		toastText.setVisibility(View.VISIBLE);
		toastText.setText(msg);
	}

	@Override
	public void dispFinsh(String msg) {
		programCard.onRefreshComplete();
		chatCard.onRefreshComplete();
		// A toast only appears when a message is given.
		if (context != null && !TextUtils.isEmpty(msg)) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void dispCommentFinsh() {
		if (chatCard != null) {
			chatCard.clearEditText();
		}
	}

	@Override
	public void releaseViewData() {
		
	}
	
	final void loadProgramTab() {
		programTab = new TabChannels();
		programTab.setName("王牌栏目");
		programTab.setTabId(2);
		// A missing detailInfo or channel id gives an empty channel parameter rather than the text
		// null.
		String id = "";
		if (detailInfo != null) {
			id = detailInfo.getChannelId();
		}
		if (id == null) {
			id = "";
		}
		// The channel is appended with & here but with ? for the chat URL below.
		programTab.setRequestURL(UrlData.lanmu_url+"&channel="+id);
		presenter.loadProgram(programTab);
	}
	
	final void loadChatTab() {
		String id = "";
		if (detailInfo != null) {
			id = detailInfo.getChannelId();
		}
		if (id == null) {
			id = "";
		}
		chatTab = new TabChannels();
		chatTab.setName("边看边聊");
		chatTab.setRequestURL(UrlData.hd12_chatforchannel+"?channel="+id);
		// Lets the chat list be pulled from both the top and the bottom.
		chatTab.setFreshMode(PullToRefreshBase.Mode.BOTH);
		chatTab.setTabId(3);
		presenter.loadChat(chatTab);
	}

}

/*
 * Runs a settings screen whose rows mirror preferences stored in the SettingHelper singleton.
 * initView binds every row, scales it with ScreenUtils.toPx and installs the title bar into the
 * shared titleContainer. initData then copies the stored flags into fields and paints each toggle
 * with the setting_message_open or setting_message_close image. onClick flips a flag, repaints it
 * and writes it back. Other rows open a popup or dialog, call MineSettingsPresenter or SinaModel,
 * or swap a sub page into mineSubOtherFragRoot, and the presenter calls back through the
 * IMineSettingsView methods.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.Locale;

import cn.solnemex.R;
import wd.android.app.helper.SettingHelper;
import wd.android.app.model.SinaModel;
import wd.android.app.presenter.MineSettingsPresenter;
import wd.android.app.push.UPushSwitchCallback;
import wd.android.app.tool.FileSizeUtil;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.ToastUtils;
import wd.android.app.ui.fragment.dialog.CleanCacheDialog2;
import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;
import wd.android.app.ui.interfaces.IMineSettingsView;
import wd.android.custom.view.DownLoadRateSelectedPopWindow;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.UIUtils;

/**
 * The lint check is suppressed because this fragment is built through an argument constructor; the
 * context, helper and title container reach it through that constructor, and a recreated fragment
 * takes the activity as its context.
 */
@SuppressLint("ValidFragment")
@NBSInstrumented
public class MineSettingsFragment extends MyBaseFragment implements View.OnClickListener, IMineSettingsView {
	/**
	 * Row, label and icon views stay null until initView binds them, so applyLayoutParams,
	 * initData and onClick all depend on initView having run first.
	 */
	private RelativeLayout titleLayout;
	private TextView titleText;
	private RelativeLayout pushMessageRoot;
	private RelativeLayout autoPlayNextRoot;
	private RelativeLayout cleanCacheRoot;
	private RelativeLayout sinaBindingRoot;
	private RelativeLayout wifiCacheRoot;
	private RelativeLayout downloadRateRoot;
	private RelativeLayout userHelpRoot;
	private RelativeLayout juBaoRoot;
	private RelativeLayout likeRoot;
	private RelativeLayout aboutRoot;
	private RelativeLayout userDiaoYanRoot;
	private ImageView pushMessageSwitch;
	private ImageView autoPlayNextSwitch;
	ImageView sinaBindingSwitch;
	private ImageView wifiCacheSwitch;
	TextView downloadRateText;
	private TextView cacheSizeText;
	private ImageView diaoYanLogo;
	private TextView diaoYanTv;

	/**
	 * Working copies of the stored preferences, loaded in initData; each toggle in onClick flips
	 * its copy and then persists it through SettingHelper.
	 */
	private boolean pushMessageEnabled;
	private boolean autoPlayNextEnabled;
	private boolean sinaBoundEnabled;
	private boolean allowNonWifiDownload;
	/**
	 * Stays null until setmMineSettingsFragmentListern is called; while it is null, the user help,
	 * juBao and about rows do nothing on click.
	 */
	MineSettingsFragmentListern listener;

	/**
	 * Each holds the most recent sub page of its kind; onClick builds a new instance on every
	 * click instead of reusing the old one.
	 */
	MineSettingsUserHelpFragment userHelpFragment;
	MineSettingsJuBaoFragment juBaoFragment;
	MineSettingsAboutFragment aboutFragment;
	private MineSettingsPresenter presenter;

	private LinearLayout settingRootLayout;
	private RelativeLayout offtenRoot;
	private TextView offtenText;
	private TextView pushText;
	private TextView playNextText;
	private TextView clearCacheText;
	private ImageView clearCacheLogo;

	private RelativeLayout shareRoot;
	private TextView shareText;
	private TextView sinaText;
	private RelativeLayout offlineRoot;
	private TextView offlineText;
	private TextView wifiDownText;
	private TextView qxText;
	private RelativeLayout otherRoot;
	private TextView otherText;
	private TextView userHelpText;
	private ImageView userHelpLogo;
	private TextView juBaoText;
	private ImageView juBaoLogo;
	private TextView likeText;
	private ImageView likeLogo;
	private TextView aboutText;
	private ImageView aboutLogo;

	private Handler handler = new Handler();
	/**
	 * Supplied through the argument constructor and used to replace sub pages, while dialogs go
	 * through the inherited mFragmentHelper.
	 */
	FragmentHelper fragmentHelper;
	/**
	 * Null after the no-argument constructor; initView then falls back to the attached activity.
	 */
	Context context;

	/**
	 * Host for the title bar; initView clears it and adds this page's title, and the sub pages
	 * receive the same container.
	 */
	RelativeLayout titleContainer;

	/**
	 * Leaves context, fragmentHelper and titleContainer null; of these, only context is filled in
	 * later, by initView.
	 */
	public MineSettingsFragment() {
	}

	public MineSettingsFragment(Context context, FragmentHelper fragmentHelper, RelativeLayout titleContainer) {
		super();
		this.fragmentHelper = fragmentHelper;
		this.context = context;
		this.titleContainer = titleContainer;
	}

	/**
	 * Converts design sizes to pixels with ScreenUtils.toPx and writes them into the LayoutParams
	 * objects the views already hold. Each cast requires the view's parent to be of the matching
	 * layout type, or it throws ClassCastException.
	 */
	private void applyLayoutParams() {
		// titlebar
		RelativeLayout.LayoutParams layoutParams0 = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
		layoutParams0.height = ScreenUtils.toPx(88);
		layoutParams0.width = ViewGroup.LayoutParams.MATCH_PARENT;
		titleLayout.setLayoutParams(layoutParams0);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(44));

		// Gives the whole settings column equal 40-unit side margins, which requires its parent to
		// be a FrameLayout.
		FrameLayout.LayoutParams layoutParams00 = (FrameLayout.LayoutParams) settingRootLayout.getLayoutParams();
		layoutParams00.leftMargin = ScreenUtils.toPx(40);
		layoutParams00.rightMargin = ScreenUtils.toPx(40);

		// Section header rows use setSimpleRowLayout: 138 units tall, 32-unit text and a 40-unit
		// text margin. Toggle rows use setLogoRowLayout, which sizes the 104 by 62 switch image.
		setSimpleRowLayout(offtenRoot, offtenText);
		setLogoRowLayout(pushMessageRoot, pushText, pushMessageSwitch);
		setLogoRowLayout(autoPlayNextRoot, playNextText, autoPlayNextSwitch);

		// The cache row is sized inline because its icon is 50 by 62 and it carries an extra size
		// label, so no shared helper fits it.
		LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) cleanCacheRoot.getLayoutParams();
		layoutParams2.height = ScreenUtils.toPx(100);
		layoutParams2.leftMargin = ScreenUtils.toPx(60);
		layoutParams2.rightMargin = ScreenUtils.toPx(55);
		clearCacheText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) clearCacheLogo.getLayoutParams();
		layoutParams7.height = ScreenUtils.toPx(62);
		layoutParams7.width = ScreenUtils.toPx(50);
		cacheSizeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

		setSimpleRowLayout(shareRoot, shareText);
		setLogoRowLayout(sinaBindingRoot, sinaText, sinaBindingSwitch);
		setSimpleRowLayout(offlineRoot, offlineText);
		setLogoRowLayout(wifiCacheRoot, wifiDownText, wifiCacheSwitch);
		// The download rate row is also inline, because its right side is a 98 by 54 text label
		// rather than an image.
		LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) downloadRateRoot.getLayoutParams();
		layoutParams5.height = ScreenUtils.toPx(100);
		layoutParams5.leftMargin = ScreenUtils.toPx(60);
		layoutParams5.rightMargin = ScreenUtils.toPx(55);
		qxText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) downloadRateText.getLayoutParams();
		layoutParams6.height = ScreenUtils.toPx(54);
		layoutParams6.width = ScreenUtils.toPx(98);
		downloadRateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

		// The rows that lead elsewhere use setSwitchRowLayout, which sizes a small 24 by 42 icon
		// with a 20-unit right margin.
		setSimpleRowLayout(otherRoot, otherText);
		setSwitchRowLayout(userHelpRoot, userHelpText, userHelpLogo);
		setSwitchRowLayout(juBaoRoot, juBaoText, juBaoLogo);
		setSwitchRowLayout(likeRoot, likeText, likeLogo);
		setSwitchRowLayout(aboutRoot, aboutText, aboutLogo);
		setSwitchRowLayout(userDiaoYanRoot, diaoYanTv, diaoYanLogo);
	}

	/**
	 * Anchors the rate picker below the given view; the choice comes back through
	 * MineSettingsDownloadRateListener, which is handed this fragment.
	 */
	private void showRatePopup(final View parent) {
		new DownLoadRateSelectedPopWindow(mActivity, new MineSettingsDownloadRateListener(this)).showAsDown(parent);
	}

	/**
	 * Sizes a section header: only the row height, text size and text margin change, and the row
	 * margins stay as laid out.
	 */
	private void setSimpleRowLayout(RelativeLayout root, TextView tv) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) root.getLayoutParams();
		layoutParams.height = ScreenUtils.toPx(138);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
		RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) tv.getLayoutParams();
		layoutParams8.leftMargin = ScreenUtils.toPx(40);
	}

	private void setSwitchRowLayout(RelativeLayout root, TextView tv, ImageView imv) {
		LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) root.getLayoutParams();
		layoutParams3.height = ScreenUtils.toPx(100);
		layoutParams3.leftMargin = ScreenUtils.toPx(60);
		layoutParams3.rightMargin = ScreenUtils.toPx(55);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) imv.getLayoutParams();
		layoutParams10.height = ScreenUtils.toPx(42);
		layoutParams10.width = ScreenUtils.toPx(24);
		layoutParams10.rightMargin = ScreenUtils.toPx(20);
	}

	/**
	 * Only starts the login; the switch image and stored flag are not touched here, so any update
	 * has to come through MineSettingsSinaLoginListener.
	 */
	private void loginSina() {
		SinaModel model = new SinaModel(mActivity);
		model.sinaLogin(new MineSettingsSinaLoginListener(this));
	}

	private void setLogoRowLayout(RelativeLayout root, TextView tv, ImageView imv) {
		LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) root.getLayoutParams();
		layoutParams4.height = ScreenUtils.toPx(100);
		layoutParams4.leftMargin = ScreenUtils.toPx(60);
		layoutParams4.rightMargin = ScreenUtils.toPx(55);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) imv.getLayoutParams();
		layoutParams9.height = ScreenUtils.toPx(62);
		layoutParams9.width = ScreenUtils.toPx(104);
	}

	@Override
	public void dispCacheSize() {
		String cachePath = GlideTool.getFileCachePath(getActivity());
		double folderSize1 = FileSizeUtil.getFileOrFilesSize(cachePath, 3);
		File dir = mActivity.getCacheDir();
		String cachePath1 = dir.getPath();
		double folderSize2 = FileSizeUtil.getFileOrFilesSize(cachePath1, 3);
		// Rounds to two decimals before the value is turned into the label text.
		folderSize1 = Double.parseDouble(String.format(Locale.US, "%.2f", folderSize1));
		String text = folderSize1 + "M";
		cacheSizeText.setText(text);
	}

	@Override
	public void dispLoadingView_() {
		dispLoadingView();
	}

	@Override
	public BasePresenter getPresenter(BasePresenter basePresenter) {
		if (basePresenter == null) {
			presenter = new MineSettingsPresenter(this, getActivity());
		} else {
			presenter = (MineSettingsPresenter) basePresenter;
			presenter.setParam(this, getActivity());
		}
		return presenter;
	}

	@Override
	public int getRootViewId() {
		return R.layout.mine_settings_fragment;
	}

	public MineSettingsFragmentListern getmMineSettingsFragmentListern() {
		return listener;
	}

	@Override
	public void hideLoadingView_() {
		hideLoadingView();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		pushMessageEnabled = SettingHelper.getInstance().isAcceptMessagePush();
		autoPlayNextEnabled = SettingHelper.getInstance().isPlayNext();
		sinaBoundEnabled = SettingHelper.getInstance().isBandShareAccount();
		allowNonWifiDownload = SettingHelper.getInstance().isAllowNonWifiDownLoad();
		int downloadRate = SettingHelper.getInstance().getDownloadRelating();

		// Rate 1 shows "高" and rate 2 shows "低"; any other value leaves the label text from the
		// layout unchanged.
		if (downloadRate == 1) {
			String text = "高";
			downloadRateText.setText(text);
		} else if (downloadRate == 2) {
			String text = "低";
			downloadRateText.setText(text);
		}

		// Each toggle uses the same open and close image pair, so the image is the only on-screen
		// trace of the flag.
		if (pushMessageEnabled) {
			pushMessageSwitch.setImageResource(R.drawable.setting_message_open);
		} else {
			pushMessageSwitch.setImageResource(R.drawable.setting_message_close);
		}

		if (autoPlayNextEnabled) {
			autoPlayNextSwitch.setImageResource(R.drawable.setting_message_open);
		} else {
			autoPlayNextSwitch.setImageResource(R.drawable.setting_message_close);

		}

		if (sinaBoundEnabled) {
			sinaBindingSwitch.setImageResource(R.drawable.setting_message_open);
		} else {
			sinaBindingSwitch.setImageResource(R.drawable.setting_message_close);
		}

		if (allowNonWifiDownload) {
			wifiCacheSwitch.setImageResource(R.drawable.setting_message_open);
		} else {
			wifiCacheSwitch.setImageResource(R.drawable.setting_message_close);
		}
		// Measured on every initData call, so the label reflects the cache when the page opens.
		dispCacheSize();
		// The title is set here because titleText comes from the separately inflated title view
		// bound in initView.
		titleText.setText(getResources().getString(R.string.mine_settings));
	}

	@Override
	public void initView(View rootView, Bundle savedInstanceState) {
		if (context == null) {
			context = getActivity();
		}
		// Inflated without a parent; removeAllViews ensures only this page's title is left in the
		// shared container. With no container the title view is still read from but never shown.
		View titleView = LayoutInflater.from(context).inflate(R.layout.layout_title4, null);
		if (titleContainer != null) {
			titleContainer.removeAllViews();
			titleContainer.addView(titleView);
		}
		titleLayout = (RelativeLayout) UIUtils.findView(titleView, R.id.layout_title4_rl);
		titleText = (TextView) UIUtils.findView(titleView, R.id.tv_title);

		settingRootLayout = (LinearLayout) UIUtils.findView(rootView, R.id.setting_root_ll);

		offtenRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.offten_rl);
		offtenText = (TextView) UIUtils.findView(rootView, R.id.offten);
		pushText = (TextView) UIUtils.findView(rootView, R.id.push_tv);
		playNextText = (TextView) UIUtils.findView(rootView, R.id.play_next_tv);
		clearCacheLogo = (ImageView) UIUtils.findView(rootView, R.id.cleanCatchLogo);
		clearCacheText = (TextView) UIUtils.findView(rootView, R.id.clear_catch_tv);

		shareRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.share_rl);
		shareText = (TextView) UIUtils.findView(rootView, R.id.share_tv);
		sinaText = (TextView) UIUtils.findView(rootView, R.id.sina_tv);
		offlineRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.offline_rl);
		offlineText = (TextView) UIUtils.findView(rootView, R.id.offline_tv);
		wifiDownText = (TextView) UIUtils.findView(rootView, R.id.wifidown_tv);

		qxText = (TextView) UIUtils.findView(rootView, R.id.qx_tv);
		otherRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.other_rl);
		otherText = (TextView) UIUtils.findView(rootView, R.id.other_tv);
		userHelpText = (TextView) UIUtils.findView(rootView, R.id.userHelp_tv);
		userHelpLogo = (ImageView) UIUtils.findView(rootView, R.id.userHelp_logo);
		juBaoText = (TextView) UIUtils.findView(rootView, R.id.juBao_tv);
		juBaoLogo = (ImageView) UIUtils.findView(rootView, R.id.juBao_logo);
		likeText = (TextView) UIUtils.findView(rootView, R.id.like_tv);
		likeLogo = (ImageView) UIUtils.findView(rootView, R.id.like_logo);
		aboutText = (TextView) UIUtils.findView(rootView, R.id.about_tv);
		aboutLogo = (ImageView) UIUtils.findView(rootView, R.id.about_logo);

		diaoYanTv = (TextView) UIUtils.findView(rootView, R.id.diaoYan_tv);
		diaoYanLogo = (ImageView) UIUtils.findView(rootView, R.id.diaoYan_logo);

		pushMessageRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.pushMessageRootV);
		autoPlayNextRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.autoPlayNextRootV);
		cleanCacheRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.cleanCacheRootV);
		sinaBindingRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.sinaBangdingRootV);
		wifiCacheRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.wifiCacheRootV);
		downloadRateRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.downloadRateRootV);
		userHelpRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.userHelpRootV);
		juBaoRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.juBaoRootV);
		likeRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.likeRootV);
		aboutRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.aboutRootV);
		userDiaoYanRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.userDiaoYanRootV);

		pushMessageSwitch = (ImageView) UIUtils.findView(rootView, R.id.pushMessageSwitchLogo);
		autoPlayNextSwitch = (ImageView) UIUtils.findView(rootView, R.id.autoPlayNextSwitchLogo);
		sinaBindingSwitch = (ImageView) UIUtils.findView(rootView, R.id.sinaBangdingSwitchLogo);
		wifiCacheSwitch = (ImageView) UIUtils.findView(rootView, R.id.wifiCacheSwitchLogo);
		downloadRateText = (TextView) UIUtils.findView(rootView, R.id.downloadRateMode);
		cacheSizeText = (TextView) UIUtils.findView(rootView, R.id.cacheSize);

		// Eleven rows take clicks; section headers such as offtenRoot, shareRoot, offlineRoot and
		// otherRoot are never registered.
		pushMessageRoot.setOnClickListener(this);
		autoPlayNextRoot.setOnClickListener(this);
		cleanCacheRoot.setOnClickListener(this);
		sinaBindingRoot.setOnClickListener(this);
		wifiCacheRoot.setOnClickListener(this);
		downloadRateRoot.setOnClickListener(this);
		userHelpRoot.setOnClickListener(this);
		juBaoRoot.setOnClickListener(this);
		likeRoot.setOnClickListener(this);
		aboutRoot.setOnClickListener(this);
		userDiaoYanRoot.setOnClickListener(this);
		applyLayoutParams();
	}

	@Override
	public void onClick(View v) {
		boolean enable;
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.pushMessageRootV:
			// Flips and persists the flag before asking PushAgent to enable or disable, so the
			// stored value changes whatever UPushSwitchCallback later reports.
			pushMessageEnabled = !pushMessageEnabled;
			enable = pushMessageEnabled;
			PushAgent mPushAgent = PushAgent.getInstance(mActivity);
			if (enable) {
				SettingHelper.getInstance().setAcceptMessagePush(enable);
				pushMessageSwitch.setImageResource(R.drawable.setting_message_open);
				mPushAgent.enable(new UPushSwitchCallback());
			} else {
				pushMessageSwitch.setImageResource(R.drawable.setting_message_close);
				SettingHelper.getInstance().setAcceptMessagePush(enable);
				mPushAgent.disable(new UPushSwitchCallback());
			}

			break;
		// Same pattern as the push row, but only the preference is written through setPlayNext.
		case R.id.autoPlayNextRootV:
			if (autoPlayNextEnabled) {
				autoPlayNextEnabled = false;
			} else {
				autoPlayNextEnabled = true;
			}

			if (autoPlayNextEnabled) {
				autoPlayNextSwitch.setImageResource(R.drawable.setting_message_open);
			} else {
				autoPlayNextSwitch.setImageResource(R.drawable.setting_message_close);
			}
			SettingHelper.getInstance().setPlayNext(autoPlayNextEnabled);

			break;
		// The presenter decides the outcome and can answer through showCleanCacheDialog,
		// showNoNeedClean or showToast.
		case R.id.cleanCacheRootV:
			presenter.clearCache();
			break;
		case R.id.sinaBangdingRootV:
			// Reads SettingHelper rather than sinaBoundEnabled, because logoutSina updates only
			// the stored value and the field is loaded only once, in initData. When unbound the
			// row starts login; when bound it asks for confirmation first.
			if (!SettingHelper.getInstance().isBandShareAccount()) {
				loginSina();
			} else {
				NotifyDialogTwoButtom mTwoButtonDialog = new NotifyDialogTwoButtom(mActivity, "是否取消新浪微博的绑定？");
				// Not cancelable, so the dialog closes only through its buttons, which report to
				// MineSettingsConfirmListener.
				mTwoButtonDialog.setCancelable(false);
				mTwoButtonDialog.setListener(new MineSettingsConfirmListener(this));
				mFragmentHelper.showDialog(null, mTwoButtonDialog);
			}
			break;
		// Same toggle, persist and repaint pattern, stored through setAllowNonWifiDownLoad.
		case R.id.wifiCacheRootV:
			if (allowNonWifiDownload) {
				allowNonWifiDownload = false;
			} else {
				allowNonWifiDownload = true;
			}

			if (allowNonWifiDownload) {
				wifiCacheSwitch.setImageResource(R.drawable.setting_message_open);
			} else {
				wifiCacheSwitch.setImageResource(R.drawable.setting_message_close);
			}
			SettingHelper.getInstance().setAllowNonWifiDownLoad(allowNonWifiDownload);
			break;
		case R.id.downloadRateRootV:
			showRatePopup(downloadRateText);
			break;
		// Tells the listener a sub page is becoming visible, then replaces mineSubOtherFragRoot
		// with a new page. That page shares fragmentHelper and titleContainer, and so takes over
		// the title bar.
		case R.id.userHelpRootV:
			if (listener != null) {
				listener.notifySubOtherFragVisable(true);
				userHelpFragment = new MineSettingsUserHelpFragment(mActivity, fragmentHelper, titleContainer);
				userHelpFragment.setmMineSettingsUserHelpFragmentListern(new MineSettingsUserHelpListener(this));
				fragmentHelper.replace(null, R.id.mineSubOtherFragRoot, userHelpFragment);
			}
			break;
		case R.id.juBaoRootV:
			if (listener != null) {
				listener.notifySubOtherFragVisable(true);
				juBaoFragment = new MineSettingsJuBaoFragment(mActivity, fragmentHelper, titleContainer);
				juBaoFragment.setmMineSettingsJuBaoFragmentListern(new MineSettingsJuBaoListener(this));
				fragmentHelper.replace(null, R.id.mineSubOtherFragRoot, juBaoFragment);
			}
			break;
		case R.id.likeRootV:
			// Opens the store page for this app's own package; when no app handles the market URI,
			// startActivity throws and the toast reports that no market was found.
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=" + mActivity.getPackageName()));
				mActivity.startActivity(intent);
			} catch (Exception e) {
				ToastUtils.showToast(mActivity, "未找到应用市场", 0);
			}
			break;
		case R.id.aboutRootV:
			if (listener != null) {
				listener.notifySubOtherFragVisable(true);
				aboutFragment = new MineSettingsAboutFragment(mActivity, fragmentHelper, titleContainer);
				aboutFragment.setmMineSettingsAboutFragmentListern(new MineSettingsAboutListener(this));
				fragmentHelper.replace(null, R.id.mineSubOtherFragRoot, aboutFragment);
			}
			break;
		// Handled entirely by the presenter.
		case R.id.userDiaoYanRootV:
			presenter.startDiaoYanPage();
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Logs out through a new SinaModel, shows the closed image and stores false; sinaBoundEnabled
	 * is left unchanged, which is why onClick consults SettingHelper for this row.
	 */
	final void logoutSina() {
		SinaModel model = new SinaModel(mActivity);
		model.loginOut();
		sinaBindingSwitch.setImageResource(R.drawable.setting_message_close);
		SettingHelper.getInstance().setBandShareAccount(false);
	}

	/**
	 * Must be called for the user help, juBao and about rows to react to clicks.
	 */
	public void setmMineSettingsFragmentListern(MineSettingsFragmentListern l) {
		listener = l;
	}

	@Override
	public void showCleanCacheDialog() {
		MineSettingsClearCacheListener mListener = new MineSettingsClearCacheListener(this);
		CleanCacheDialog2 dialog = new CleanCacheDialog2(mListener, getActivity());
		if (mFragmentHelper != null) {
			mFragmentHelper.showDialog(null, dialog);
		}
	}

	@Override
	public void showNoNeedClean() {
		UIUtils.showToast(getActivity(), "无需清理");
	}

	@Override
	public void showToast(String text) {
		// Uses the constructor context rather than the attached activity.
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Implemented by the host page; onClick passes true just before a sub page is swapped into
	 * mineSubOtherFragRoot.
	 */
	public interface MineSettingsFragmentListern {
		void notifySubOtherFragVisable(boolean isVisable);
	}
}

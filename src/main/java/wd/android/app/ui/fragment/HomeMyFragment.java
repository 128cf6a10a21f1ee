/*
 * Builds a side menu of five tabs (account, record, collect, yuyue, settings) and swaps the
 * matching sub-page into the mineSubFragRoot area through the shared FragmentHelper. initView
 * binds and sizes the menu views. initData then opens the first page: the collect page when
 * jumpTab holds "fromLanMu", otherwise the account page. onClick skips the swap when the current
 * sub-page already has the chosen type; otherwise it builds a new page, replaces it, highlights
 * its tab through selectTab and sends a tracker event. selectTab records tabIndex, which
 * onHiddenChanged reads to refresh the account page, while setDefaultJumpTab and jump let outside
 * code switch to the collect tab.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.base.BaseFragmentActivity;
import wd.android.custom.view.HomeTopBarView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.UIUtils;

/**
 * Lint is silenced because the constructor with arguments takes them directly instead of receiving
 * them in a Bundle; a recreated fragment takes them back from the main screen.
 */
@SuppressLint("ValidFragment")
public class HomeMyFragment extends HomeFragment implements View.OnClickListener {
	private LinearLayout settingItemLayout;
	private LinearLayout accountLayout;
	private LinearLayout recordLayout;
	private LinearLayout collectLayout;
	private LinearLayout yuyueLayout;
	private LinearLayout settingsLayout;

	private ImageView imgAccount;
	private ImageView imgRecord;
	private ImageView imgSettings;
	private ImageView imgYuyue;
	private ImageView imgCollect;
	private TextView tvAccount;
	private TextView tvRecord;
	private TextView tvSettings;
	private TextView tvYuyue;
	private TextView tvCollect;
	private View accountRightLine;
	private View recordRightLine;
	private View collectRightLine;
	private View yuyueRightLine;
	private View settingsRightLine;
	/**
	 * Index of the highlighted tab, 0 account, 1 record, 2 collect, 3 yuyue, 4 settings; written
	 * only by selectTab, and read by onHiddenChanged, which refreshes the account page only when
	 * it is 0.
	 */
	private int tabIndex;

	/**
	 * Area with id mineSubFragRoot that holds the tab pages; every tab switch and jump shows it
	 * and hides subOtherFragRoot.
	 */
	LinearLayout subFragRoot;
	LinearLayout subOtherFragRoot;

	/**
	 * Kept apart from currentFragment so onHiddenChanged can reach the account page; initData
	 * builds it with HomeMyRegistClickListener, an account tab click with
	 * HomeMyRegistCheckClickListener.
	 */
	MineAccountFragment accountFragment;

	/**
	 * Set by the argument constructor, or to mActivity in initView when still null; used to
	 * inflate the settings title bar.
	 */
	private Context context;
	/**
	 * Sub-page last placed by onClick or jump; the tab handlers compare its type to skip a repeat
	 * swap. initData does not set it, so after start-up it stays null until the first click or
	 * jump.
	 */
	private MyBaseFragment currentFragment;

	/**
	 * Performs every replace into mineSubFragRoot; it is also handed on to the settings page.
	 */
	private FragmentHelper fragmentHelper;
	/**
	 * Top bar container handed to each sub-page; the settings branch clears and refills it with
	 * its own title when null-checked.
	 */
	private RelativeLayout container;
	/**
	 * Start-up request from setDefaultJumpTab; initData opens the collect tab when it equals
	 * "fromLanMu" and then empties it.
	 */
	private String jumpTab;

	/**
	 * Leaves context, fragmentHelper and container null; initView detects this through context
	 * being null and fills all three from the activity.
	 */
	public HomeMyFragment() {
	}

	/**
	 * Stores only the three collaborators; views stay unbound until initView runs.
	 */
	public HomeMyFragment(
			Context context,
			FragmentHelper fragmentHelper,
			RelativeLayout container){
		this.context = context;
		this.fragmentHelper = fragmentHelper;
		this.container = container;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		return null;
	}

	@Override
	public int getRootViewId() {
		return R.layout.mine_fragment;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		subOtherFragRoot.setVisibility(View.GONE);
		subFragRoot.setVisibility(View.VISIBLE);

		// Built on both paths, so accountFragment is not null once initData has run, even when the
		// collect page is shown.
		accountFragment = new MineAccountFragment(mActivity, new HomeMyRegistClickListener(this),container);
		if (TextUtils.equals(jumpTab,"fromLanMu")){
			fragmentHelper.replace(null, R.id.mineSubFragRoot,
					new MyCollectFragment(mActivity,container,true));
			selectTab(2);
			// Emptying jumpTab means a later initData call opens the account tab instead of the
			// collect tab again.
			jumpTab = "";
		} else {
			fragmentHelper.replace(null,R.id.mineSubFragRoot,accountFragment);
			selectTab(0);
		}
	}

	@Override
	public void initView(View rootView, Bundle savedInstanceState) {
		// A recreated fragment is built without its context, helper and title container; they are
		// taken back from the main screen here.
		if (context == null) {
			context = mActivity;
			fragmentHelper = ((BaseFragmentActivity) mActivity).mFragmentHelper;
			container = ((HomeTopBarView) mActivity.findViewById(R.id.top_bar)).getHomeTopBarContainer();
		}
		// Binds the two sub-page areas; this class only ever hides the other area and shows
		// subFragRoot.
		subFragRoot = (LinearLayout) UIUtils.findView(rootView,
				R.id.mineSubFragRoot);
		subOtherFragRoot = (LinearLayout) UIUtils.findView(rootView,
				R.id.mineSubOtherFragRoot);

		settingItemLayout = (LinearLayout) UIUtils.findView(rootView, R.id.setting_item_ll);

		accountLayout = (LinearLayout) UIUtils.findView(rootView, R.id.account);
		recordLayout = (LinearLayout) UIUtils.findView(rootView, R.id.record);
		collectLayout = (LinearLayout) UIUtils.findView(rootView, R.id.collect);
		yuyueLayout = (LinearLayout) UIUtils.findView(rootView, R.id.yuyue);
		settingsLayout = (LinearLayout) UIUtils.findView(rootView, R.id.settings);

		imgAccount = (ImageView) UIUtils.findView(rootView, R.id.img_account);
		imgRecord = (ImageView) UIUtils.findView(rootView, R.id.img_record);
		imgSettings = (ImageView) UIUtils.findView(rootView, R.id.img_settings);
		imgYuyue = (ImageView) UIUtils.findView(rootView, R.id.img_yuyue);
		imgCollect = (ImageView) UIUtils.findView(rootView, R.id.img_collect);

		tvAccount = (TextView) UIUtils.findView(rootView, R.id.tv_account);
		tvRecord = (TextView) UIUtils.findView(rootView, R.id.tv_record);
		tvSettings = (TextView) UIUtils.findView(rootView, R.id.tv_settings);
		tvYuyue = (TextView) UIUtils.findView(rootView, R.id.tv_yuyue);
		tvCollect = (TextView) UIUtils.findView(rootView, R.id.tv_collect);

		accountRightLine = UIUtils.findView(rootView, R.id.accout_right_line);
		recordRightLine = UIUtils.findView(rootView, R.id.record_right_line);
		collectRightLine = UIUtils.findView(rootView, R.id.collect_right_line);
		yuyueRightLine = UIUtils.findView(rootView, R.id.yuyue_right_line);
		settingsRightLine = UIUtils.findView(rootView, R.id.settings_right_line);

		// All five tab rows share this fragment as click listener; onClick picks the branch by the
		// clicked view id.
		accountLayout.setOnClickListener(this);
		recordLayout.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
		yuyueLayout.setOnClickListener(this);
		settingsLayout.setOnClickListener(this);
		
		// Runs after the image and text fields are bound, because adjustLayoutSizes reads their
		// layout params; calling it earlier would meet null fields.
		adjustLayoutSizes(rootView);
	}
	
	// Switches to the collect tab; an already shown collect page is only told it was opened from a column
	public void jump(){
		// Returns while the view is not bound yet; setDefaultJumpTab has already stored jumpTab,
		// so initData opens the collect tab later instead.
		if (null==subFragRoot||null == subFragRoot){
			return;
		}
		subOtherFragRoot.setVisibility(View.GONE);
		subFragRoot.setVisibility(View.VISIBLE);
		if (currentFragment!=null&&currentFragment instanceof  MyCollectFragment){
			((MyCollectFragment)currentFragment).setIsFromLanMu();
		} else{
			// The page is stored in currentFragment before the replace, so a second jump takes the
			// setIsFromLanMu path rather than building again.
			currentFragment = new MyCollectFragment(mActivity,container,true);
			fragmentHelper.replace(null,R.id.mineSubFragRoot,(MyCollectFragment)currentFragment);
			selectTab(2);
		}
	}

	@Override
	public void onClick(View v) {
		// Every branch first restores subFragRoot, even when it then returns early. Example:
		// tapping record twice builds a RecordFragment, highlights tab 1 and sends one event; the
		// second tap only resets visibility and returns, with no new page and no event.
		switch (v.getId()) {
			case R.id.account:
				subOtherFragRoot.setVisibility(View.GONE);
				subFragRoot.setVisibility(View.VISIBLE);
				if (currentFragment != null && currentFragment instanceof MineAccountFragment) {
					return;
				}
				// Unlike initData, an account tab click builds the page with
				// HomeMyRegistCheckClickListener and records it in currentFragment.
				accountFragment = new MineAccountFragment(mActivity, new HomeMyRegistCheckClickListener(this),container);
				currentFragment = accountFragment;
				fragmentHelper.replace(null, R.id.mineSubFragRoot, accountFragment);
				selectTab(0);

				// Tracker event carries a page label and a column label; it is sent only when a
				// new page was placed, never on an early return.
				PairAttr pairAttr = PairAttr.create().setPage("我的").setColumn("账号");
				CBoxAppAgent.onEvent(this.getActivity(), "账号", pairAttr);
				break;

			case R.id.record:
				subOtherFragRoot.setVisibility(View.GONE);
				subFragRoot.setVisibility(View.VISIBLE);
				if (currentFragment != null && currentFragment instanceof RecordFragment) {
					return;
				}
				// Record page gets the activity and the title container only.
				currentFragment = new RecordFragment(mActivity,container);
				fragmentHelper.replace(null, R.id.mineSubFragRoot, (RecordFragment)currentFragment);
				selectTab(1);

				PairAttr pairAttr1 = PairAttr.create().setPage("我的").setColumn("记录");
				CBoxAppAgent.onEvent(this.getActivity(), "记录", pairAttr1);
				break;

			case R.id.collect:
				subOtherFragRoot.setVisibility(View.GONE);
				subFragRoot.setVisibility(View.VISIBLE);
				if (currentFragment != null && currentFragment instanceof MyCollectFragment) {
					return;
				}
				// False as the third argument marks a collect page opened from the menu, as
				// opposed to jump and initData, which pass true.
				currentFragment = new MyCollectFragment(mActivity,container,false);
				fragmentHelper.replace(null, R.id.mineSubFragRoot, (MyCollectFragment)currentFragment);
				selectTab(2);

				PairAttr pairAttr2 = PairAttr.create().setPage("我的").setColumn("收藏");
				CBoxAppAgent.onEvent(this.getActivity(), "收藏", pairAttr2);
				break;

			case R.id.yuyue:
				subOtherFragRoot.setVisibility(View.GONE);
				subFragRoot.setVisibility(View.VISIBLE);
				if (currentFragment != null && currentFragment instanceof MineYuYueFragment) {
					return;
				}
				// Yuyue page, highlighted as tab 3 below.
				currentFragment = new MineYuYueFragment(mActivity,container);
				fragmentHelper.replace(null, R.id.mineSubFragRoot, (MineYuYueFragment)currentFragment);
				selectTab(3);

				PairAttr pairAttr3 = PairAttr.create().setPage("我的").setColumn("预约");
				CBoxAppAgent.onEvent(this.getActivity(), "预约", pairAttr3);
				break;

			case R.id.settings:
				subOtherFragRoot.setVisibility(View.GONE);
				subFragRoot.setVisibility(View.VISIBLE);
				// Built before the type check but used only when a new settings page is created
				// below.
				HomeMySettingsListener homeMySettingsListener = new HomeMySettingsListener(this);
				if (currentFragment != null && currentFragment instanceof MineSettingsFragment) {
					// Settings already shown: only rebuild the title bar
					LayoutInflater layoutInflater = LayoutInflater.from(context);
					// Inflated with no parent so the view can be added to container; with a null
					// container the title is still sized and filled but never shown.
					View title = layoutInflater.inflate(R.layout.layout_title4, null);
					if (null != container) {
						container.removeAllViews();
						container.addView(title);
					}
					RelativeLayout rl = (RelativeLayout) UIUtils.findView(title, R.id.layout_title4_rl);
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl.getLayoutParams();
					// Design sizes 88 high and 44 text are scaled by ScreenUtils.toPx, the same
					// helper adjustLayoutSizes uses for the menu.
					layoutParams.height = ScreenUtils.toPx(88);
					layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
					rl.setLayoutParams(layoutParams);
					TextView tv = (TextView) UIUtils.findView(title, R.id.tv_title);
					// COMPLEX_UNIT_PX makes the value from toPx count as pixels rather than being
					// scaled again as sp.
					tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(44));
					tv.setText(getResources().getString(R.string.mine_settings));
					return;
				}
				// The settings page is the only sub-page that also receives fragmentHelper.
				currentFragment = new MineSettingsFragment(mActivity,fragmentHelper,container);
				((MineSettingsFragment)currentFragment).setmMineSettingsFragmentListern(homeMySettingsListener);
				fragmentHelper.replace(null, R.id.mineSubFragRoot, (MineSettingsFragment)currentFragment);
				selectTab(4);

				PairAttr pairAttr4 = PairAttr.create().setPage("我的").setColumn("设置");
				CBoxAppAgent.onEvent(this.getActivity(), "设置", pairAttr4);
				break;
		}
	}


	@Override
	public void onHiddenChanged(boolean hidden) {
		// Logs every visibility change at error level under the tag "xsr".
		Log.e("xsr","hidden = "+hidden);
		super.onHiddenChanged(hidden);
		// When the page becomes visible again, only the account tab is refreshed. Other tabs keep
		// their current state. An account page still waiting for its view (a recreated screen
		// shown again at once) fills itself in its initData.
		if (!hidden){
			// tabIndex comes from the last selectTab call, so a collect tab opened through jump or
			// initData keeps this branch from running.
			if (tabIndex==0){
				if (accountFragment!=null&&accountFragment.getView()!=null){
					accountFragment.onMyShowToUser();
				}
			}
		}
	}

	void selectTab(int index) {
		// Stored before the switch, so an index outside 0 to 4 still changes tabIndex while
		// leaving every view as it was.
		tabIndex = index;
		// Each case paints one tab as chosen (myblue text, white background, icon ending in "_s")
		// and the other four as plain (my_login_gray text, transparent background, plain icon),
		// and hides only the chosen tab's right line. Requires the views bound by initView, or it
		// throws on the first null field.
		switch (index) {
			case 0:
				tvAccount.setTextColor(getResources().getColor(R.color.myblue));
				accountLayout.setBackgroundColor(getResources().getColor(R.color.white));
				imgAccount.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_account_s));
				tvRecord.setTextColor(getResources().getColor(R.color.my_login_gray));
                recordLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgRecord.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_hystery));
				tvCollect.setTextColor(getResources().getColor(R.color.my_login_gray));
                collectLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_collect));
				tvYuyue.setTextColor(getResources().getColor(R.color.my_login_gray));
                yuyueLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgYuyue.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_order));
				tvSettings.setTextColor(getResources().getColor(R.color.my_login_gray));
                settingsLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgSettings.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_setting));
				
				// Only the chosen tab's right line is hidden; the other four stay visible, and
				// each later case swaps which one is gone.
				this.accountRightLine.setVisibility(View.GONE);
				this.recordRightLine.setVisibility(View.VISIBLE);
				this.collectRightLine.setVisibility(View.VISIBLE);
				this.yuyueRightLine.setVisibility(View.VISIBLE);
				this.settingsRightLine.setVisibility(View.VISIBLE);
				break;

			case 1:
				tvAccount.setTextColor(getResources().getColor(R.color.my_login_gray));
				accountLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgAccount.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_account));
				tvRecord.setTextColor(getResources().getColor(R.color.myblue));
                recordLayout.setBackgroundColor(getResources().getColor(R.color.white));
				imgRecord.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_hystery_s));
				tvCollect.setTextColor(getResources().getColor(R.color.my_login_gray));
                collectLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_collect));
				tvYuyue.setTextColor(getResources().getColor(R.color.my_login_gray));
                yuyueLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgYuyue.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_order));
				tvSettings.setTextColor(getResources().getColor(R.color.my_login_gray));
                settingsLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgSettings.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_setting));
				
				this.accountRightLine.setVisibility(View.VISIBLE);
				this.recordRightLine.setVisibility(View.GONE);
				this.collectRightLine.setVisibility(View.VISIBLE);
				this.yuyueRightLine.setVisibility(View.VISIBLE);
				this.settingsRightLine.setVisibility(View.VISIBLE);
				break;

			case 2:
				tvAccount.setTextColor(getResources().getColor(R.color.my_login_gray));
				accountLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgAccount.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_account));
				tvRecord.setTextColor(getResources().getColor(R.color.my_login_gray));
                recordLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgRecord.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_hystery));
				tvCollect.setTextColor(getResources().getColor(R.color.myblue));
                collectLayout.setBackgroundColor(getResources().getColor(R.color.white));
				imgCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_collect_s));
				tvYuyue.setTextColor(getResources().getColor(R.color.my_login_gray));
                yuyueLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgYuyue.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_order));
				tvSettings.setTextColor(getResources().getColor(R.color.my_login_gray));
                settingsLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgSettings.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_setting));
				
				this.accountRightLine.setVisibility(View.VISIBLE);
				this.recordRightLine.setVisibility(View.VISIBLE);
				this.collectRightLine.setVisibility(View.GONE);
				this.yuyueRightLine.setVisibility(View.VISIBLE);
				this.settingsRightLine.setVisibility(View.VISIBLE);
				break;

			case 3:
				tvAccount.setTextColor(getResources().getColor(R.color.my_login_gray));
				accountLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgAccount.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_account));
				tvRecord.setTextColor(getResources().getColor(R.color.my_login_gray));
                recordLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgRecord.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_hystery));
				tvCollect.setTextColor(getResources().getColor(R.color.my_login_gray));
                collectLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_collect));
				tvYuyue.setTextColor(getResources().getColor(R.color.myblue));
                yuyueLayout.setBackgroundColor(getResources().getColor(R.color.white));
				imgYuyue.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_order_s));
				tvSettings.setTextColor(getResources().getColor(R.color.my_login_gray));
                settingsLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgSettings.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_setting));
				
				this.accountRightLine.setVisibility(View.VISIBLE);
				this.recordRightLine.setVisibility(View.VISIBLE);
				this.collectRightLine.setVisibility(View.VISIBLE);
				this.yuyueRightLine.setVisibility(View.GONE);
				this.settingsRightLine.setVisibility(View.VISIBLE);
				break;

			case 4:
				tvAccount.setTextColor(getResources().getColor(R.color.my_login_gray));
				accountLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgAccount.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_account));
				tvRecord.setTextColor(getResources().getColor(R.color.my_login_gray));
                recordLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgRecord.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_hystery));
				tvCollect.setTextColor(getResources().getColor(R.color.my_login_gray));
                collectLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_collect));
				tvYuyue.setTextColor(getResources().getColor(R.color.my_login_gray));
                yuyueLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				imgYuyue.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_order));
				tvSettings.setTextColor(getResources().getColor(R.color.myblue));
                settingsLayout.setBackgroundColor(getResources().getColor(R.color.white));
				imgSettings.setImageDrawable(getResources().getDrawable(R.drawable.ic_minemenu_setting_s));
				
				this.accountRightLine.setVisibility(View.VISIBLE);
				this.recordRightLine.setVisibility(View.VISIBLE);
				this.collectRightLine.setVisibility(View.VISIBLE);
				this.yuyueRightLine.setVisibility(View.VISIBLE);
				this.settingsRightLine.setVisibility(View.GONE);
				break;
			// Unknown indexes fall through with no view change.
			default:
				break;
		}
	}
	
	/**
	 * Scales fixed design sizes with ScreenUtils.toPx: each of the five rows is 140 high and full
	 * width, each icon 50 by 50, and each label gets 36 text size and a 30 left margin. The params
	 * are edited in place with no setLayoutParams call. Each cast requires a LinearLayout parent
	 * in mine_fragment, otherwise ClassCastException.
	 */
	private void adjustLayoutSizes(View rootView){
		RelativeLayout rl = (RelativeLayout)UIUtils.findView(rootView, R.id.account_rl);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
		layoutParams.height = ScreenUtils.toPx(140);
		layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		
		RelativeLayout rl2 = (RelativeLayout)UIUtils.findView(rootView, R.id.record_rl);
		LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rl2.getLayoutParams();
		layoutParams2.height = ScreenUtils.toPx(140);
		layoutParams2.width = LinearLayout.LayoutParams.MATCH_PARENT;
		
		RelativeLayout rl3 = (RelativeLayout)UIUtils.findView(rootView, R.id.collect_rl);
		LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) rl3.getLayoutParams();
		layoutParams3.height = ScreenUtils.toPx(140);
		layoutParams3.width = LinearLayout.LayoutParams.MATCH_PARENT;
		
		RelativeLayout rl4 = (RelativeLayout)UIUtils.findView(rootView, R.id.yuyue_rl);
		LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) rl4.getLayoutParams();
		layoutParams4.height = ScreenUtils.toPx(140);
		layoutParams4.width = LinearLayout.LayoutParams.MATCH_PARENT;
		
		RelativeLayout rl5 = (RelativeLayout)UIUtils.findView(rootView, R.id.settings_rl);
		LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) rl5.getLayoutParams();
		layoutParams5.height = ScreenUtils.toPx(140);
		layoutParams5.width = LinearLayout.LayoutParams.MATCH_PARENT;
		
		LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) imgAccount.getLayoutParams();
		layoutParams6.height = ScreenUtils.toPx(50);
		layoutParams6.width  = ScreenUtils.toPx(50);
		
		LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) imgRecord.getLayoutParams();
		layoutParams7.height = ScreenUtils.toPx(50);
		layoutParams7.width  = ScreenUtils.toPx(50);
		
		LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) imgSettings.getLayoutParams();
		layoutParams8.height = ScreenUtils.toPx(50);
		layoutParams8.width  = ScreenUtils.toPx(50);
		
		LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) imgYuyue.getLayoutParams();
		layoutParams9.height = ScreenUtils.toPx(50);
		layoutParams9.width  = ScreenUtils.toPx(50);
		
		LinearLayout.LayoutParams layoutParams10 = (LinearLayout.LayoutParams) imgCollect.getLayoutParams();
		layoutParams10.height = ScreenUtils.toPx(50);
		layoutParams10.width  = ScreenUtils.toPx(50);
		
		LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) tvAccount.getLayoutParams();
		layoutParams11.leftMargin = ScreenUtils.toPx(30);
		// COMPLEX_UNIT_PX so the toPx result is used as pixels, matching the pixel margin set just
		// above.
		tvAccount.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		
		LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams) tvRecord.getLayoutParams();
		layoutParams12.leftMargin = ScreenUtils.toPx(30);
		tvRecord.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		
		LinearLayout.LayoutParams layoutParams13 = (LinearLayout.LayoutParams) tvSettings.getLayoutParams();
		layoutParams13.leftMargin = ScreenUtils.toPx(30);
		tvSettings.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		
		LinearLayout.LayoutParams layoutParams14 = (LinearLayout.LayoutParams) tvYuyue.getLayoutParams();
		layoutParams14.leftMargin = ScreenUtils.toPx(30);
		tvYuyue.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		
		LinearLayout.LayoutParams layoutParams15 = (LinearLayout.LayoutParams) tvCollect.getLayoutParams();
		layoutParams15.leftMargin = ScreenUtils.toPx(30);
		tvCollect.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		
	}

	@Override
	public  void setDefaultJumpTab(String tab){
		jumpTab = tab;
		if (TextUtils.equals("fromLanMu",tab)){
			jump();
		}
	}
}

/*
 * Runs a user help and feedback screen: the user picks feedback types, writes a message and gives
 * an email address, and the presenter submits them. initView inflates a title bar into the
 * container given to the constructor, binds every view and sizes it from the screen height.
 * initData then asks the presenter for the feedback types, and the presenter answers through
 * dispFeedBackTypes, dispNoFeedBackType or dispNoNetWork. A click on the post button checks the
 * form and calls presenter.postTypes. The presenter reports success through dispFeedBackSuccess,
 * which hands control back to the listener. Checkboxes and feedback types live in two parallel
 * lists that share one index.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.FeedBackType;
import wd.android.app.presenter.MineSettingsUserHelpPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.card.ResultCard;
import wd.android.app.ui.fragment.dialog.NotifyDialog;
import wd.android.app.ui.interfaces.IMineSettingsUserHelpView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * The constructor takes the fragment helper and the title container directly, which is why the
 * ValidFragment lint check is suppressed; a recreated fragment is built without them.
 */
@SuppressLint("ValidFragment")
@NBSInstrumented
public class MineSettingsUserHelpFragment extends MyBaseFragment implements
		View.OnClickListener, IMineSettingsUserHelpView {

	private FragmentHelper fragmentHelper;

	  /**
	   * Created or rebound in getPresenter; initData and the post click both call it, so it must
	   * be set before either runs.
	   */
	  MineSettingsUserHelpPresenter presenter;
	private String feedbackContent;
	private String contactInfo;

	/**
	 * Parallel to feedBackTypes: the checkbox at index i selects the type at index i.
	 * addFeedBackTypeViews fills both lists in the same loop, and the post handler relies on that
	 * pairing.
	 */
	private List<CheckBox> checkBoxes = ObjectUtil.newArrayList();
	private List<FeedBackType> feedBackTypes = ObjectUtil.newArrayList();
	/**
	 * Cleared and refilled with the checked boxes on each post click.
	 */
	private List<CheckBox> selectedBoxes = ObjectUtil.newArrayList();


	// title

	private RelativeLayout  container,titleBackLayout,titleLayout;
	private TextView titleView;

	private ImageView backIcon;

	private TextView backTextView;
	// content_title
	private LinearLayout contentLayout;

	// types_content
	private LinearLayout feedbackLayout;

	private TextView typesTitle;
	private GridLayout typeGrid;
	/**
	 * Number of grid columns for the type checkboxes. With 7 types, for example, the grid holds
	 * rows of 3, 3 and 1.
	 */
	private int columnCount = 3;

	// feedback content

	private TextView contentTitle;

	private EditText contentEdit;


	// contact information

	private EditText contactEdit;

	private TextView contactTitle;

	private TextView userHelpTitle;

	// feedback custom post

	private TextView postButton;

	private LinearLayout loadingLayout;

	private TextView notifyText;
	private ResultCard resultCard;

	/**
	 * Receives the success and self-removal callbacks. If it is null, the back button and a
	 * successful post leave the fragment in place.
	 */
	private MineSettingsUserHelpFragmentListern listener;

	public MineSettingsUserHelpFragmentListern getmMineSettingsUserHelpFragmentListern() {
		return listener;
	}

	public void setmMineSettingsUserHelpFragmentListern(
			MineSettingsUserHelpFragmentListern listener) {
		this.listener = listener;
	}

	public MineSettingsUserHelpFragment() {
	}

	/**
	 * context is not stored. container may be null, and initView then builds the title bar without
	 * attaching it anywhere.
	 */
	public MineSettingsUserHelpFragment(Context context,
			FragmentHelper fragmentHelper,RelativeLayout container) {
		this.fragmentHelper = fragmentHelper;
		this.container=container;
	}
	
	/**
	 * Created in initView. Until then showToast does nothing, because it checks this field for
	 * null.
	 */
	private NotifyDialog notifyDialog;

	/**
	 * Builds a new presenter on first use. A presenter handed back by the framework is reused and
	 * given this view and activity again through setParam, so its callbacks reach this instance.
	 */
	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		if (presenter == null) {
			this.presenter = new  MineSettingsUserHelpPresenter(this,getActivity());
		} else {
			this.presenter = (MineSettingsUserHelpPresenter) presenter;
			this.presenter.setParam(this,getActivity());
		}

		return this.presenter;
	}

	@Override
	public int getRootViewId() {
		return R.layout.mine_settings_user_help_fragment;
	}

	/**
	 * Reads loadingLayout, so initView must have bound it first. The loading state ends when the
	 * presenter calls dispFeedBackTypes.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
		Log.d("lsz","=========initData=======");
		dispLoading();
		loadingLayout.setVisibility(View.VISIBLE);
		presenter.getFeedBackTypes();
	}
	/**
	 * Sizes the title bar with fixed design values. Most content sizes are scaled by star, the
	 * content height left after the status bar, the 88-unit title bar and the bottom bar, divided
	 * by 1294. For example, if that remaining height is 1941 pixels, star is 1.5.
	 */
	private void resizeViews(){
		float star =(ScreenUtils.getSHeight()-ScreenUtils.getStatusBarHeight()-ScreenUtils.toPx(88)-ScreenUtils.getBottomBarHeight())/1294.0f;
		// title resize

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
		// Uses the same 88 that is subtracted when computing star, so the title bar and the scaled
		// content together fill the screen height.
		params.height = ScreenUtils.toPx(88);
		// The size is taken in raw pixels, not sp.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(44));
		backTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(44));

		RelativeLayout.LayoutParams params2=(RelativeLayout.LayoutParams) backTextView.getLayoutParams();
		params2.leftMargin=ScreenUtils.toPx(20);

		RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) backIcon.getLayoutParams();
		params1.height = ScreenUtils.toPx(46);
		params1.width = ScreenUtils.toPx(27);
		params1.leftMargin = ScreenUtils.toPx(42);

		// resize contantLayout

		android.widget.FrameLayout.LayoutParams cparams = (android.widget.FrameLayout.LayoutParams) contentLayout.getLayoutParams();
		cparams.leftMargin = ScreenUtils.toPx(30);
		cparams.rightMargin = ScreenUtils.toPx(30);

		// resize typesContent

		typesTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
		LinearLayout.LayoutParams typesTitleParams = (LinearLayout.LayoutParams) typesTitle.getLayoutParams();
		typesTitleParams.leftMargin = ScreenUtils.toPx(50);
		typesTitleParams.topMargin = ScreenUtils.toPx(30);
		typesTitleParams.bottomMargin = ScreenUtils.toPx(30);

		LinearLayout.LayoutParams feedbackLayoutParams = (LinearLayout.LayoutParams) feedbackLayout.getLayoutParams();
		feedbackLayoutParams.leftMargin = ScreenUtils.toPx(50);
		feedbackLayoutParams.rightMargin = ScreenUtils.toPx(50);
		// The feedback block is given the full 1294-unit design height, scaled by star, so it
		// takes up the whole area below the title bar.
		feedbackLayoutParams.height = ScreenUtils.toPx(1294,star);

		LinearLayout.LayoutParams typeGridsParams = (LinearLayout.LayoutParams) typeGrid.getLayoutParams();
		typeGridsParams.bottomMargin = ScreenUtils.toPx(80,star);
		typeGridsParams.topMargin = ScreenUtils.toPx(60,star);

		// resize feedback content
		contentTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32,star));

		// resize contentText

		contentEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36,star));

		LinearLayout.LayoutParams contentTextParams = (LinearLayout.LayoutParams) contentEdit.getLayoutParams();
		contentTextParams.topMargin=ScreenUtils.toPx(40,star);
		contentTextParams.height = ScreenUtils.toPx(360,star);
		// No bottom padding, so typed text can use the full scaled height of the multi-line box.
		contentEdit.setPadding(ScreenUtils.toPx(16,star), ScreenUtils.toPx(20,star), ScreenUtils.toPx(16,star), 0);

		// resize contact information
		contactTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

		LinearLayout.LayoutParams mailPhoneParams = (LinearLayout.LayoutParams) contactTitle.getLayoutParams();
		mailPhoneParams.topMargin = ScreenUtils.toPx(80,star);

		contactEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36,star));
		LinearLayout.LayoutParams mailPhonePrams = (LinearLayout.LayoutParams) contactEdit.getLayoutParams();
		mailPhonePrams.height = ScreenUtils.toPx(100,star);
		mailPhonePrams.topMargin = ScreenUtils.toPx(20,star);
		// Padding here includes a scaled bottom inset, unlike the content box above.
		contactEdit.setPadding(ScreenUtils.toPx(16,star), ScreenUtils.toPx(20,star), ScreenUtils.toPx(16,star), ScreenUtils.toPx(30,star));
		// resize post button
		postButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36,star));
		LinearLayout.LayoutParams postButtonParams = (LinearLayout.LayoutParams) postButton.getLayoutParams();
		postButtonParams.height = ScreenUtils.toPx(100,star);
		postButtonParams.topMargin=ScreenUtils.toPx(40,star);

		// resize feedback tips
		userHelpTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32,star));
		LinearLayout.LayoutParams userHelpTitleParams = (LinearLayout.LayoutParams) userHelpTitle.getLayoutParams();
		userHelpTitleParams.leftMargin = ScreenUtils.toPx(50,star);
		userHelpTitleParams.topMargin = ScreenUtils.toPx(47,star);
		userHelpTitleParams.bottomMargin = ScreenUtils.toPx(30,star);

	}
	/**
	 * Binds 53 help text views and gives each the standard scaled margin and text size, then gives
	 * a subset a deeper indent. Variable numbering shifts by one from fontStyle17 on, which binds
	 * user_help_tv18; fontStyleN binds user_help_tv(N+1) up to fontStyle53 and user_help_tv54.
	 */
	private void bindViews(View rootView){
		TextView fontStyle1=(TextView)UIUtils.findView(rootView, R.id.user_help_tv1);
		TextView fontStyle2=(TextView)UIUtils.findView(rootView, R.id.user_help_tv2);
		TextView fontStyle3=(TextView)UIUtils.findView(rootView, R.id.user_help_tv3);
		TextView fontStyle4=(TextView)UIUtils.findView(rootView, R.id.user_help_tv4);
		TextView fontStyle5=(TextView)UIUtils.findView(rootView, R.id.user_help_tv5);
		TextView fontStyle6=(TextView)UIUtils.findView(rootView, R.id.user_help_tv6);
		TextView fontStyle7=(TextView)UIUtils.findView(rootView, R.id.user_help_tv7);
		TextView fontStyle8=(TextView)UIUtils.findView(rootView, R.id.user_help_tv8);
		TextView fontStyle9=(TextView)UIUtils.findView(rootView, R.id.user_help_tv9);
		TextView fontStyle10=(TextView)UIUtils.findView(rootView, R.id.user_help_tv10);
		TextView fontStyle11=(TextView)UIUtils.findView(rootView, R.id.user_help_tv11);
		TextView fontStyle12=(TextView)UIUtils.findView(rootView, R.id.user_help_tv12);
		TextView fontStyle13=(TextView)UIUtils.findView(rootView, R.id.user_help_tv13);
		TextView fontStyle14=(TextView)UIUtils.findView(rootView, R.id.user_help_tv14);
		TextView fontStyle15=(TextView)UIUtils.findView(rootView, R.id.user_help_tv15);
		TextView fontStyle16=(TextView)UIUtils.findView(rootView, R.id.user_help_tv16);
		TextView fontStyle17=(TextView)UIUtils.findView(rootView, R.id.user_help_tv18);
		TextView fontStyle18=(TextView)UIUtils.findView(rootView, R.id.user_help_tv19);
		TextView fontStyle19=(TextView)UIUtils.findView(rootView, R.id.user_help_tv20);
		TextView fontStyle20=(TextView)UIUtils.findView(rootView, R.id.user_help_tv21);
		TextView fontStyle21=(TextView)UIUtils.findView(rootView, R.id.user_help_tv22);
		TextView fontStyle22=(TextView)UIUtils.findView(rootView, R.id.user_help_tv23);
		TextView fontStyle23=(TextView)UIUtils.findView(rootView, R.id.user_help_tv24);
		TextView fontStyle24=(TextView)UIUtils.findView(rootView, R.id.user_help_tv25);
		TextView fontStyle25=(TextView)UIUtils.findView(rootView, R.id.user_help_tv26);
		TextView fontStyle26=(TextView)UIUtils.findView(rootView, R.id.user_help_tv27);
		TextView fontStyle27=(TextView)UIUtils.findView(rootView, R.id.user_help_tv28);
		TextView fontStyle28=(TextView)UIUtils.findView(rootView, R.id.user_help_tv29);
		TextView fontStyle29=(TextView)UIUtils.findView(rootView, R.id.user_help_tv30);
		TextView fontStyle30=(TextView)UIUtils.findView(rootView, R.id.user_help_tv31);
		TextView fontStyle31=(TextView)UIUtils.findView(rootView, R.id.user_help_tv32);
		TextView fontStyle32=(TextView)UIUtils.findView(rootView, R.id.user_help_tv33);
		TextView fontStyle33=(TextView)UIUtils.findView(rootView, R.id.user_help_tv34);
		TextView fontStyle34=(TextView)UIUtils.findView(rootView, R.id.user_help_tv35);
		TextView fontStyle35=(TextView)UIUtils.findView(rootView, R.id.user_help_tv36);
		TextView fontStyle36=(TextView)UIUtils.findView(rootView, R.id.user_help_tv37);
		TextView fontStyle37=(TextView)UIUtils.findView(rootView, R.id.user_help_tv38);
		TextView fontStyle38=(TextView)UIUtils.findView(rootView, R.id.user_help_tv39);
		TextView fontStyle39=(TextView)UIUtils.findView(rootView, R.id.user_help_tv40);
		TextView fontStyle40=(TextView)UIUtils.findView(rootView, R.id.user_help_tv41);
		TextView fontStyle41=(TextView)UIUtils.findView(rootView, R.id.user_help_tv42);
		TextView fontStyle42=(TextView)UIUtils.findView(rootView, R.id.user_help_tv43);
		TextView fontStyle43=(TextView)UIUtils.findView(rootView, R.id.user_help_tv44);
		TextView fontStyle44=(TextView)UIUtils.findView(rootView, R.id.user_help_tv45);
		TextView fontStyle45=(TextView)UIUtils.findView(rootView, R.id.user_help_tv46);
		TextView fontStyle46=(TextView)UIUtils.findView(rootView, R.id.user_help_tv47);
		TextView fontStyle47=(TextView)UIUtils.findView(rootView, R.id.user_help_tv48);
		TextView fontStyle48=(TextView)UIUtils.findView(rootView, R.id.user_help_tv49);
		TextView fontStyle49=(TextView)UIUtils.findView(rootView, R.id.user_help_tv50);
		TextView fontStyle50=(TextView)UIUtils.findView(rootView, R.id.user_help_tv51);
		TextView fontStyle51=(TextView)UIUtils.findView(rootView, R.id.user_help_tv52);
		TextView fontStyle52=(TextView)UIUtils.findView(rootView, R.id.user_help_tv53);
		TextView fontStyle53=(TextView)UIUtils.findView(rootView, R.id.user_help_tv54);
		resizeTextView(fontStyle1);
		resizeTextView(fontStyle2);
		resizeTextView(fontStyle3);
		resizeTextView(fontStyle4);
		resizeTextView(fontStyle5);
		resizeTextView(fontStyle6);
		resizeTextView(fontStyle7);
		resizeTextView(fontStyle8);
		resizeTextView(fontStyle9);
		resizeTextView(fontStyle10);
		resizeTextView(fontStyle11);
		resizeTextView(fontStyle12);
		resizeTextView(fontStyle13);
		resizeTextView(fontStyle14);
		resizeTextView(fontStyle15);
		resizeTextView(fontStyle16);
		resizeTextView(fontStyle17);
		resizeTextView(fontStyle18);
		resizeTextView(fontStyle19);
		resizeTextView(fontStyle20);
		resizeTextView(fontStyle21);
		resizeTextView(fontStyle22);
		resizeTextView(fontStyle23);
		resizeTextView(fontStyle24);
		resizeTextView(fontStyle25);
		resizeTextView(fontStyle26);
		resizeTextView(fontStyle27);
		resizeTextView(fontStyle28);
		resizeTextView(fontStyle29);
		resizeTextView(fontStyle30);
		resizeTextView(fontStyle31);
		resizeTextView(fontStyle32);
		resizeTextView(fontStyle33);
		resizeTextView(fontStyle34);
		resizeTextView(fontStyle35);
		resizeTextView(fontStyle36);
		resizeTextView(fontStyle37);
		resizeTextView(fontStyle38);
		resizeTextView(fontStyle39);
		resizeTextView(fontStyle40);
		resizeTextView(fontStyle41);
		resizeTextView(fontStyle42);
		resizeTextView(fontStyle43);
		resizeTextView(fontStyle44);
		resizeTextView(fontStyle45);
		resizeTextView(fontStyle46);
		resizeTextView(fontStyle47);
		resizeTextView(fontStyle48);
		resizeTextView(fontStyle49);
		resizeTextView(fontStyle50);
		resizeTextView(fontStyle51);
		resizeTextView(fontStyle52);
		resizeTextView(fontStyle53);
		// Indenting must come after resizeTextView, because resizeTextView sets leftMargin to 50
		// and would overwrite the indent of 58.
		indentTextView(fontStyle4);
		indentTextView(fontStyle5);
		indentTextView(fontStyle6);
		indentTextView(fontStyle7);
		indentTextView(fontStyle8);
		indentTextView(fontStyle9);
		indentTextView(fontStyle10);
		indentTextView(fontStyle12);
		indentTextView(fontStyle14);
		indentTextView(fontStyle16);
		indentTextView(fontStyle19);
		indentTextView(fontStyle21);
		indentTextView(fontStyle23);
		indentTextView(fontStyle24);
		indentTextView(fontStyle25);
		indentTextView(fontStyle27);
		indentTextView(fontStyle29);
		indentTextView(fontStyle31);
		indentTextView(fontStyle35);
		indentTextView(fontStyle37);
		indentTextView(fontStyle39);
		indentTextView(fontStyle41);
		indentTextView(fontStyle43);
		indentTextView(fontStyle45);
		indentTextView(fontStyle47);
		indentTextView(fontStyle49);
		indentTextView(fontStyle51);
		indentTextView(fontStyle53);

	}
	/**
	 * Sizes one feedback type item: a square scaled checkbox, scaled title text and scaled
	 * vertical padding. The right padding is a fixed 100 units and keeps items apart across the
	 * grid columns. star here divides by 1295, not 1294.
	 */
	private void resizeFeedBackItem(CheckBox cb, TextView title,
			LinearLayout root) {
		float star =(ScreenUtils.getSHeight()-ScreenUtils.getStatusBarHeight()-ScreenUtils.toPx(88)-ScreenUtils.getBottomBarHeight())/1295.0f;
		// resize checkbox
		LinearLayout.LayoutParams cbParams = (LinearLayout.LayoutParams) cb.getLayoutParams();
		cbParams.height = ScreenUtils.toPx(50,star);
		cbParams.width = ScreenUtils.toPx(50,star);

		// resize title
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36,star));

		// resize root layout
		LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) root.getLayoutParams();
		root.setPadding(0, ScreenUtils.toPx(16,star), ScreenUtils.toPx(100), ScreenUtils.toPx(16,star));
	}

	/**
	 * Sets a fixed left margin of 50, then a top margin and text size scaled by star. The view's
	 * layout params must be LinearLayout params, or the cast fails.
	 */
	private void resizeTextView(TextView text) {
		float star =(ScreenUtils.getSHeight()-ScreenUtils.getStatusBarHeight()-ScreenUtils.toPx(88)-ScreenUtils.getBottomBarHeight())/1294.0f;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) text.getLayoutParams();
		lp.leftMargin = ScreenUtils.toPx(50);
		lp.topMargin = ScreenUtils.toPx(52,star);

		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36,star));
	}

	/**
	 * Rebuilds the grid from scratch. Clearing the views and both parallel lists first means a
	 * repeated call replaces the types rather than adding duplicates. The first checkbox starts
	 * checked, so a post has at least one type unless the user clears it.
	 */
	private void addFeedBackTypeViews(List<FeedBackType> feedBackTypes) {
		typeGrid.setColumnCount(columnCount);
		typeGrid.removeAllViews();
		checkBoxes.clear();
		this.feedBackTypes.clear();

		for (int i = 0; i < feedBackTypes.size(); i++) {

			View child = LayoutInflater.from(getActivity()).inflate(
					R.layout.feedback_type, null);
			LinearLayout root = (LinearLayout) UIUtils.findView(child,
					R.id.feedback);
			CheckBox checkBox = (CheckBox) UIUtils.findView(child,
					R.id.feedback_cb);
			// Only the first item is pre-selected; the user can change all the others.
			if (i == 0) {
				checkBox.setChecked(true);
			}
			TextView title = (TextView) UIUtils.findView(child, R.id.type);
			resizeFeedBackItem(checkBox, title, root);
			title.setText(feedBackTypes.get(i).getType());
			checkBoxes.add(checkBox);
			// The type is added in the same iteration as its checkbox, which keeps the two lists
			// index-aligned.
			this.feedBackTypes.add(feedBackTypes.get(i));
			typeGrid.addView(child);
		}
	}
	/**
	 * Overrides only the left margin, so it relies on the top margin and text size already set by
	 * resizeTextView.
	 */
	private void indentTextView(TextView tv) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
		params.leftMargin = ScreenUtils.toPx(58);
	}
	@Override
	public void initView(View rootView, Bundle savedInstanceState) {

		// The title bar is inflated here, not in the root layout. Its views are looked up in
		// child, so they are bound even when container is null.
		View child = LayoutInflater.from(rootView.getContext()).inflate(R.layout.layout_title_feedback, null);
		if(container!=null){
			container.removeAllViews();
			container.addView(child);
		}

		// Keeps the keyboard hidden when the screen opens. Pan mode shifts the window to show the
		// focused field instead of resizing it, which would otherwise squeeze the scaled layout.
		mActivity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		notifyDialog = new NotifyDialog(mActivity);
		titleLayout = (RelativeLayout) UIUtils.findView(child, R.id.titlefeedback_rl);
		// title
		backIcon = (ImageView) UIUtils.findView(child, R.id.backLogo);
		titleView = (TextView) UIUtils.findView(child, R.id.tv_title);
		backTextView = (TextView) UIUtils.findView(child, R.id.title_back);
		titleBackLayout = (RelativeLayout) UIUtils.findView(child, R.id.titleBack);
		// content_title
		contentLayout = (LinearLayout) UIUtils.findView(rootView,
				R.id.userhelp_content_ll);
		// types_content
		typesTitle = (TextView) UIUtils.findView(rootView, R.id.types_title);
		feedbackLayout = (LinearLayout) UIUtils.findView(rootView,
				R.id.feedback_ll);
		postButton = (TextView) UIUtils.findView(rootView, R.id.feedback_post);
		typeGrid = (GridLayout) UIUtils.findView(rootView,
				R.id.feedback_type_gl);
		// feedback content
		contentTitle = (TextView) UIUtils.findView(rootView,
				R.id.feedback_content_title);
		contentEdit = (EditText) UIUtils.findView(rootView,
				R.id.feedback_content);
		// Turns the content field into multi-line, wrapping input, so long feedback wraps instead
		// of scrolling sideways.
		contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		contentEdit.setSingleLine(false);
		contentEdit.setHorizontallyScrolling(false);
		// contact information
		contactEdit = (EditText) UIUtils.findView(rootView,
				R.id.feedback_mailphone);
		contactTitle = (TextView) UIUtils.findView(rootView,
				R.id.feedback_mailphone_title);
		// feedback tips
		userHelpTitle = (TextView) UIUtils.findView(rootView,
				R.id.user_help_title);

		titleBackLayout.setOnClickListener(this);
		postButton.setOnClickListener(this);

		titleView.setText(getResources().getString(R.string.mine_settings_user_help));

		// loading
		loadingLayout = (LinearLayout) UIUtils.findView(rootView,
				R.id.loading_ll);

		notifyText = (TextView) UIUtils.findView(rootView,
				R.id.feedback_notify_tv);
		// Result card events go to a MineSettingsUserHelpClickListener built with this fragment.
		resultCard=(ResultCard)UIUtils.findView(rootView, R.id.resultCard);
		resultCard.setOnResultCardListener(new MineSettingsUserHelpClickListener(this));
		// Resizing comes after every view is bound, because resizeViews and bindViews change
		// params on those fields.
		resizeViews();
		bindViews(rootView);

	}

	@Override
	public int getLoadingViewId() {
		return R.layout.loading_view2;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
			// Leaving the screen is left to the listener. The fragment does not remove itself.
			case R.id.titleBack:
				if (listener != null) {
					listener.notifyRemoveSelf();
				}
				break;

			case R.id.feedback_post:
				// Both inputs are trimmed, so whitespace-only input counts as empty and the
				// ten-character minimum counts only the trimmed text.
				feedbackContent = contentEdit.getText().toString().trim();
				contactInfo = contactEdit.getText().toString().trim();
				// The array has one slot per type. Checked positions receive their type's id and
				// unchecked positions stay 0. For example, with three types whose ids convert to
				// 4, 7 and 9, and the first and third checked, ints is {4, 0, 9}.
				int[] ints = new int[feedBackTypes.size()];
				int tick = 0;
				selectedBoxes.clear();
				for (int i = 0; i < checkBoxes.size(); i++) {
					if (checkBoxes.get(i).isChecked()) {
						selectedBoxes.add(checkBoxes.get(i));
						ints[i] = Utility.getIntFromString(feedBackTypes.get(i)
								.getId_());
						tick++;
					}
				}

				// Checks run in a fixed order: at least one type, non-empty content, at least 10
				// characters, non-empty contact. The first failure shows its message through
				// showToast and stops.
				if (tick == 0) {
					showToast("您尚未输入问题");
					// Each early return closes the trace started by onClickEventEnter itself,
					// because the exit call at the end of the method is skipped.
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				if (TextUtils.isEmpty(feedbackContent)) {
					showToast("请输入反馈内容");
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				if (feedbackContent.length() < 10) {
					showToast("不足十字，再写一点吧");
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				if (TextUtils.isEmpty(contactInfo)) {
					showToast("请输入您的邮箱地址");
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				// Only contact text accepted by Utility.isEmail leads to a post, with an empty
				// string as the second argument. Any other input shows one of two messages,
				// depending on Utility.checkPhone, and nothing is sent.
				if (Utility.isEmail(contactInfo)) {
					presenter.postTypes(feedbackContent,"", contactInfo, ints);
				} else {
					if (Utility.checkPhone(contactInfo)) {
						showToast("请输出正确的联系方式");

					} else {
						showToast("联系方式不正确");
					}

				}
				break;
			default:
				break;

		}
		NBSEventTraceEngine.onClickEventExit();
	}



	@Override
	public void dispLoading() {
		dispLoadingView();
	}

	@Override
	public void hideLoading() {
		hideLoadingView();
	}

	@Override
	public void dispFeedBackTypes(List<FeedBackType> feedBackTypes) {
		hideLoading();
		loadingLayout.setVisibility(View.GONE);
		if (feedBackTypes != null && feedBackTypes.size() > 0) {
			addFeedBackTypeViews(feedBackTypes);
		}
	}

	@Override
	public void dispNoFeedBackType() {
		notifyText.setText("获取反馈类型失败，暂时不能反馈");
	}

	@Override
	public void dispNoNetWork() {
		resultCard.setResultType(ResultCard.ResultType.NO_NET_WORK_CONNECTED);
		resultCard.setVisibility(View.VISIBLE);
		resultCard.setTvconnect2Gone();
		notifyText.setVisibility(View.GONE);
	}

	@Override
	public void dispFeedBackSuccess() {
		if (listener != null) {
			listener.onFeedBackSuccess();
			listener.notifyRemoveSelf();
		}

	}

	/**
	 * Callbacks a host implements to learn of a successful post and to remove this fragment; back
	 * clicks and successful posts both end in notifyRemoveSelf.
	 */
	public interface MineSettingsUserHelpFragmentListern {
		void onFeedBackSuccess();

		void notifyRemoveSelf();
	}

	@Override
	public void showToast(String string) {
		if(notifyDialog!=null){
			notifyDialog.setNotifyText(string);
			mFragmentHelper.showDialog(null, notifyDialog);
		}
	}
	

}

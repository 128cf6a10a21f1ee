/*
 * Builds the collect screen: a title bar placed into a container given by the caller, a radio
 * group of four tabs, a login prompt for logged-out users, an empty-state view and an edit bar
 * with cancel, select-all and delete. Edit actions update the bar's labels here and are forwarded
 * to collectView, the IMyCollectView of the current page, which this class reads but does not
 * assign. Edit mode lives in the static isEditStatus. The edit button and empty view are static so
 * page fragments can toggle them through dimissNoDataView and showNoDataView. Pages report
 * selection counts back through updateEditCount.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.helper.LoginHelper;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.fragment.dialog.LoginDialog;
import wd.android.app.ui.interfaces.IMyCollectView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
@NBSInstrumented
public class MyCollectFragment extends MyBaseFragment implements
		View.OnClickListener {
	/**
	 * Shared by all instances and kept across view recreation; onResume uses it to restore edit
	 * mode.
	 */
	public static boolean isEditStatus = false;
	private RelativeLayout titleLayout;
	private TextView titleText;
	private RelativeLayout typeLayout;
	private FrameLayout rootLayout;
	private RadioGroup typeGroup;
	private RadioButton liveButton;
	private RadioButton columnButton;
	private RadioButton episodeButton;
	private RadioButton playButton;
	MyCollectLiveFragment liveFragment;
	MyCollectColumnFragment columnFragment;
	MyCollectEpisodeFragment episodeFragment;
	MyCollectProgramFragment programFragment;
	/**
	 * Static so the static show and hide methods can reach it; it holds the view from the most
	 * recent initView.
	 */
	static TextView editText;
	LinearLayout loginLayout;
	private TextView loginText;
	private TextView loginDescText;
	/**
	 * Static for the same reason as editText; set in initView.
	 */
	private static RelativeLayout noDataLayout;
	private ImageView noDataImage;
	private TextView noDataText;
	private TextView noDataText2;
	private TextView cancelText;
	private TextView selectText;
	private TextView deleteText;
	private LinearLayout editLayout;

	/**
	 * True while the select control reads as deselect-all; onClick uses it to pick the toggle
	 * direction.
	 */
	private boolean allSelected = false;

	private Context context;

	/**
	 * Target of every edit, select-all and delete action; the methods below call it without
	 * checking for null.
	 */
	IMyCollectView collectView;

	/**
	 * Receives the inflated title bar; when null the title is built but not attached anywhere.
	 */
	private RelativeLayout titleContainer;

	/**
	 * Makes initData open the column tab instead of the live tab.
	 */
	private boolean columnSelected;

	public MyCollectFragment() {
	}

	/**
	 * These values are kept only in fields, so an instance made through the no-argument
	 * constructor has none of them and uses the activity as context.
	 */
	public MyCollectFragment(Context context,
			RelativeLayout titleContainer, boolean columnSelected) {
		super();
		this.context = context;
		this.titleContainer = titleContainer;
		this.columnSelected = columnSelected;
	}

	/**
	 * 更新“删除”计数 1,当数量等于零时表示一条都没选中，禁用“删除文字” 2，不等于零，开启删除功能，显示选中数量 3,
	 * 当总数量等于已选中数量，修改文字为“取消全选”
	 * */
	final void updateEditCount(int num, int itemCount) {
		// Examples: num 2 of 5 shows 全选 and 删除(2) in blue; num 0 of 5 shows plain 删除 in gray and
		// is not clickable; num 5 of 5 switches to 取消全选.
		if (itemCount > 0) {
			// Outside edit mode, the edit button is shown whenever the list has items.
			if (!MyCollectFragment.isEditStatus) {
				MyCollectFragment.editText.setVisibility(View.VISIBLE);
			}
			if (num == itemCount) {
				allSelected = true;
				selectText.setText("取消全选");
				deleteText.setText("删除(" + num + ")");
				deleteText.setTextColor(context.getResources().getColor(
						R.color.blue));
				deleteText.setClickable(true);

			} else {
				allSelected = false;
				selectText.setText("全选");
				deleteText.setText(num > 0 ? ("删除(" + num + ")") : "删除");
				deleteText
						.setTextColor(num > 0 ? context.getResources().getColor(
								R.color.blue) : context.getResources().getColor(
								R.color.gray));
				deleteText.setClickable(num > 0);
			}
		} else {
			// An empty list forces edit mode off, hides both the edit button and the bar, and
			// tells the page to leave edit mode.
			MyCollectFragment.editText.setVisibility(View.INVISIBLE);
			editLayout.setVisibility(View.INVISIBLE);
			MyCollectFragment.isEditStatus = false;
			collectView.setEditStatus(MyCollectFragment.isEditStatus);
		}
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		// This container has no presenter of its own.
		return null;
	}

	/**
	 * Sets the bar's labels first, then forwards the choice to the current page so its items
	 * follow; the bar stays visible in both branches.
	 */
	private void applySelectAll(boolean isSelectALl) {
		// 将选择按钮设置为“取消全选”，删除开启，将全部条目选中
		if (isSelectALl) {
			editLayout.setVisibility(View.VISIBLE);
			selectText.setText("取消全选");
			// 删除框显示已选数量
			deleteText.setText("删除(" + collectView.getSelectedNum() + ")");
			deleteText.setClickable(true);
			deleteText.setTextColor(context.getResources().getColor(
					R.color.blue));
			allSelected = true;
			collectView.setSelectAll(true);
		} else {
			selectText.setText("全选");
			deleteText.setText("删除");
			deleteText.setClickable(false);
			editLayout.setVisibility(View.VISIBLE);
			deleteText.setTextColor(context.getResources().getColor(
					R.color.gray));
			allSelected = false;
			collectView.setSelectAll(false);
		}

	}

	@Override
	public int getRootViewId() {
		return R.layout.fragment_my_collect;
	}

	@Override
	public void initView(View rootView, Bundle savedInstanceState) {
		if (context == null) {
			context = getActivity();
		}
		// Inflated without a parent so it can be attached to the external titleContainer rather
		// than this fragment's root.
		View title = LayoutInflater.from(context).inflate(
				R.layout.layout_title4, null);
		if (titleContainer != null) {
			titleContainer.removeAllViews();
			titleContainer.addView(title);
		}
		// Title views are looked up in the inflated view, so they exist even when titleContainer
		// is null.
		titleLayout = (RelativeLayout) UIUtils.findView(title,
				R.id.layout_title4_rl);
		titleText = (TextView) UIUtils.findView(title, R.id.tv_title);
		typeLayout = (RelativeLayout) UIUtils.findView(rootView,
				R.id.collect_type_rl);
		rootLayout = (FrameLayout) UIUtils.findView(rootView,
				R.id.fragment_my_collect_root);
		typeGroup = (RadioGroup) UIUtils.findView(rootView, R.id.frgment_mycollect_rg);
		liveButton = (RadioButton) rootView.findViewById(R.id.frgment_mycollect_live);
		columnButton = (RadioButton) rootView.findViewById(R.id.frgment_mycollect_column);
		episodeButton = (RadioButton) rootView.findViewById(R.id.frgment_mycollect_episode);
		playButton = (RadioButton) rootView.findViewById(R.id.frgment_mycollect_play);
		loginLayout = (LinearLayout) UIUtils.findView(rootView, R.id.fragment_mycollect_login);
		loginDescText = (TextView) UIUtils.findView(rootView, R.id.collect_tv_login_describ);

		// 判断登陆状态，显示和隐藏登录栏
		if (LoginHelper.getInstance().isLoginSuccess()) {
			loginLayout.setVisibility(View.INVISIBLE);
		} else {
			loginLayout.setVisibility(View.VISIBLE);
		}

		editText = (TextView) UIUtils.findView(rootView, R.id.collect_tv_edit);
		loginText = (TextView) UIUtils.findView(rootView, R.id.collect_tv_login);
		loginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
		loginText.getPaint().setAntiAlias(true);// 抗锯齿
		cancelText = (TextView) UIUtils.findView(rootView, R.id.collect_tv_cancel);
		selectText = (TextView) UIUtils.findView(rootView, R.id.collect_tv_select);
		deleteText = (TextView) UIUtils.findView(rootView, R.id.collect_tv_delete);

		editText.setOnClickListener(this);
		loginText.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		selectText.setOnClickListener(this);
		deleteText.setOnClickListener(this);

		editLayout = (LinearLayout) UIUtils.findView(rootView, R.id.ll_root_edit);
		// Tab changes are handled by CollectTabCheckedListener.
		typeGroup.setOnCheckedChangeListener(new CollectTabCheckedListener(this));
		noDataLayout = (RelativeLayout) UIUtils.findView(rootView, R.id.collect_nodata_rl);
		noDataImage = (ImageView) UIUtils.findView(rootView, R.id.collect_nodata_img);
		noDataText = (TextView) UIUtils.findView(rootView, R.id.collect_nodata_tv);
		noDataText2 = (TextView) UIUtils.findView(rootView, R.id.collect_nodata_tv2);
		// Runs last because it needs every view found above.
		adjustViews();
	}

	// 显示/隐藏数据为空界面
	public static void dimissNoDataView() {
		// Callable from page fragments; it uses the views from the last initView, so it must not
		// run before initView.
		noDataLayout.setVisibility(View.GONE);
		editText.setVisibility(View.VISIBLE);
	}

	public static void showNoDataView() {
		noDataLayout.setVisibility(View.VISIBLE);
		editText.setVisibility(View.GONE);
	}

	// 适配
	private void adjustViews() {
		// Scales fixed design sizes with ScreenUtils.toPx; each cast assumes that parent layout
		// type in the XML.
		RelativeLayout.LayoutParams titleParam = (android.widget.RelativeLayout.LayoutParams) titleLayout
				.getLayoutParams();
		titleParam.height = ScreenUtils.toPx(88);
		titleParam.width = WindowManager.LayoutParams.MATCH_PARENT;
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(44));
		// The title text "收藏" is set here, not in the layout.
		titleText.setText("收藏");
		typeLayout.setPadding(0,// 间距
				ScreenUtils.toPx(40), 0, 0);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(36));
		RelativeLayout.LayoutParams editPrramas = (RelativeLayout.LayoutParams) editText
				.getLayoutParams();
		editPrramas.rightMargin = ScreenUtils
				.toPx(100);
		LinearLayout.LayoutParams typePrramas = (LinearLayout.LayoutParams) typeGroup
				.getLayoutParams();
		typePrramas.height = ScreenUtils.toPx(72);
		liveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(36));
		columnButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(36));
		episodeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(36));
		playButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(36));
		RelativeLayout.LayoutParams loginlayoutParams = (RelativeLayout.LayoutParams) loginLayout
				.getLayoutParams();
		loginlayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		loginlayoutParams.bottomMargin = ScreenUtils
				.toPx(30);
		LinearLayout.LayoutParams loginTextparams = (LinearLayout.LayoutParams) loginText
				.getLayoutParams();
		loginTextparams.leftMargin = ScreenUtils
				.toPx(100);
		loginTextparams.rightMargin = ScreenUtils
				.toPx(12);
		loginText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(32));
		loginDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(32));
		RelativeLayout.LayoutParams editLayoutparams = (RelativeLayout.LayoutParams) this.editLayout
				.getLayoutParams();
		editLayoutparams.rightMargin = ScreenUtils.toPx(100);
		cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(36));
		LinearLayout.LayoutParams cancelparams = (LinearLayout.LayoutParams) cancelText
				.getLayoutParams();
		cancelparams.rightMargin = ScreenUtils.toPx(60);
		selectText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(36));
		LinearLayout.LayoutParams selectParams = (LinearLayout.LayoutParams) selectText
				.getLayoutParams();
		selectParams.rightMargin = ScreenUtils.toPx(60);
		selectText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(36));
		deleteText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(36));
		RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) noDataImage
				.getLayoutParams();
		imgParams.height = ScreenUtils.toPx(274);
		imgParams.width = ScreenUtils.toPx(260);
		noDataText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(48));
		noDataText2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(36));
		RelativeLayout.LayoutParams textparams = (RelativeLayout.LayoutParams) noDataText2
				.getLayoutParams();
		textparams.topMargin = ScreenUtils.toPx(20);

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Checking a radio button fires the group's CollectTabCheckedListener, so this opens the
		// first tab.
		if (columnSelected)
			columnButton.setChecked(true);
		else
			liveButton.setChecked(true);
	}

	// 退出编辑状态
	final void exitEditStatus() {
		// Resets the bar and tells the page to leave edit mode and clear its selection; it does
		// not reshow the edit button, so callers that need it do that themselves.
		editLayout.setVisibility(View.INVISIBLE);
		selectText.setText("全选");
		deleteText.setText("删除");
		deleteText.setTextColor(context.getResources().getColor(R.color.gray));
		collectView.setEditStatus(false);
		collectView.setSelectAll(false);
		MyCollectFragment.isEditStatus = false;
		allSelected = false;
	}

	@Override
	public void onClick(View view) {
		// The trace engine's enter and exit calls wrap the whole switch, so exit must stay after
		// it.
		NBSEventTraceEngine.onClickEventEnter(view, this);
		switch (view.getId()) {
		case R.id.collect_tv_edit: // 判断编辑状态
			// The edit button toggles between entering and leaving edit mode.
			if (MyCollectFragment.isEditStatus) {
				exitEditStatus();
			} else {
				setEditStatus();
			}
			// The page then recomputes whether pull-to-refresh is allowed in the new mode.
			collectView.setIsEditStatus(MyCollectFragment.isEditStatus);
			break;
		case R.id.collect_tv_login:
			// 显示登录提示
			this.showLoginDialog();

			break;
		case R.id.collect_tv_cancel: // 取消编辑状态
			// Unlike the edit branch, cancel also reshows the edit button before leaving edit
			// mode.
			MyCollectFragment.editText.setVisibility(View.VISIBLE);
			exitEditStatus();
			collectView.setIsEditStatus(MyCollectFragment.isEditStatus);
			break;
		case R.id.collect_tv_select:
			// When everything is selected the click deselects all; otherwise it selects all.
			if (allSelected) {
				applySelectAll(false);
			} else {
				applySelectAll(true);
			}
			break;
		case R.id.collect_tv_delete:
			// Deletion is left entirely to the current page.
			collectView.delete();
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * 显示登录提示框
	 */
	private void showLoginDialog() {
		// 显示登陆提示框
		LoginDialog loginDialog = new LoginDialog(getActivity(),
				mFragmentHelper);
		// The login result is handled by LoginResultListener.
		loginDialog.setOnLoginListener(new LoginResultListener(this));
		mFragmentHelper.showDialog(null, loginDialog);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restores the UI from the static flag, which may have been set while another instance was
		// shown.
		if (MyCollectFragment.isEditStatus) {
			setEditStatus();
		} else {
			MyCollectFragment.editText.setVisibility(View.VISIBLE);
			exitEditStatus();
			collectView.setIsEditStatus(false);
		}
	}

	// 设置编辑状态
	public void setEditStatus() {
		// Hides the edit button and shows the bar with nothing selected yet, so delete starts gray
		// with no count.
		MyCollectFragment.editText.setVisibility(View.GONE);
		editLayout.setVisibility(View.VISIBLE);
		selectText.setText("全选");
		deleteText.setText("删除");
		deleteText.setTextColor(context.getResources().getColor(R.color.gray));
		MyCollectFragment.isEditStatus = true;
		collectView.setEditStatus(true);
	}

	public void setIsFromLanMu() {
		// Checking the column tab fires the tab listener as a user tap would.
		columnButton.setChecked(true);
	}

}

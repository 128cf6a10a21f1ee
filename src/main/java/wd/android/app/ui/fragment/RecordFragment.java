/*
 * Shows the playback history as a three-column pull-to-refresh grid, with a no-data panel, a login
 * prompt and an edit mode for selecting and deleting records. The base fragment calls
 * getPresenter, then initView, then initData. initView attaches a title bar to the supplied
 * container and wires the views and listeners, and initData asks the presenter to read records
 * from the database. The presenter answers through dispRecord, dispNoData, onCloudSyncFinish and
 * the loading methods. The editing flag is the state that carries edit mode across a pause, and
 * the pull gesture is off while editing, while logged out and while the list is empty.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Record;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.helper.LoginHelper;
import wd.android.app.presenter.RecordFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.RecordFragmentAdpter2;
import wd.android.app.ui.card.DividerItemDecoration;
import wd.android.app.ui.fragment.dialog.LoginDialog;
import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;
import wd.android.app.ui.interfaces.IRecordFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * The constructor with arguments gives the context and the title container, so the lint check on
 * fragment constructors is silenced here; a recreated fragment takes the activity as its context.
 */
@SuppressLint("ValidFragment")
@NBSInstrumented
public class RecordFragment extends MyBaseFragment implements
		View.OnClickListener, IRecordFragmentView {
	private String tag = RecordFragment.class.getSimpleName();

	PullToRefreshBase.Mode refreshMode = PullToRefreshBase.Mode.PULL_FROM_START;
	RecordFragmentPresenter presenter;

	PullToRefreshRecyclerView refreshList;
	private RecyclerView recyclerView;
	RecordFragmentAdpter2 adapter;
	private FrameLayout contentFrame;

	private LinearLayout noDataLayout;// 无数据时显示布局
	private LinearLayout hasDataLayout;// 有数据时显示布局
	private ImageView noDataLogo;
	private TextView noDataTitle;
	private TextView noDataSubtitle;

	/**
	 * Chooses the wording of the delete confirmation: true asks to clear the whole history, false
	 * asks to delete only the selected records.
	 */
	boolean clearAll = false;

	TextView editText;// 编辑
	private TextView cancelText;// 取消
	TextView deleteText;// 删除
	private LinearLayout editLayout;// 编辑布局
	private TextView titleText;
	private TextView loginButton;// 登陆按钮
	private TextView loginDescText;// 登陆按钮描述
	LinearLayout loginLayout;

	private View loadingView;

	private NotifyDialogTwoButtom confirmDialog;

	CheckBox selectCheckBox;

	/**
	 * Set by enterEditMode and cleared by exitEditMode; onResume reads it to put the screen back
	 * into the same mode.
	 */
	private boolean editing = false;
	private RelativeLayout titleLayout;
	/**
	 * Comes from the argument constructor; initView fills it from getActivity when it is null, and
	 * inflation, the confirm dialog and toasts all use it.
	 */
	Context context;
	/**
	 * Host for the title bar; when it is null, as after the no-argument constructor, the title
	 * view is still inflated and searched but never attached.
	 */
	private RelativeLayout container;

	public RecordFragment() {
	}

	public RecordFragment(Context context, RelativeLayout container) {
		this.context = context;
		this.container = container;
	}

	/**
	 * Sizes are given in design units and converted with ScreenUtils.toPx. COMPLEX_UNIT_PX in setTextSize
	 * is raw pixels, so the converted value is used as it is. Each cast assumes the parent layout
	 * type that the XML uses today. If a view is moved under a different parent, this method
	 * throws ClassCastException.
	 */
	private void applySizes() {
		// 标题布局
		LayoutParams params = titleLayout.getLayoutParams();
		((RelativeLayout.LayoutParams) params).height = ScreenUtils
				.toPx(88);
		((RelativeLayout.LayoutParams) params).width = LayoutParams.MATCH_PARENT;

		// 标题
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(44));
		// 登录按钮
		loginButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
		// 登录描述
		loginDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
		LinearLayout.LayoutParams loginDescMp = (LinearLayout.LayoutParams) loginDescText
				.getLayoutParams();
		loginDescMp.leftMargin = ScreenUtils.toPx(16);

		// 编辑
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		RelativeLayout.LayoutParams editTextMp = (RelativeLayout.LayoutParams) editText
				.getLayoutParams();
		editTextMp.rightMargin = ScreenUtils.toPx(34);

		// 取消
		cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		cancelText.setPadding(0, 0, ScreenUtils.toPx(77), 0);
		// 全选
		selectCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		selectCheckBox.setPadding(0, 0, ScreenUtils.toPx(77), 0);
		// 删除
		deleteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		deleteText.setPadding(0, 0, ScreenUtils.toPx(77), 0);

		// 登录布局
		LinearLayout.LayoutParams loginParams = (android.widget.LinearLayout.LayoutParams) loginLayout
				.getLayoutParams();
		loginParams.topMargin = ScreenUtils.toPx(40);
		// 无数据图标
		LinearLayout.LayoutParams logoParams = ((LinearLayout.LayoutParams) noDataLogo
				.getLayoutParams());
		logoParams.height = ScreenUtils.toPx(274);
		logoParams.width = ScreenUtils.toPx(260);

		// 无数据提示1
		noDataTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
		LinearLayout.LayoutParams noDataTitleMp = (LinearLayout.LayoutParams) noDataTitle
				.getLayoutParams();
		// 无数据提示2
		noDataSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		LinearLayout.LayoutParams noDataSubtitleMp = (LinearLayout.LayoutParams) noDataSubtitle
				.getLayoutParams();
		noDataSubtitleMp.topMargin = ScreenUtils.toPx(20);
		// recyclerview
		refreshList.setPadding(0, ScreenUtils.toPx(30), 0, 0);
		LinearLayout.LayoutParams mp2 = (LinearLayout.LayoutParams) contentFrame
				.getLayoutParams();
		mp2.leftMargin = ScreenUtils.toPx(100);
		mp2.rightMargin = ScreenUtils.toPx(70);
	}

	@Override
	public int getRootViewId() {
		Log.e("lsz", "getRootViewId");
		return R.layout.fragment_record_sync;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter basePresenter) {
		// Unlike the search fragments, a new presenter is built on every call and the argument is
		// ignored; passing this makes the presenter's callbacks land on this fragment.
		presenter = new RecordFragmentPresenter(getActivity(), this);
		return presenter;
	}

	@Override
	public void initView(View inflater, Bundle onInstance) {
		Log.e("lsz", "initView");
		// A fragment created through the no-argument constructor has no context yet, so the
		// hosting activity is used.
		if (context == null) {
			context = getActivity();
		}
				// Inflated with no parent, so it gets layout params only when added to the
				// container; the title controls below are looked up in this view, while the
				// content views come from the fragment root.
				View titleView = LayoutInflater.from(
						context).inflate(R.layout.layout_title_my, null);
				if (container != null) {
					container.removeAllViews();
					container.addView(titleView);
				}
		// Login state is read once here to pick the initial layout; dispRecord and exitEditMode
		// check it again later.
		boolean isLogined = LoginHelper.getInstance().isLoginSuccess();

		titleLayout = (RelativeLayout) UIUtils.findView(titleView, R.id.my_title_rl);

		titleText = (TextView) UIUtils.findView(titleView, R.id.tv_title);
		titleText.setText("记录");
		contentFrame = (FrameLayout) UIUtils.findView(inflater, R.id.record_fragment_fl);
		// 无数据
		noDataLayout = (LinearLayout) UIUtils.findView(inflater, R.id.nodata_ll);
		noDataLogo = (ImageView) UIUtils.findView(inflater, R.id.record_nodata_logo);
		noDataTitle = (TextView) UIUtils.findView(inflater, R.id.record_nodata_tv1);
		noDataSubtitle = (TextView) UIUtils.findView(inflater, R.id.record_nodata_tv2);

		hasDataLayout = (LinearLayout) UIUtils.findView(inflater, R.id.hasdata_ll);
		editLayout = (LinearLayout) UIUtils.findView(titleView, R.id.record_edit_ll);

		// 登录、登录描述
		loginLayout = (LinearLayout) UIUtils.findView(inflater, R.id.fragment_record_login_ll);
		loginButton = (TextView) UIUtils.findView(inflater, R.id.record_tv_login);
		// setFlags replaces every paint flag with the underline flag alone, which clears
		// anti-aliasing, so the next line turns it back on.
		loginButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		loginButton.getPaint().setAntiAlias(true);
		loginDescText = (TextView) UIUtils.findView(inflater, R.id.record_tv_logindes);

		// 取消、全选、删除
		editText = (TextView) UIUtils.findView(titleView, R.id.tv_edit);
		cancelText = (TextView) UIUtils.findView(titleView, R.id.record_tv_cancel);
		selectCheckBox = (CheckBox) UIUtils.findView(titleView, R.id.record_tv_select);
		deleteText = (TextView) UIUtils.findView(titleView, R.id.record_tv_delete);

		// recyclerview
		refreshList = (PullToRefreshRecyclerView) UIUtils.findView(inflater, R.id.rv_record_list);
		loadingView = UIUtils.findView(inflater, R.id.loading);

		// 初始化列表
		recyclerView = refreshList.getRefreshableView();

		// Three records per row; the divider decoration spacing is converted with the same
		// design-unit scale as the other sizes.
		GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
		recyclerView.setLayoutManager(manager);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
				ScreenUtils.toPx(30),
				1);
		dividerItemDecoration.setRight(true);
		recyclerView.addItemDecoration(dividerItemDecoration);
		adapter = new RecordFragmentAdpter2(getActivity());
		recyclerView.setAdapter(adapter);

		// 设置控制显示布局
		if (isLogined)// 如果当前登录显示列表布局
		{
			loginLayout.setVisibility(View.GONE);
			refreshList.setPullToRefreshEnabled(true);
		} else// 如果未登录显示登录布局
		{
			loginLayout.setVisibility(View.VISIBLE);
			refreshList.setPullToRefreshEnabled(false);
		}
		// 设置控制回调监听
		refreshList.setOnRefreshListener(new RecordRefreshListener(this));
		adapter.setOnItemClickListener(new RecordItemClickListener(this));
		selectCheckBox.setOnClickListener(new RecordSelectAllClickListener(this));
		loginButton.setOnClickListener(this);
		editText.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		deleteText.setOnClickListener(this);
		// Must come last: applySizes reads every view field that the lines above assign.
		applySizes();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		Log.e("lsz", "initData");
		// Runs after initView; the result comes back as dispRecord or dispNoData.
		presenter.getRecordFromDB();
	}

	@Override
	public void onCloudSyncFinish() {
		// 同步完成再刷新数据
		refreshList.onRefreshComplete();
		presenter.getRecordFromDB();
		editText.setClickable(true);
	}

	@Override
	public void dismissRefresh() {
		refreshList.onRefreshComplete();
	}

	@Override
	public void dispNoData() {
		// An empty list cannot be pulled to refresh even when logged in; INVISIBLE keeps the edit
		// bar's space in the title, unlike the GONE used in dispRecord.
		refreshList.setPullToRefreshEnabled(false);
		adapter.clearData();
		editText.setVisibility(View.GONE);
		refreshList.onRefreshComplete();
		noDataLayout.setVisibility(View.VISIBLE);
		editLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public void dispRecord(List<Record> records) {
		Log.e("lsz", "dispRecord");
		// Shows the list outside edit mode; pull-to-refresh comes back only for a logged-in user.
		editText.setVisibility(View.VISIBLE);
		editLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.INVISIBLE);
		if (LoginHelper.getInstance().isLoginSuccess()) {
			refreshList.setPullToRefreshEnabled(true);
		}
		refreshList.onRefreshComplete();
		// Edit mode is turned off before the new data is set, so the rows are drawn without
		// selection boxes.
		adapter.setIsEdit(false);
		adapter.setData(records);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// The Enter and Exit calls bracket the click for event tracing; every case ends in break,
		// so Exit is reached.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		// 登录按钮
		case R.id.record_tv_login:
			showLoginDialog();
			break;
		case R.id.tv_edit:
			// 编辑按钮
			enterEditMode();
			break;
		// 取消按钮
		case R.id.record_tv_cancel:
			exitEditMode();
			break;
		// 删除按钮
		case R.id.record_tv_delete:
			// The dialog only asks for confirmation; RecordDeleteConfirmListener handles the
			// answer.
			if (clearAll) {
				confirmDialog = new NotifyDialogTwoButtom(context, "确认清空播放历史记录吗?");
			} else {
				confirmDialog = new NotifyDialogTwoButtom(context, "确认删除所选播放历史记录吗?");
			}
			confirmDialog.setListener(new RecordDeleteConfirmListener(this));
			mFragmentHelper.showDialog(null, confirmDialog);
			break;

		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void onResume() {
		Log.e("lsz", "onResume");
		// Restores the mode the fragment had before it paused, using the editing flag.
		if (editing) {
			enterEditMode();
		} else {
			exitEditMode();
		}
		if (adapter != null) {
			adapter.setIsEdit(editing);
			// Rebuilds the delete label from the adapter's selection: with 3 selected it reads
			// "删除(3)" in blue; with 0 it reads "删除" in gray and the checkbox label goes back to
			// "全选".
			int count = adapter.getSelecteNum();
			if (count == 0) {
				selectCheckBox.setText("全选");
				deleteText.setText("删除");
				deleteText.setTextColor(context.getResources().getColor(R.color.gray));
			} else if (count > 0) {
				deleteText.setText("删除" + "(" + count + ")");
				deleteText.setTextColor(context.getResources().getColor(R.color.blue));
			}
		}
		// The superclass call runs after the views are updated.
		super.onResume();
	}

	@Override
	public void onPause() {
		Log.e("lsz", "==========onPause===========");
		super.onPause();
	}

	private void showLoginDialog() {
		// The login listener gets this fragment so it can react once the login succeeds.
		LoginDialog dialog = new LoginDialog(getActivity(), mFragmentHelper);
		dialog.setOnLoginListener(new RecordLoginListener(this));
		mFragmentHelper.showDialog(null, dialog);
	}

	/**
	 * 进入编辑模式
	 */
	private void enterEditMode() {
		// The pull gesture is disabled so that a swipe during selection does not start a refresh.
		refreshList.setPullToRefreshEnabled(false);
		editLayout.setVisibility(View.VISIBLE);
		editText.setVisibility(View.GONE);
		editing = true;
		adapter.setIsEdit(true);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 退出编辑
	 */
	private void exitEditMode() {
		editing = false;
		// Pull-to-refresh is re-enabled only when the user is logged in and the list has items,
		// which matches the rule in dispNoData.
		if (LoginHelper.getInstance().isLoginSuccess() &&
				adapter != null &&
				adapter.getItemCount() > 0) {
			refreshList.setPullToRefreshEnabled(true);
		}
		adapter.setIsEdit(false);
		// Selection is cleared in both the adapter and the checkbox so the two stay in step.
		adapter.setSelectAll(false);
		editLayout.setVisibility(View.GONE);
		// The edit button appears again only when there is something to edit.
		if (adapter != null && adapter.getItemCount() > 0) {
			editText.setVisibility(View.VISIBLE);
		}
		selectCheckBox.setChecked(false);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showToast(String s) {
		// Uses the stored context, so it also works when the call comes from a listener rather
		// than from the fragment's own lifecycle.
		Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showLoadingView() {
		loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public void dismissLoadingView() {
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

}

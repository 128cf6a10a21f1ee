/*
 * Full-screen dialog that lists play-history records in a one-column pull-to-refresh grid. It adds
 * an edit mode for selecting and deleting records and a login link for users who are not logged
 * in. setupView finds, wires and sizes the views. setupData then binds the adapter to an empty
 * records list and asks RecordFragmentPresenter to read the database, and the presenter answers
 * through dispRecord or dispNoData. Edit mode keeps selectedCount, selectedRecords, allSelected
 * and each record's selected flag in step. Taps on the top, bottom and left margin views close the
 * dialog.
 */
package wd.android.app.ui.fragment.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Record;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.helper.LoginHelper;
import wd.android.app.presenter.RecordFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.PopWindowPlayRecordAdapter2;
import wd.android.app.ui.interfaces.IRecordFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class HistoryDialog extends MyBaseDialog implements
		DialogInterface.OnKeyListener, View.OnClickListener, IRecordFragmentView {
	/**
	 * Static, so it is shared by every instance. enterEditMode sets it; exitEditMode and dismiss
	 * clear it.
	 */
	public static boolean isEditing = false ;
	Activity activity;
	RecordFragmentPresenter recordPresenter;
	PullToRefreshRecyclerView refreshView ;
	private RecyclerView recyclerView;
	/**
	 * The adapter holds this list. dispRecord refills it in place, so the adapter keeps seeing the
	 * same list object.
	 */
	List<Record> records;
	PopWindowPlayRecordAdapter2 recordAdapter ;

	LinearLayout loginLayout;
	private TextView loginText, loginText2;
	private LinearLayout noDataLayout;
	private ImageView noDataImage;
	private TextView noDataText1, noDataText2;
	private RelativeLayout editBarLayout, editRoot;

	private TextView cancelText, selectText, deleteText, editText;
	private View dividerLine;

	private View topView, bottomView, leftView;
	private View showContainer;

	private OnDismissListener dismissListener;

	private NotifyDialogTwoButtom confirmDialog;

	public final String iBreadcrumb = "记录" ;
	private final String TAG = "HistoryPopWindow" ;
	
	int selectedCount = 0 ;
	List<Record> selectedRecords ;
	/**
	 * Size of the last list passed to dispRecord. updateSelectionUi treats a count equal to this
	 * as "all selected".
	 */
	int recordCount ;
	boolean allSelected = false ;
	
	/**
	 * Set by deleteSelected before the confirmation appears: true when every record was selected,
	 * false for a partial selection.
	 */
	boolean clearAllPending = false ;
	
	
	public HistoryDialog(Activity a) {
		this.activity = a;
	}

	public void setOnDismissListener(OnDismissListener listener) {
		this.dismissListener = listener;
	}

	@Override
	public boolean cancelable() {
		return false;
	}

	@Override
	public int displayWindowLocation() {
		return Gravity.FILL;
	}

	@Override
	public int getConvertViewId() {
		return R.layout.main_activity_history_pop;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		// The presenter is kept in recordPresenter for loadRecords and onCloudSyncFinish. The
		// argument is ignored.
		this.recordPresenter = new RecordFragmentPresenter(
				this.activity, this);
		return this.recordPresenter;
	}

	@Override
	public int getTheme() {
		return MYTHEME4;
	}

	@Override
	public void setupData(Bundle bundle) {
		loadRecords() ;
	}

	private void loadRecords() {
		// records and selectedRecords are created together here. Later null checks on records
		// therefore also cover selectedRecords.
		records = new ArrayList<Record>();
		selectedRecords = new ArrayList<Record>() ;
		recordAdapter = new PopWindowPlayRecordAdapter2(
				iBreadcrumb, activity, records,
				new HistoryItemSelectListener(this));

		// recyclerView is set in initViews, so setupView must already have run. Otherwise this
		// line throws a NullPointerException.
		this.recyclerView.setAdapter(this.recordAdapter);
		// The read reports back asynchronously or directly through dispRecord or dispNoData. The
		// adapter is already bound to the empty list before that happens.
		recordPresenter.getRecordFromDB();
	}

	@Override
	public void setupView(View view, Bundle bundle) {
		this.getDialog().setOnKeyListener(this);
		initViews(view);
	}

	private void initViews(View view) {
		refreshView = (PullToRefreshRecyclerView) UIUtils
				.findView(view, R.id.historyRecyclerViewPullToRefresh);
		this.recyclerView = this.refreshView.getRefreshableView();
		this.recyclerView.setHasFixedSize(false);
		GridLayoutManager manager = new GridLayoutManager(activity, 1);
		manager.setOrientation(GridLayoutManager.VERTICAL);
		this.recyclerView.setLayoutManager(manager);
		
		noDataLayout = (LinearLayout) view.findViewById(R.id.history_nodata_ll);
		noDataImage = (ImageView) UIUtils.findView(view, R.id.nodata_img);
		noDataText1 = (TextView) UIUtils.findView(view, R.id.nodata_tv1);
		noDataText2 = (TextView) UIUtils.findView(view, R.id.nodata_tv2);
		loginLayout = (LinearLayout) UIUtils.findView(view, R.id.historypop_login_ll);
		dividerLine = UIUtils.findView(view, R.id.first_devide_line) ;
		// Pull-to-refresh is offered only when logged in. Otherwise the login row is shown
		// instead.
		if (LoginHelper.getInstance().isLoginSuccess())
		{
			loginLayout.setVisibility(View.GONE);
			this.refreshView.setPullToRefreshEnabled(true);
		}
		else
		{
			loginLayout.setVisibility(View.VISIBLE);
			this.refreshView.setPullToRefreshEnabled(false);
		}
		
		loginText = (TextView) UIUtils.findView(view, R.id.history_pop_logintv);
		loginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		loginText.getPaint().setAntiAlias(true);
		loginText2 = (TextView) UIUtils.findView(view, R.id.history_pop_logintv2);
		loginText.setOnClickListener(this);

		editBarLayout = (RelativeLayout) view.findViewById(R.id.ll_root_editR);
		editRoot = (RelativeLayout) view.findViewById(R.id.ll_root_edit);
		// The edit bar stays hidden until enterEditMode.
		editRoot.setVisibility(View.GONE);

		cancelText = (TextView) view.findViewById(R.id.tv_cancel);
		cancelText.setOnClickListener(this);

		selectText = (TextView) view.findViewById(R.id.tv_select);
		selectText.setOnClickListener(this);

		deleteText = (TextView) view.findViewById(R.id.tv_delete);
		// Delete starts gray. updateSelectionUi turns it blue once the count is above zero.
		deleteText.setTextColor(activity.getResources().getColor(R.color.gray));
		deleteText.setOnClickListener(this);

		editText = (TextView) view.findViewById(R.id.history_tv_edit);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(EDIT_TEXT_SIZE));
		editText.setOnClickListener(this);
		
		topView = (View) view.findViewById(R.id.top_view);
		bottomView = (View) view.findViewById(R.id.bottom_view);
		leftView = (View) view.findViewById(R.id.left_view);
		leftView.setOnClickListener(this);
		topView.setOnClickListener(this);
		bottomView.setOnClickListener(this);
		
		showContainer = view.findViewById(R.id.ll_show) ;

		refreshView.setOnRefreshListener(new HistoryRefreshListener(this));
		adjustLayout();
	}

	/**
	 * Sizes come from a 2048-unit-wide design scaled by H_SCALE. Panel width = width × 960 / 2048
	 * × 0.807571; on a 2048 px screen that is 960 × 0.807571 ≈ 775 px. Panel height is the screen
	 * height minus the top bar, bottom bar and status bar.
	 */
	private void adjustLayout() {
		ViewGroup.LayoutParams lp = showContainer.getLayoutParams() ;
		lp.width = (int)(((float)ScreenUtils.getSWidth() * HISTORY_DIALOG_W)/SW_TOTAL * H_SCALE) ;
		lp.height = ScreenUtils.getSHeight() - ScreenUtils.getTopBarHeight() - ScreenUtils.getBottomBarHeight()
				- ScreenUtils.getStatusBarHeight() ;
		
		LinearLayout.LayoutParams lp0 = (LinearLayout.LayoutParams) editBarLayout
				.getLayoutParams();
		lp0.height = ScreenUtils.toPx(103);
		// The edit bar uses the same width formula as the panel, so it matches the panel edge.
		lp0.width = (int)(((float)ScreenUtils.getSWidth() * HISTORY_DIALOG_W)/SW_TOTAL * H_SCALE) ;

		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams)loginText
				.getLayoutParams();
		lp1.leftMargin = ScreenUtils.toPx((int)(36 * H_SCALE));
		loginText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));//32

		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams)loginText2
				.getLayoutParams();
		lp2.leftMargin = ScreenUtils.toPx((int)(30 * H_SCALE));
		loginText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

		RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) editRoot.getLayoutParams();
		lp3.leftMargin = ScreenUtils.toPx((int)(36 * H_SCALE));
		lp3.rightMargin = ScreenUtils.toPx((int)(40 * H_SCALE));
		RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) editText.getLayoutParams();
		lp4.rightMargin = ScreenUtils.toPx((int)(36 * H_SCALE));
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));//EDIT_TEXT_SIZE

		cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(TEXT_SIZE));//32
		selectText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(TEXT_SIZE));
		deleteText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(TEXT_SIZE));

		LinearLayout.LayoutParams lp7 = (LinearLayout.LayoutParams) dividerLine
				.getLayoutParams();
		lp7.rightMargin = ScreenUtils.toPx((int)(36 * H_SCALE));
		lp7.leftMargin = ScreenUtils.toPx((int)(36 * H_SCALE)) ;

		LinearLayout.LayoutParams lp8 = (LinearLayout.LayoutParams) noDataImage
				.getLayoutParams();
		lp8.height = ScreenUtils.toPx((int)(288 * H_SCALE));
		lp8.width = ScreenUtils.toPx((int)(288 * H_SCALE));
		lp8.topMargin = ScreenUtils.toPx((int)(180 * V_SCALE)) ;

		noDataText1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(NO_DATA_TV_1));//44
		noDataText2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(NO_DATA_TV_2));
		LinearLayout.LayoutParams lpNo1 = (LinearLayout.LayoutParams) noDataText1
				.getLayoutParams();
		LinearLayout.LayoutParams lpNo2 = (LinearLayout.LayoutParams) noDataText2
				.getLayoutParams();
		lpNo1.topMargin = ScreenUtils.toPx((int)(36 * V_SCALE)) ;
		lpNo2.topMargin = ScreenUtils.toPx((int)(36 * V_SCALE)) ;

		// Left tap area = width / 2048 × 1576 × 0.807571. On 2048 px that is about 1272 px. If
		// both width sources agree, (960 + 1576) × 0.807571 ≈ 2048, so the tap area and the panel
		// together span the full width.
		leftView.getLayoutParams().width = (int)((Utility.getsW(activity)/SW_TOTAL)* LEFT_VIEW_W * H_SCALE) ;
		// The top and bottom tap areas match the bar heights, so taps on those bars reach onClick
		// and dismiss.
		topView.getLayoutParams().height = ScreenUtils.getTopBarHeight() ;
		bottomView.getLayoutParams().height = ScreenUtils.getBottomBarHeight();
	}

	private final static float HISTORY_DIALOG_W = 960.f ;
	private final static float LEFT_VIEW_W = 1576.f ;
	private final static float SW_TOTAL = 2048.f ;
	// horizontal / vertical scale factors applied to design sizes
	private final static float H_SCALE = 0.807571f ;
	private final static float V_SCALE = 1.0118577f ;
	private final static int NO_DATA_TV_1 = 44 ;
	private final static int NO_DATA_TV_2 = 28 ;
	private final static int TEXT_SIZE = 32 ;
	private final static int EDIT_TEXT_SIZE = 32 ;

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Returning false leaves the event unconsumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// dismiss here is the overridden one, so it also resets edit state and notifies
			// dismissListener.
			dismiss();
		}
		return false;
	}

	@Override
	public void dispRecord(List<Record> records) {
		// Until loadRecords has created this.records, incoming data is dropped.
		if(this.records != null){
			// Taken from the incoming list before the copy; the copy then has the same size.
			recordCount = records.size() ;
			noDataLayout.setVisibility(View.GONE);
			refreshView.setVisibility(View.VISIBLE);
			// Clear and addAll rather than reassigning, because the adapter keeps a reference to
			// this list.
			this.records.clear();
			this.records.addAll(records);
			// An empty list leaves the edit button's visibility as it was.
			if(this.records != null && this.records.size()>0){
				editText.setVisibility(View.VISIBLE);
			}
			
			this.recordAdapter.notifyDataSetChanged();
			// Ends any pull-to-refresh spinner that triggered this load.
			this.refreshView.onRefreshComplete();
			Log.i(TAG, "刷新记录列表") ;
		}
	}

	@Override
	public void dispNoData() {
		
		// exitEditMode may make the edit button visible again. The next lines run after it, so
		// they hide the button and swap the list for the empty-state layout.
		exitEditMode() ;
		editRoot.setVisibility(View.GONE);
		editText.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
		refreshView.setVisibility(View.GONE);
	}

	@Override
	public void showLoadingView() {
	}

	@Override
	public void dismissLoadingView() {
	}

	@Override
	public void dismissRefresh() {
	}

	@Override
	public void onClick(View v) {
		// Each click is wrapped in the NBSEventTraceEngine enter/exit pair around the switch.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.tv_cancel:{
			//取消
			exitEditMode() ;
		}
		break;
		case R.id.tv_select:{
			toggleSelectAll() ;
		}
		break;
		case R.id.tv_delete:{
			deleteSelected() ;
		}
		break;
		// These three views surround the panel, so tapping outside the panel closes the dialog.
		case R.id.top_view:
		case R.id.bottom_view:
		case R.id.left_view:
			dismiss() ;
			break;
		case R.id.history_pop_logintv:{
			showLoginDialog();
		}
			break;
		case R.id.history_tv_edit:{
			onEditClicked() ;
		}
		break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Switches between selecting all records and none. On select-all, selectedCount becomes
	 * records.size(), which equals recordCount, so updateSelectionUi keeps allSelected true.
	 * Example: 5 records gives a blue 删除(5).
	 */
	private void toggleSelectAll() {
		if(allSelected){
			allSelected = false ;
			selectText.setText("全选");
			clearSelection() ;
			selectedCount = 0 ;
			updateSelectionUi(selectedCount) ;
			this.recordAdapter.notifyDataSetChanged();
		}else{
			allSelected = true ;
			selectText.setText("取消全选");
			selectedCount = records.size() ;
			updateSelectionUi(selectedCount) ;
			selectAll() ;
			this.recordAdapter.notifyDataSetChanged();
		}
		showToast("选择");
		
	}

	/**
	 * Besides updating the two labels, this rewrites allSelected from the count. With 0 records, a
	 * count of 0 equals recordCount and sets allSelected to true.
	 */
	void updateSelectionUi(int count) {
		if(count > 0){
			deleteText.setTextColor(activity.getResources().getColor(R.color.blue));
			deleteText.setText("删除("+count+")");
		}else{
			deleteText.setTextColor(activity.getResources().getColor(R.color.gray));
			deleteText.setText("删除");
		}
		
		if(count == recordCount){
			allSelected = true ;
			selectText.setText("取消全选");
		}else{
			selectText.setText("全选");
			allSelected = false ;
		}
	}

	/**
	 * Clears both the selection list and each record's own selected flag. Both must change
	 * together, because the list and the flags are tracked separately.
	 */
	private void clearSelection() {
		if(records != null){
			selectedRecords.clear() ;
			for(int i=0;i<records.size();i++){
				records.get(i).setSelected(false);
			}
		}
	}
	
	private void selectAll(){
		if(records != null){
			selectedRecords.clear() ;
			for(int i = 0;i<records.size();i++){
				records.get(i).setSelected(true);
				Record r = records.get(i) ;
				selectedRecords.add(r) ;
			}
		}
	}

	/**
	 * With nothing selected, only the toast runs. Otherwise a confirmation dialog opens, with
	 * wording and clearAllPending chosen by allSelected. The listener attached to it is given this
	 * dialog.
	 */
	private void deleteSelected() {
		if(selectedCount > 0){
			if(allSelected){
				//全选删除
				clearAllPending = true ;
				confirmDialog = new NotifyDialogTwoButtom(
						activity, "确认清空播放历史记录吗?"
						);
			}else{
				confirmDialog = new NotifyDialogTwoButtom(
						activity, "确认删除所选播放历史记录吗?");
				clearAllPending = false ;
			}
			confirmDialog.setListener(new HistoryDeleteConfirmListener(this));
			mFragmentHelper.showDialog(null, confirmDialog) ;
		}
		showToast("删除记录");
	}

	/**
	 * Hides the login row and edit button, shows the edit bar, and turns pull-to-refresh off while
	 * editing.
	 */
	final void enterEditMode(){
		loginLayout.setVisibility(View.GONE);
		editRoot.setVisibility(View.VISIBLE);
		editText.setVisibility(View.GONE);
		isEditing = true ;
		
		// 初始化状态
		selectedCount = 0 ;
		updateSelectionUi(selectedCount) ;
		// updateSelectionUi(0) sets allSelected to true when recordCount is 0. These two lines
		// force the non-selected state back afterwards.
		allSelected = false ;
		selectText.setText("全选");
		refreshView.setPullToRefreshEnabled(false);
	}
	
	private void onEditClicked() {
		enterEditMode() ;
		// Redraws the rows after isEditing has been set.
		this.recordAdapter.notifyDataSetChanged();
		showToast("编辑记录");
	}

	/**
	 * Logged-in users get the login row as INVISIBLE, which keeps its space, and get
	 * pull-to-refresh back. Logged-out users see the login row, and pull-to-refresh stays as it
	 * was.
	 */
	private void exitEditMode() {
		if (LoginHelper.getInstance().isLoginSuccess())
		{
			loginLayout.setVisibility(View.INVISIBLE);
			this.refreshView.setPullToRefreshEnabled(true);
		}
		else
		{
			loginLayout.setVisibility(View.VISIBLE);
		}
	
		editRoot.setVisibility(View.GONE);
		// The edit button comes back only when there are records. Otherwise it is INVISIBLE rather
		// than GONE.
		if(records != null && records.size()>0){
			editText.setVisibility(View.VISIBLE);
		}else{
			editText.setVisibility(View.INVISIBLE);
		}
		isEditing = false ;
		
		// 重置状态
		allSelected = false ;
		clearSelection() ;
		selectedCount = 0 ;
		this.recordAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 弹出登录对话框
	 */
	private void showLoginDialog() {
		// The login result and the login dialog's own dismissal are both routed to listener
		// objects built with this dialog.
		final LoginDialog login = new LoginDialog(activity, mFragmentHelper);
		login.setOnLoginListener(new LoginResultListener(this));
		login.setOnDismissListener(new KeyboardHideDismissListener(this));
		mFragmentHelper.showDialog(null, login);
	}

	@Override
	public void dismiss() {
		// The base dismiss runs first. The static flag and the selections are then reset, so a
		// later instance does not start in edit mode. The registered listener is called last.
		super.dismiss();
		
		isEditing = false ;
		clearSelection() ;
		
		if (this.dismissListener != null) {
			this.dismissListener.dismiss();
		}
	}

	/**
	 * Called from dismiss after the dialog has closed and the edit state has been reset.
	 */
	public interface OnDismissListener {
		void dismiss();
	}

	@Override
	public void onCloudSyncFinish() {
		// Ends the refresh spinner and reads the database again, which again ends in dispRecord or
		// dispNoData.
		refreshView.onRefreshComplete() ;
		recordPresenter.getRecordFromDB() ;
	}

	@Override
	public void showToast(String msg) {
	}
	
}

/*
 * Shows the user's stored Subscribe records in a two-column pull-to-refresh grid, with a title bar
 * that is inflated separately and placed into a container supplied by the host. initData asks the
 * presenter to load records from the database, and onYuYueDataChanged receives a list and switches
 * between the grid and a no-data layout; a finished cloud sync reads the database again. In edit
 * mode the adapter tracks which items are selected, and refreshEditState keeps the select-all box,
 * the delete button and the count text in step with that selection. Pull-to-refresh is on only
 * while logged in and not editing; initView enables it on login alone, while later paths also
 * require a non-empty list.
 */
package wd.android.app.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Subscribe;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.helper.LoginHelper;
import wd.android.app.presenter.MineYuYuePresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.MineYuYueFragmentAdapter2;
import wd.android.app.ui.fragment.dialog.LoginDialog;
import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;
import wd.android.app.ui.interfaces.IMineYuYueView;
import wd.android.custom.view.MyItemDecoration;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class MineYuYueFragment extends MyBaseFragment implements IMineYuYueView, View.OnClickListener {
	/**
	 * Wrapper view that owns the pull gesture; recyclerView is the inner list it exposes through
	 * getRefreshableView.
	 */
	PullToRefreshRecyclerView refreshRecyclerView;
	private RecyclerView recyclerView;
	MineYuYuePresenter presenter;
	MineYuYueFragmentAdapter2 adapter;
	private LinearLayout noDataLayout;
	private FrameLayout contentFrame;
	private RelativeLayout container;
	private View titleView;
	private RelativeLayout titleContainer;
	private ImageView noDataImage;
	private TextView noDataText1;
	private TextView noDataText2;
	// 登录Layout
	LinearLayout loginLayout;
	private TextView loginText;
	private TextView loginText2;

	// 是否是编辑模式
	private boolean editing = false;
	/**
	 * Set by refreshEditState: true only when the selected count equals the item count, which
	 * includes zero items with zero selected.
	 */
	boolean allSelected = false;

	// /编辑模式下，取消，删除按钮布局
	LinearLayout editLayout;
	CheckBox selectAllBox;
	TextView deleteButton;
	TextView cancelButton;
	// 标题
	TextView title;
	// 编辑按钮
	TextView editButton;
	// 数目布局
	TextView recyclerTitle;
	TextView recyclerTitle2;
	LinearLayout numLayout;
	NotifyDialogTwoButtom notifyDialog;
	/**
	 * Created in the constructor, so it exists before any view; initData posts a delayed message
	 * to it and onDestroyView cancels pending ones.
	 */
	Handler handler;
	/**
	 * Message code used both to post in initData and to cancel in onDestroyView; no statement in
	 * this class assigns it, so here it is 0. Both sites must use the same value or the cancel
	 * misses the pending message.
	 */
	int messageId;

	/**
	 * May be null after the no-argument constructor; initView then falls back to the hosting
	 * activity before inflating the title bar.
	 */
	Context context;

	/**
	 * Leaves context and container null, so the title bar is later inflated and bound but never
	 * attached anywhere.
	 */
	public MineYuYueFragment() {
		this(null, null);
	}

	/**
	 * container has all of its children removed in initView before the title bar is added, so it
	 * should hold nothing else this screen needs.
	 */
	public MineYuYueFragment(FragmentActivity context, RelativeLayout container){
		handler = new MineYuYueCloudSyncHandler(this);
		this.context = context;
		this.container = container;
	}

	/**
	 * Scales fixed design sizes to the screen with ScreenUtils.toPx, for example a title bar
	 * height of 88 and title text of 44, editing each view's existing LayoutParams object in
	 * place. Each cast must match that view's parent layout type in the XML or a
	 * ClassCastException is thrown. It must run after bindViews and the lookups in initView,
	 * because every field it touches is null before then.
	 */
	private void resizeViews() {
		RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) titleContainer.getLayoutParams();
		relativeLayout.height = ScreenUtils.toPx(88 );
		relativeLayout.width = LinearLayout.LayoutParams.MATCH_PARENT;
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(44));
		editButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));
		RelativeLayout.LayoutParams editButtonLayoutParams = (RelativeLayout.LayoutParams) editButton.getLayoutParams();
		editButtonLayoutParams.rightMargin = ScreenUtils.toPx(40);

		// /编辑模式下，取消，删除按钮布局
		RelativeLayout.LayoutParams editLayoutParams = (RelativeLayout.LayoutParams) editLayout.getLayoutParams();
		editLayoutParams.rightMargin = ScreenUtils.toPx(75);

		deleteButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));

		selectAllBox.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));
		LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) selectAllBox.getLayoutParams();
		layoutParams4.rightMargin = ScreenUtils.toPx(82);

		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
		layoutParams5.rightMargin = ScreenUtils.toPx(82);

		LinearLayout.LayoutParams loginLayoutLayoutParams = (LinearLayout.LayoutParams) loginLayout.getLayoutParams();
		loginLayoutLayoutParams.topMargin = ScreenUtils.toPx(40);
		loginLayoutLayoutParams.bottomMargin = ScreenUtils.toPx(46);

		loginText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
		loginText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
		LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) loginText.getLayoutParams();
		layoutParams2.rightMargin = ScreenUtils.toPx(16);

		LinearLayout.LayoutParams numLayoutLayout = (LinearLayout.LayoutParams) numLayout.getLayoutParams();
		numLayoutLayout.leftMargin = ScreenUtils.toPx(100);
		numLayoutLayout.bottomMargin = ScreenUtils.toPx(60);
		numLayoutLayout.topMargin = ScreenUtils.toPx(30);

		recyclerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
		recyclerTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

		LinearLayout.LayoutParams contentFrameLayoutParams = (LinearLayout.LayoutParams) contentFrame.getLayoutParams();
		contentFrameLayoutParams.leftMargin = ScreenUtils.toPx(100);
		contentFrameLayoutParams.rightMargin = ScreenUtils.toPx(100);

		FrameLayout.LayoutParams noDataLayoutLayoutParams = (FrameLayout.LayoutParams) noDataLayout.getLayoutParams();

		LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
		layoutParams3.width = ScreenUtils.toPx(274);
		layoutParams3.height = ScreenUtils.toPx(260);

		noDataText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
		LinearLayout.LayoutParams noDataText1LayoutParams = (LinearLayout.LayoutParams) noDataText1.getLayoutParams();
		noDataText1LayoutParams.bottomMargin = ScreenUtils.toPx(20);

		noDataText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
	}

	/**
	 * 初始化标题栏与数目布局的控件
	 */
	private void bindViews(View view) {
		// numLayout and the recycler titles come from the fragment's own view, while the other
		// controls are looked up in titleView, which must therefore be inflated before this runs.
		numLayout = UIUtils.findView(view,R.id.yuyue_num_ll);
		title = UIUtils.findView(titleView,R.id.yuyue_title);
		editButton = UIUtils.findView(titleView,R.id.yueyue_title_edit);
		editLayout = UIUtils.findView(titleView,R.id.yuyue_edit_ll);
		selectAllBox = UIUtils.findView(titleView,R.id.yueyue_title_selectall);
		deleteButton = UIUtils.findView(titleView,R.id.yueyue_title_delete);
		cancelButton = UIUtils.findView(titleView,R.id.yueyue_title_cancle);
		recyclerTitle = UIUtils.findView(view,R.id.yuyue_reccyleview_title);
		recyclerTitle2 = UIUtils.findView(view,R.id.yuyue_reccyleview_title2);
		editButton.setOnClickListener(new MineYuYueBackClickListener(this));
		selectAllBox.setOnClickListener(new MineYuYueSelectAllListener(this));
		deleteButton.setOnClickListener(new MineYuYueDeleteClickListener(this));
		cancelButton.setOnClickListener(new MineYuYueButtonClickListener(this));
	}



	/**
	 * 进入编辑模式
	 */
	final void enterEditMode() {
		// Pull-to-refresh is turned off first so a pull cannot start a refresh while items are
		// being selected; refreshEditState then sets the labels from the adapter's current
		// selection before the adapter switches its items to edit rendering.
		editing = true;
		refreshRecyclerView.setPullToRefreshEnabled(false);
		editLayout.setVisibility(View.VISIBLE);
		editButton.setVisibility(View.GONE);
		refreshEditState();
		adapter.setIsEdit(true);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 进入非编辑模式
	 */
	final void exitEditMode() {
		editing = false;
		// Refresh comes back only when logged in and the list has items; otherwise it stays
		// disabled as enterEditMode left it.
		if(LoginHelper.getInstance().isLoginSuccess()){
			if(adapter!=null&&adapter.getItemCount()>0){
				refreshRecyclerView.setPullToRefreshEnabled(true);
			}
		}
		editLayout.setVisibility(View.GONE);
		// With an empty list the edit button stays hidden, since there is nothing to edit.
		if(adapter!=null&&adapter.getItemCount()>0){
			editButton.setVisibility(View.VISIBLE);
		}
		adapter.setIsEdit(false);
		adapter.setSelectAll(false);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 删除，取消按钮样式随选中个数的改变而变化
	 */
	final void refreshEditState() {
		if (adapter != null) {
			// Three cases by selection count, e.g. with 5 items: 5 selected takes the all-selected
			// branch and shows 删除(5); 0 selected gives a gray, unclickable 删除; 2 selected gives
			// 删除(2) in blue. With 0 items and 0 selected the first branch wins because 0 equals 0,
			// and the empty-list block below then hides the edit controls.
			if (adapter.getItemCount() == adapter.getSeltetedNum()) {
				allSelected = true;
				selectAllBox.setText("取消全选");
				// Marking the adapter as select-all here keeps its flag in step when the user has
				// ticked every item one by one.
				adapter.setSelectAll(true);
				adapter.notifyDataSetChanged();
				deleteButton.setText("删除(" + adapter.getSeltetedNum() + ")");
				deleteButton.setClickable(true);
				// getActivity() is dereferenced in each branch, so this method must only run while
				// the fragment is attached.
				deleteButton.setTextColor(getActivity().getResources().getColor(R.color.blue));
			} else if (adapter.getSeltetedNum() < 1) {
				allSelected = false;
				selectAllBox.setText("全选");
				deleteButton.setText("删除");
				deleteButton.setClickable(false);
				deleteButton.setTextColor(getActivity().getResources().getColor(R.color.gray));
				adapter.setSelectAll(false);
				adapter.notifyDataSetChanged();
			} else {
				allSelected = false;
				selectAllBox.setText("全选");
				deleteButton.setClickable(true);
				deleteButton.setText("删除(" + adapter.getSeltetedNum() + ")");
				deleteButton.setTextColor(getActivity().getResources().getColor(R.color.blue));
			}
			// An empty list, e.g. after every item is deleted, shows the no-data layout and takes
			// the adapter out of edit mode; editLayout becomes INVISIBLE, so it still keeps its
			// space in the title bar.
			if (adapter.getItemCount() == 0) {
				noDataLayout.setVisibility(View.VISIBLE);
				editLayout.setVisibility(View.INVISIBLE);
				numLayout.setVisibility(View.GONE);
				adapter.setIsEdit(false);
			}
			// The count text is rewritten on every call, whichever branch ran above.
			recyclerTitle.setText("已预约" + adapter.getItemCount() + "个节目");
		}
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		// A presenter passed in is reused and rebound to this view through setParam; it must be a
		// MineYuYuePresenter or the cast throws. Otherwise a new one is created.
		if (presenter == null) {
			this.presenter = new MineYuYuePresenter(this);
		} else {
			this.presenter = (MineYuYuePresenter) presenter;
			this.presenter.setParam(this);
		}
		return this.presenter;
	}

	@Override
	public int getRootViewId() {
		return R.layout.mine_yuyue_fragment;
	}

	@Override
	public void initData(Bundle bundle) {
		// 从数据库加载数据
		presenter.getYuYueFromDB();
		// Schedules a single message 60000 ms later; what it triggers is up to the handler, and it
		// is removed in onDestroyView if still pending.
		handler.sendEmptyMessageDelayed(messageId, 60000);
	}

	@Override
	public void initView(View view, Bundle bundle) {
		if (context == null) {
			context = getActivity();
		}
		// Inflated with no parent, so the root's layout_ attributes from the XML are ignored and
		// addView gives it default layout params.
		titleView = LayoutInflater.from(context).inflate(R.layout.layout_yuyue_title, null);
		if(container!=null) {
			container.removeAllViews();
			container.addView(titleView);
		}
		bindViews(view);
		noDataImage = UIUtils.findView(view,R.id.yuyue_no_data_img);
		noDataText1 = UIUtils.findView(view,R.id.yuyue_no_data_tv1);
		noDataText2 = UIUtils.findView(view,R.id.yuyue_no_data_tv2);
		contentFrame = UIUtils.findView(view,R.id.yuyue_fl);
		titleContainer = UIUtils.findView(titleView,R.id.yuye_title_ll);
		loginLayout = UIUtils.findView(view,R.id.fagment_yuyue_login_ll);
		loginText = UIUtils.findView(view,R.id.yuyue_login);
		loginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		loginText.getPaint().setAntiAlias(true);
		loginText2 = UIUtils.findView(view,R.id.yuyue_login2);
		loginText.setOnClickListener(this);
		noDataLayout = UIUtils.findView(view,R.id.yuyue_no_data);
		refreshRecyclerView = UIUtils.findView(view,R.id.recycler_view);
		recyclerView = refreshRecyclerView.getRefreshableView();

		// 设置layoutmanger
		GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(manager);
		// 设置分隔线
		recyclerView.addItemDecoration(new MyItemDecoration(75, 60, 2));
		// 设置适配器
		adapter = new MineYuYueFragmentAdapter2(getActivity());
		recyclerView.setAdapter(adapter);
		// Logged-out users see the login prompt and cannot pull to refresh; when logged in,
		// refresh is enabled here even before any data has loaded.
		if(LoginHelper.getInstance().isLoginSuccess()){
			loginLayout.setVisibility(View.GONE);
			refreshRecyclerView.setPullToRefreshEnabled(true);
		}else {
			loginLayout.setVisibility(View.VISIBLE);
			refreshRecyclerView.setPullToRefreshEnabled(false);
		}
		refreshRecyclerView.setOnRefreshListener(new MineYuYueRefreshListener(this));
		adapter.setOnItemClickListener(new MineYuYueItemClickListener(this));
		resizeViews();
	}

	private void showLoginDialog() {
		LoginDialog loginDialog = new LoginDialog(getActivity(), mFragmentHelper);
		loginDialog.setOnLoginListener(new MineYuYueLoginListener(this));
		mFragmentHelper.showDialog(null, loginDialog);
	}

	@Override
	public void onClick(View view) {
		// The enter and exit trace calls must stay paired, so a return added inside the switch
		// would skip the exit call. Only the login link is routed here; the other controls have
		// their own listener objects.
		NBSEventTraceEngine.onClickEventEnter(view, this);
		switch (view.getId()) {

			case R.id.yuyue_login:
				showLoginDialog();
				break;

		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void onCloudSyncFinish() {
		// Stops the refresh indicator, then reads the database again so the grid shows what the
		// sync stored, and makes the edit button clickable again.
		refreshRecyclerView.onRefreshComplete();
		presenter.getYuYueFromDB();
		editButton.setClickable(true);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels the delayed message from initData so it is not delivered after the view is gone.
		handler.removeMessages(messageId);

	}

	@Override
	public void onResume() {
		// Reapplies the mode kept in the editing flag, so returning to the fragment restores
		// either the edit or the normal layout.
		if (editing) {
			enterEditMode();
		} else {
			exitEditMode();
		}

		// Login state is read again on every resume, so refresh becomes available once the user is
		// logged in and items exist; refreshEditState then redoes the labels and count.
		if(adapter!=null){
			if(LoginHelper.getInstance().isLoginSuccess()&&adapter!=null&&adapter.getItemCount()>0){
				refreshRecyclerView.setPullToRefreshEnabled(true);
			}
			refreshEditState();
		}

		super.onResume();
	}

	@Override
	public void onYuYueDataChanged(List<Subscribe> data) {
		// A non-empty list shows the grid and count; null or empty shows the no-data layout and
		// hides the edit button. The adapter is given data in both cases.
		if (data != null && data.size() >= 1) {
			noDataLayout.setVisibility(View.GONE);
			if (LoginHelper.getInstance().isLoginSuccess()) {
				refreshRecyclerView.setPullToRefreshEnabled(true);
			}
			refreshRecyclerView.setVisibility(View.VISIBLE);
			numLayout.setVisibility(View.VISIBLE);
			// While the adapter is in edit mode the edit button stays hidden, because editLayout
			// is shown in its place.
			if (!adapter.getIsEdit()) {
				editButton.setVisibility(View.VISIBLE);
			}
			recyclerTitle.setText("已预约" + data.size() + "个节目");
		} else {
			noDataLayout.setVisibility(View.VISIBLE);
			refreshRecyclerView.setPullToRefreshEnabled(false);
			numLayout.setVisibility(View.GONE);
			editButton.setVisibility(View.GONE);
		}
		adapter.setData(data);
		adapter.notifyDataSetChanged();

	}

}

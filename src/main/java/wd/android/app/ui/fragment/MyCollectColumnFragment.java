/*
 * Shows the user's stored Collect records in a three-column pull-to-refresh grid loaded through
 * the presenter from the database. Its view-interface methods toggle edit mode and select-all,
 * return the current selection, and open a confirm dialog before deletion. Changes are reported
 * outward through ColumnFragmentListener, which gets selected and total counts, and through the
 * static no-data calls on MyCollectFragment. An optional OnRefreshListener is told when a cloud
 * sync ends.
 */
package wd.android.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;

import wd.android.app.helper.LoginHelper;
import wd.android.app.presenter.MyCollectPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.CollectColumnAdapter2;
import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;
import wd.android.app.ui.interfaces.IMyCollectView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class MyCollectColumnFragment extends MyBaseFragment implements IMyCollectView {
	private Context context;
	private FrameLayout columnFrame;
	PullToRefreshRecyclerView refreshRecyclerView;
	private RecyclerView recyclerView;

	CollectColumnAdapter2 adapter;
	MyCollectPresenter presenter;
	private GridLayoutManager layoutManager;
	/**
	 * Kept across pauses so onResume can reapply it; forced back to false when setEditStatus runs
	 * before the adapter exists.
	 */
	private boolean editStatus = false;
	private boolean selectAll = false;
	/**
	 * onResume and setSelectAll call it without a null check, so it must be set before either runs
	 * with an adapter present.
	 */
	ColumnFragmentListener columnListener;
	IMyCollectView.OnRefreshListener refreshListener;

	private NotifyDialogTwoButtom deleteDialog;

	private RelativeLayout noDataLayout;
	private ImageView noDataImage;
	private TextView noDataText;
	private TextView noDataText2;

	/**
	 * context is used only for the delete dialog; when it is null, as with the no-argument
	 * constructor, delete falls back to the hosting activity.
	 */
	public MyCollectColumnFragment(Context context) {
		this.context = context;
	}

	public MyCollectColumnFragment() {
	}

	/**
	 * Scales design sizes with ScreenUtils.toPx, e.g. side margins of 70 for the grid frame and
	 * text sizes of 48 and 36 for the no-data texts; each cast assumes that parent layout type in
	 * the XML.
	 */
	private void resizeViews() {
		LinearLayout.LayoutParams columnFrameLayoutParams = (LinearLayout.LayoutParams) columnFrame.getLayoutParams();
		columnFrameLayoutParams.leftMargin = ScreenUtils.toPx(70);
		columnFrameLayoutParams.rightMargin = ScreenUtils.toPx(70);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) noDataImage.getLayoutParams();
		layoutParams.height = ScreenUtils.toPx(274);
		layoutParams.width = ScreenUtils.toPx(260);

		noDataText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48 ));
		noDataText2.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));
		RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) noDataText2.getLayoutParams();
		layoutParams2.topMargin = ScreenUtils.toPx(20);
	}

	@Override
	public void delete() {
		if (adapter != null) {
			// Only opens the confirm dialog; what happens after confirmation is left to
			// CollectColumnConfirmListener.
			deleteDialog = new NotifyDialogTwoButtom(context != null ? context : getActivity(), "确认删除所选收藏记录吗?");
			deleteDialog.setListener(new CollectColumnConfirmListener(this));
			mFragmentHelper.showDialog(null, deleteDialog);
		}
	}

	@Override
	public void dispCollecData(List<Collect> collects) {
		// Refresh is turned on only for a logged-in user; the no-data view is hidden before the
		// new list replaces the adapter's data.
		if(LoginHelper.getInstance().isLoginSuccess()){
			refreshRecyclerView.setPullToRefreshEnabled(true);
		}
		MyCollectFragment.dimissNoDataView();
		adapter.setData(collects);
		adapter.notifyDataSetChanged();

	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		// Always builds a new presenter and ignores the one passed in.
		this.presenter = new MyCollectPresenter(this);
		return this.presenter;
	}

	@Override
	public int getRootViewId() {
		return R.layout.fragment_mycollect_column;
	}

	@Override
	public List<Collect> getSelectList() {
		return adapter.getSelectList();
	}

	@Override
	public int getSelectedNum() {
		return adapter.getSelectedNum();
	}

	@Override
	public void initData(Bundle bundle) {
		presenter.getCollectColumnFromDB();

	}

	@Override
	public void initView(View view, Bundle bundle) {
		columnFrame = UIUtils.findView(view,R.id.colum_collect_fl);
		noDataLayout = UIUtils.findView(view,R.id.collect_nodata_rl);
		noDataImage = UIUtils.findView(view,R.id.collect_nodata_img);
		noDataText = UIUtils.findView(view,R.id.collect_nodata_tv);
		noDataText2 = UIUtils.findView(view,R.id.collect_nodata_tv2);
		refreshRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.collect_live_pullrecyleview);
		recyclerView = refreshRecyclerView.getRefreshableView();
		layoutManager = new GridLayoutManager(getContext(), 3);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new CollectColumnAdapter2(getActivity());
		recyclerView.setAdapter(adapter);
		if(LoginHelper.getInstance().isLoginSuccess()){
			refreshRecyclerView.setPullToRefreshEnabled(true);
		}else {
			refreshRecyclerView.setPullToRefreshEnabled(false);
		}
		refreshRecyclerView.setOnRefreshListener(new CollectColumnRefreshListener(this));
		adapter.setOnEditListener(new CollectColumnEditListener(this));
		resizeViews();
	}

	@Override
	public void onCloudSyncFinish() {
		refreshRecyclerView.onRefreshComplete();
		// Stops the indicator and reads the database again; the optional refreshListener is told
		// afterwards, so its owner learns the sync has finished.
		presenter.getCollectColumnFromDB();
		if (refreshListener != null) {
			refreshListener.onFinsh();
		}
	}

	@Override
	public void onResume() {
		// The else path also checks again whether refresh may be enabled; the listener then gets
		// the current counts so what it shows matches the adapter after the pause.
		if (editStatus) {
			setEditStatus(true);
		}else{
			setEditStatus(false);
			setRefreshAble();
		}
		if (adapter != null) {
			adapter.setEditStatus(editStatus);
			columnListener.getColumnFragment(adapter.getSelectedNum(), adapter.getItemCount());
		}
		// Stops any refresh indicator left running from before the pause.
		refreshRecyclerView.onRefreshComplete();
		super.onResume();
	}

	/**
	 * 设置监听者,以便数据更改时候通知fragment
	 */
	public void setColumnFragmentListener(ColumnFragmentListener columnListener) {
		this.columnListener = columnListener;
	}

	@Override
	public void setEditStatus(boolean status) {
		// Before initView creates the adapter, edit mode cannot be entered, so the flag is forced
		// to false.
		if (adapter != null) {
			editStatus = status;
			adapter.setEditStatus(status);
			adapter.notifyDataSetChanged();

		} else {
			editStatus = false;
		}
	}

	@Override
	public void setIsEditStatus(boolean isEdit) {
		if(adapter!=null){
			// Refresh is allowed only with items present, edit mode off and a logged-in user; any
			// other combination disables it, so entering edit mode always turns it off.
			if(adapter.getItemCount()>0&&!isEdit&&LoginHelper.getInstance().isLoginSuccess()){
				refreshRecyclerView.setPullToRefreshEnabled(true);
			}else{
				refreshRecyclerView.setPullToRefreshEnabled(false);
			}
		}

	}

	@Override
	public void setOnRefreshListener(IMyCollectView.OnRefreshListener listener) {
		refreshListener = listener;
	}

	@Override
	public void setRefreshAble() {
		// Only ever enables refresh and never disables it; setIsEditStatus and showNoData are the
		// paths that turn it off.
		if(LoginHelper.getInstance().isLoginSuccess()&&adapter!=null&&adapter.getItemCount()>0){
			refreshRecyclerView.setPullToRefreshEnabled(true);
		}

	}

	@Override
	public void setSelectAll(boolean status) {
		// The flag is stored even without an adapter, but the adapter and listener are updated
		// only once the adapter exists.
		selectAll = status;
		if (adapter != null) {
			adapter.setSelectedAll(status);
			adapter.notifyDataSetChanged();
			columnListener.getColumnFragment(adapter.getSelectedNum(), adapter.getItemCount());
		}
	}

	@Override
	public void showNoData() {
		// Empties the grid and switches to the no-data view; the listener, if set, is then told so
		// it can dismiss its edit view.
		refreshRecyclerView.setPullToRefreshEnabled(false);
		adapter.clearData();
		MyCollectFragment.showNoDataView();
		if(columnListener!=null){
			columnListener.dismissEditTV();
		}
	}

	@Override
	public void showToast(String text) {
	}


	/**
	 * 回调接口,用于当此fragment数据改变时候通知上一级fragment进行编辑状态变换
	 */
	public interface ColumnFragmentListener {
		/**
		 * Receives the adapter's selected and total counts, e.g. (2, 9) after two of nine items
		 * are picked.
		 */
		void getColumnFragment(int selectNumber, int totalNumber);

		/**
		 * Called from showNoData once the list has been cleared.
		 */
		void dismissEditTV();
	}

}

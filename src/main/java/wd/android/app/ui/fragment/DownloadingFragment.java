package wd.android.app.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.HlsOffline;
import com.telbemex.downloader.AbstractDownloadableVideoItem;
import com.telbemex.downloader.HlsOfflineHelper;

import java.util.List;

import wd.android.app.presenter.DownloadingFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.DownloadingFragmentAdapter;
import wd.android.app.ui.card.DownloadDividerItemDecoration;
import wd.android.app.ui.interfaces.IDownloadingFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * @desc The Fragment is used to display downloading video list. It 
 *     implements the {@link IDownloadingFragmentView} that is used
 *     by the presenter to call the certain methods to display data.
 */
public class DownloadingFragment extends MyBaseFragment implements IDownloadingFragmentView{
	
	private RecyclerView recyclerView;
	private DownloadingFragmentAdapter adapter;
	private LinearLayout noDataLayout;
	private View loadingView;
	private boolean showToUser;
	private boolean atEditStatus;
	private List<HlsOffline> offlineList;
	private OnIsHaveDataListener onIsHaveDataListener;
	private DownloadingFragmentPresenter presenter;
	/**
	 * Read only in initView, which hands it to the adapter; it must be set before initView runs,
	 * or the adapter never receives it.
	 */
	private DownloadingFragmentAdapter.OnDownloadListAdapterListern onDownloadListener;

	private void layoutNoDataView(View rootView) {
		ImageView noDataImage = (ImageView) UIUtils.findView(rootView, R.id.no_data_image);
		LinearLayout.LayoutParams noDataImageLayout = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
		noDataImageLayout.height = ScreenUtils.toPx(286);
		noDataImageLayout.width = ScreenUtils.toPx(286);
		
		TextView noDataHint = (TextView) UIUtils.findView(rootView, R.id.no_data_hint_1);
		noDataHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
		((LinearLayout.LayoutParams) noDataHint.getLayoutParams()).topMargin = ScreenUtils.toPx(37);
		
		noDataHint = (TextView) UIUtils.findView(rootView, R.id.no_data_hint_2);
		noDataHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		((LinearLayout.LayoutParams) noDataHint.getLayoutParams()).topMargin = ScreenUtils.toPx(64);
	}
	
	/**
	 * The list and the no-data layout are mutually exclusive: exactly one of them is shown.
	 */
	private void setNoDataVisible(boolean visible) {
		recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
		noDataLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public List<HlsOffline> delSelectItem() {
		return adapter.delSelectItem();
	}

	@Override
	public void dispLoadingHint() {
		loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		// The passed presenter is ignored. A new one bound to this view is always created and kept
		// for initData, refreshAfterDelete and setShowToUser.
		this.presenter = new DownloadingFragmentPresenter(this);
		return this.presenter;
	}

	@Override
	public int getRootViewId() {
		return R.layout.fragment_downloaded;
	}

	@Override
	public void hideLoadingHint() {
		// INVISIBLE keeps the loading view's space in the layout, unlike GONE.
		loadingView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		presenter.getDownloadingVideoList();
	}

	@Override
	public void initView(View rootView, Bundle savedInstanceState) {
		this.noDataLayout = (LinearLayout) UIUtils.findView(rootView, R.id.no_data);
		this.loadingView = UIUtils.findView(rootView, R.id.loading_view);
		this.recyclerView = (RecyclerView) UIUtils.findView(rootView, R.id.recycler_view);
		this.recyclerView.setHasFixedSize(true);
		((RelativeLayout.LayoutParams) this.recyclerView.getLayoutParams()).leftMargin = ScreenUtils.toPx(36);
		// Four-column vertical grid.
		final GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
		manager.setOrientation(GridLayoutManager.VERTICAL);
		this.recyclerView.setLayoutManager(manager);
		DownloadDividerItemDecoration itemDecoration = new DownloadDividerItemDecoration();
		itemDecoration.setRight(true);
		this.recyclerView.addItemDecoration(itemDecoration);
		this.adapter = new DownloadingFragmentAdapter(getContext());
		this.adapter.setOnDownloadListAdapterListern(this.onDownloadListener);
		this.recyclerView.setAdapter(this.adapter);
		layoutNoDataView(rootView);
		// The loading hint stays up until onDownloadingVideoList hides it.
		dispLoadingHint();
	}

	@Override
	public void onDownloadingVideoList(List<HlsOffline> offlineList) {
		hideLoadingHint();
		// pauseDownload and resumeDownload iterate this field, so they need a non-null list to
		// have arrived here first.
		this.offlineList = offlineList;
		// Null and empty both count as no data, and the listener is told false.
		if (offlineList == null || offlineList.size() < 1) {
			setNoDataVisible(true);
			if (onIsHaveDataListener != null) {
				onIsHaveDataListener.onIsHaveData(false);
			}
		} else {
			setNoDataVisible(false);
			if (onIsHaveDataListener != null) {
				onIsHaveDataListener.onIsHaveData(true);
			}
		}
		// The adapter receives the list in every case, including null or empty.
		this.adapter.setData(offlineList);
		this.adapter.notifyDataSetChanged();
	}
	
	/**
	 * Pauses every item of the last list from onDownloadingVideoList. Needs that list to be
	 * non-null.
	 */
	public void pauseDownload() {
		for (int i = 0; i < offlineList.size(); i++) {
			HlsOfflineHelper.getInstance().pauseDownloader(offlineList.get(i));
		}
	}
	
	public void refreshAfterDelete() {
		presenter.getDownloadingVideoList();
	}
	
	public void resumeDownload() {
		for (int i = 0; i < offlineList.size(); i++) {
			HlsOfflineHelper.getInstance().startOrResumeDownloader(offlineList.get(i));
		}
	}

	/**
	 * Does nothing before initView has created the adapter.
	 */
	public void setAllSelected(boolean isSelectedAll) {
		if (adapter != null) {
			this.adapter.setSelectAll(isSelectedAll);
			this.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Needs initView to have run first, because the adapter is used without a null check.
	 */
	public void setAtEditStatus(boolean atEditStatus) {
		this.atEditStatus = atEditStatus;
		this.adapter.setEnableEdit(atEditStatus);
		this.adapter.notifyDataSetChanged();
	}
	
	public void setOnDownloadingListAdapterListern(DownloadingFragmentAdapter.OnDownloadListAdapterListern onDownloadListener) {
		this.onDownloadListener = onDownloadListener;
	}
	
	public void setOnIsHaveDataListener(OnIsHaveDataListener onIsHaveDataListener) {
		this.onIsHaveDataListener = onIsHaveDataListener;
	}
	
	/**
	 * Each call reloads the list through the presenter, so it needs the presenter and adapter to
	 * exist.
	 */
	public void setShowToUser(boolean showToUser) {
		this.showToUser = showToUser;
		presenter.getDownloadingVideoList();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void updateItem(HlsOffline offline) {
		if (offline != null) {
			// A completed download leaves this list. Its row is removed and the empty state is
			// re-evaluated. Any other status updates the row in place.
			if (AbstractDownloadableVideoItem.DownloadStatus.COMPLETED.getCode() == offline.getStatus()) {
				int pos = adapter.removeItem(offline);
				// A negative position means the item is not in the adapter, and nothing is
				// changed.
				if (pos >= 0) {
					adapter.notifyItemRemoved(pos);
					if (adapter.getOfflineList() == null || adapter.getOfflineList().size() < 1) {
						setNoDataVisible(true);
						if (onIsHaveDataListener != null) {
							onIsHaveDataListener.onIsHaveData(false);
						}
					} else {
						setNoDataVisible(false);
						if (onIsHaveDataListener != null) {
							onIsHaveDataListener.onIsHaveData(true);
						}
					}
				}
			} else {
				int pos = adapter.updateItem(offline);
				if (pos >= 0) {
					// Rows not currently laid out have no holder, so they are skipped here.
					DownloadingFragmentAdapter.ViewHolder holder = (DownloadingFragmentAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(pos);
					if (holder != null) {
						holder.update(offline);
					}
				}
			}
		}
	}
	
	/**
	 * Told whether the list has any item, after each full load and after a completed item is
	 * removed.
	 */
	public interface OnIsHaveDataListener {
		
		public void onIsHaveData(boolean isHaveData);
	}
}

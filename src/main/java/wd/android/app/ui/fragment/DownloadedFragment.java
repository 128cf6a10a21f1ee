/*
 * Fragment that lists downloaded videos in a four-column grid and shows an empty-state panel
 * instead when there are none. The presenter reloads the list on initData, when the page is shown,
 * on setShowToUser, after deletions and when a download completes. It answers through
 * onDownloadedVideoList, which swaps between grid and panel, tells an optional listener whether
 * data exists and refills the adapter. Edit mode, select-all and deletion of selected items are
 * passed straight to the adapter.
 */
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

import java.util.List;

import wd.android.app.bean.DownloadedInfo;
import wd.android.app.presenter.DownloadedFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.DownloadedFragmentAdapter;
import wd.android.app.ui.card.DividerItemDecoration;
import wd.android.app.ui.card.DownloadDividerItemDecoration;
import wd.android.app.ui.fragment.dialog.OfflineVideoDialog;
import wd.android.app.ui.interfaces.IDownloadedFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class DownloadedFragment extends MyBaseFragment implements IDownloadedFragmentView {
    private RecyclerView recyclerView;
    private DownloadedFragmentAdapter adapter;
    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private OnIsHaveDataListener onIsHaveDataListener;

    /**
     * Created as a field initializer with this fragment, so it is ready when initView gives it to
     * the adapter.
     */
    OfflineVideoDialog.OnDeleteListener onDeleteListener = new OfflineDeleteListener(this);

    /**
     * Sizes are in design units converted with ScreenUtils.toPx. The image is a square of 286
     * units, with hint texts of 48 and 36 units below it.
     */
    private void adjustNoDataLayout(View view) {
        ImageView noDataImage = UIUtils.findView(view, R.id.no_data_image);
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
        imageParams.height = ScreenUtils.toPx(286);
        imageParams.width = ScreenUtils.toPx(286);
        TextView noDataHint1 = UIUtils.findView(view, R.id.no_data_hint_1);
        noDataHint1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
        ((LinearLayout.LayoutParams) noDataHint1.getLayoutParams()).topMargin = ScreenUtils.toPx(37);
        TextView noDataHint2 = UIUtils.findView(view, R.id.no_data_hint_2);
        noDataHint2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        ((LinearLayout.LayoutParams) noDataHint2.getLayoutParams()).topMargin = ScreenUtils.toPx(64);
    }

    private void showEmptyState(boolean showEmpty) {
        recyclerView.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        noDataLayout.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
    }

    private boolean atEditStatus;
    /**
     * Given to the adapter only in initView, so setOnDownloadedListAdapterListern must be called
     * before the view is created.
     */
    private DownloadedFragmentAdapter.OnDownloadedListAdapterListern onDownloadedListAdapterListener;
    private boolean showToUser;


    public List<HlsOffline> delSelectItem() {
        return adapter.delSelectItem();
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        // Ignores any presenter passed in and always creates a new one bound to this fragment.
        presenter = new DownloadedFragmentPresenter(this);
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_downloaded;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.getDownloadedVideoList();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        noDataLayout = UIUtils.findView(view, R.id.no_data);
        noDataImage = UIUtils.findView(view, R.id.no_data_image);
        recyclerView = UIUtils.findView(view, R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DownloadedFragmentAdapter(getContext(), mFragmentHelper);
        adapter.setOnDownloadedListAdapterListern(onDownloadedListAdapterListener);
        adapter.setOnDeleteListener(onDeleteListener);
        ((RelativeLayout.LayoutParams)recyclerView.getLayoutParams()).leftMargin = ScreenUtils.toPx(36);
        // Item spacing is 40 units converted to pixels, with right-side spacing switched on.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ScreenUtils.toPx(40), 1);
        dividerItemDecoration.setRight(true);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.addItemDecoration(new DownloadDividerItemDecoration());
        recyclerView.setAdapter(adapter);
        adjustNoDataLayout(view);
    }

    DownloadedFragmentPresenter presenter;

    @Override
    public void onDownloadedVideoList(List<DownloadedInfo> data, List<HlsOffline> offlineList) {
        // Null and empty data both count as no data. The adapter still receives the value as
        // given.
        if (data == null || data.size() < 1) {
            showEmptyState(true);
            if (onIsHaveDataListener != null) {
                onIsHaveDataListener.onIsHaveData(false);
            }
        } else {
            showEmptyState(false);
            if (onIsHaveDataListener != null) {
                onIsHaveDataListener.onIsHaveData(true);
            }
        }
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onShowToUser() {
        super.onShowToUser();
        // Reloads the list each time the page becomes visible.
        presenter.getDownloadedVideoList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads the whole list rather than removing single items. updateItem reuses this method.
     */
    public void refreshAfterDelete() {
        presenter.getDownloadedVideoList();
    }

    public void setAllSelected(boolean isAllSelected) {

        // Guarded because it can be called before initView creates the adapter. setAtEditStatus
        // and setShowToUser have no such guard and need the adapter and presenter to exist.
        if (adapter != null) {
            adapter.setSelectAll(isAllSelected);
            adapter.notifyDataSetChanged();
        }

    }

    public void setAtEditStatus(boolean isAtEditStatus) {

        atEditStatus = isAtEditStatus;
        adapter.setEnableEdit(isAtEditStatus);
        adapter.notifyDataSetChanged();
    }

    public void setOnDownloadedListAdapterListern(DownloadedFragmentAdapter.OnDownloadedListAdapterListern onDownloadedListAdapterListern) {
        this.onDownloadedListAdapterListener = onDownloadedListAdapterListern;
    }

    public void setOnIsHaveDataListener(OnIsHaveDataListener onIsHaveDataListener) {
        this.onIsHaveDataListener = onIsHaveDataListener;
    }

    public void setShowToUser(boolean showToUser) {
        this.showToUser = showToUser;
        presenter.getDownloadedVideoList();
        adapter.notifyDataSetChanged();
    }

    public void updateItem(HlsOffline myDownload) {
        if (myDownload == null) {
            return;
        }
        // Only a completed download triggers a reload. Other status changes are ignored here.
        if (AbstractDownloadableVideoItem.DownloadStatus.COMPLETED.getCode() == myDownload.getStatus()) {
            refreshAfterDelete();
        }
    }

    /**
     * Tells the host whether the latest load returned any items.
     */
    public interface OnIsHaveDataListener {
        void onIsHaveData(boolean isHaveData);
    }
}

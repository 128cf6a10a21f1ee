/*
 * Shows the same four-column episode grid, but the item list and the selected id arrive through
 * the arguments Bundle written by newInstance. initView creates the RecyclerView, the adapter and
 * its click listener, and also attaches any scroll listener set beforehand. initData then reads
 * the arguments and fills the adapter, so it relies on initView having run first. setVodId later
 * changes the highlighted id on the live adapter.
 */
package wd.android.app.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.solnemex.R;

import java.io.Serializable;
import java.util.List;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoSetMenuDialogXuanjiFragmentAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * 开始加载时或需要刷新时的选集列表
 *
 */
public class VideoSetMenuDialogXuanjiFragment2 extends VodMenuChildFragment {

    private RecyclerView recyclerView;
    private VideoSetMenuDialogXuanjiFragmentAdapter adapter;

    private VideoSetMenuDialogXuanjiFragmentAdapter.OnVodMenuXuanjiFragmentAdapterListener adapterListener = new VideoSetMenuXuanjiFragment2ItemListener(this);
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * The list is stored under "accountData" and the id under "bindType", and initData reads them
     * back with those keys. The cast throws ClassCastException if the List implementation is not
     * Serializable.
     */
    public static VideoSetMenuDialogXuanjiFragment2 newInstance(List<VideoSetCardComInfo> data,
                                                                String vid) {
        VideoSetMenuDialogXuanjiFragment2 fragment = new VideoSetMenuDialogXuanjiFragment2();

        Bundle args = new Bundle();
        args.putSerializable("accountData", (Serializable) data);
        args.putString("bindType", vid);
        fragment.setArguments(args);

        return fragment;
    }

    public VideoSetMenuDialogXuanjiFragment2() {
        super();
    }

    @Override
    public BasePresenter getPresenter(BasePresenter iPresenter) {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_vod_menu_xuanji_grid;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // getArguments() is null unless the fragment was made with newInstance, and this line
        // would then throw NullPointerException.
        List<VideoSetCardComInfo> data = (List<VideoSetCardComInfo>) getArguments().getSerializable(
                "accountData");

        String vid = getArguments().getString("bindType");

        // Uses the adapter created in initView.
        adapter.setVodId(vid);
        adapter.setData(data);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) UIUtils.findView(contentView, R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoSetMenuDialogXuanjiFragmentAdapter(mActivity);
        adapter.setOnVodMenuXuanjiFragmentAdapterListener(adapterListener);

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childCount = parent.getAdapter().getItemCount();
                int childPosition = parent.getChildAdapterPosition(view);
                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                int spanCount = layoutManager.getSpanCount();
                // Same spacing as the first grid. With base b = 40 and 4 columns, column 0 gets
                // left 40 and right 10, column 2 gets 20 and 30, and so every column ends up the
                // same width.
                int columnIndex = childPosition % spanCount;

                int base = ScreenUtils.toPx(40);
                outRect.left = (base - columnIndex * base / spanCount);
                outRect.right = (columnIndex + 1) * base / spanCount;
                if (childPosition < spanCount) {// 第一行top
                    outRect.top = ScreenUtils.toPx(36);
                }
                // Last-row test: with 6 items, 6 % 4 = 2, so positions 4 and 5 get the 72 bottom.
                // With 4 items the remainder is 0, so positions 0 to 3 get it.
                if (childPosition >= childCount
                        - (childCount % spanCount == 0 ? spanCount : childCount % spanCount)) {
                    outRect.bottom = ScreenUtils.toPx(72);
                } else {
                    outRect.bottom = ScreenUtils.toPx(base);
                }
            }
        });
        // The scroll listener is attached only when setOnScrollListener ran before initView.
        // Calling it later just stores the listener.
        if (scrollListener != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Needs initView to have created adapter, otherwise this throws NullPointerException.
     */
    public void setVodId(String vodId) {
        adapter.setVodId(vodId);
        adapter.notifyDataSetChanged();
    }

}

/*
 * Shows a four-column vertical grid of episode items taken from the RecycleViewItemData passed to
 * the constructor, with item clicks going to a VideoSetMenuXuanjiFragmentItemListener. initView
 * sets up the RecyclerView, its grid manager and spacing. initData then builds the adapter from
 * the current vodId and the bean list, so setVodId only affects the first display if it is called
 * before initData. As an Observer, update pushes a new id string from a VideoSetDetailInfo
 * observable into the existing adapter and redraws it.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.solnemex.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoSetMenuDialogXuanjiFragmentAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * Description：开始加载时或需要刷新时的选集列表
 */
@SuppressLint("ValidFragment")
public class VideoSetMenuDialogXuanjiFragment extends VodMenuChildFragment implements Observer {

    private RecyclerView recyclerView;

    private RecycleViewItemData itemData;
    private VideoSetMenuDialogXuanjiFragmentAdapter adapter;
    private String vodId = "";

    /**
     * Built during construction and given this fragment, so the same listener instance serves
     * every adapter this fragment creates.
     */
    private VideoSetMenuDialogXuanjiFragmentAdapter.OnVodMenuXuanjiFragmentAdapterListener adapterListener = new VideoSetMenuXuanjiFragmentItemListener(this);

    public VideoSetMenuDialogXuanjiFragment(RecycleViewItemData itemData) {
        super();
        this.itemData = itemData;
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
        // With no itemData, no adapter is created; update calls then do nothing because adapter
        // stays null.
        if (itemData != null) {
            adapter = new VideoSetMenuDialogXuanjiFragmentAdapter(mActivity);
            adapter.setVodId(vodId);
            // Raw cast: getBean() must return a List, otherwise this throws ClassCastException;
            // recyclerView must already come from initView.
            adapter.setData((List) itemData.getBean());
            adapter.setOnVodMenuXuanjiFragmentAdapterListener(adapterListener);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) UIUtils.findView(contentView, R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @SuppressLint("NewApi")
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childCount = parent.getAdapter().getItemCount();
                int childPosition = parent.getChildAdapterPosition(view);
                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                int spanCount = layoutManager.getSpanCount();
                // Column offsets add up to the same width for every column, so all cells get equal
                // widths. With base b = 40 and 4 spans, column 0 gets left 40 and right 10, column
                // 1 gets 30 and 20, and column 3 gets 10 and 40. Each inner gap is 10 + 30 = 40,
                // the same as the outer edges.
                int columnIndex = childPosition % spanCount;
                int base = ScreenUtils.toPx(40);
                outRect.left = (base - columnIndex * base / spanCount);
                outRect.right = (columnIndex + 1) * base / spanCount;
                // Only the first row (positions 0 to spanCount-1) gets the top margin.
                if (childPosition < spanCount) {//第一行top
                    outRect.top = ScreenUtils.toPx(36);
                }
                // Detects the last row. With 10 items, 10 % 4 = 2 and the row starts at 8, so
                // positions 8 and 9 get the 72 bottom. With 8 items the remainder is 0, so
                // positions 4 to 7 get it.
                if (childPosition >= childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount)) {
                    outRect.bottom = ScreenUtils.toPx(72);
                } else {
                    outRect.bottom = ScreenUtils.toPx(base);
                }
            }
        });
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void update(Observable o, Object arg) {

        if (o instanceof VideoSetDetailInfo) {
            if (adapter != null) {
                // arg must be a String, otherwise this throws ClassCastException; the item list
                // itself is left as it is.
                adapter.setVodId((String) arg);
                adapter.notifyDataSetChanged();
            }
        }
    }

}

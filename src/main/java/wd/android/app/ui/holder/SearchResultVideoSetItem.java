/*
 * Shows one search-result row holding a play-list set. The constructor looks up the header views,
 * the "more" bar and a nested RecyclerView, gives that inner list a four-column grid and its own
 * adapter, and then resizes everything in screen-scaled pixels. newInstance inflates the row
 * layout and builds the holder, and setData passes each bound list straight to the inner adapter.
 */
package wd.android.app.ui.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.SearchResultPlayListBean;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.SearchResultFragmentAdapter;
import wd.android.util.util.UIUtils;

public class SearchResultVideoSetItem extends RecyclerView.ViewHolder {
    View getMoreLogo;
    TextView getMoreText;
    TextView titleNumView;
    RelativeLayout getMoreLayout;
    RecyclerView bottomRecycler;
    /**
     * Created once per holder in findViews, so a reused row keeps the same inner adapter and only
     * its data changes.
     */
    SearchResultFragmentAdapter adapter;
    TextView geTextView;
    TextView totalText;
    View tiaoView;

    public SearchResultVideoSetItem(View itemView) {
        super(itemView);
        // findViews must run first, because adjustLayout reads the layout params of the fields
        // that findViews fills and would hit null references otherwise.
        findViews(itemView);
        adjustLayout();
    }

    private void adjustLayout() {
        // Each cast assumes the view's parent in search_result_two_layout is that layout type; any
        // other parent makes the cast throw ClassCastException. Sizes are design pixels scaled by
        // ScreenUtils.toPx.
        LinearLayout.LayoutParams tiaoViewParams = (LinearLayout.LayoutParams) tiaoView.getLayoutParams();
        tiaoViewParams.height = ScreenUtils.toPx(40);
        tiaoViewParams.width = ScreenUtils.toPx(11);
        tiaoViewParams.leftMargin = ScreenUtils.toPx(24);
        tiaoViewParams.topMargin = ScreenUtils.toPx(85);
        tiaoViewParams.bottomMargin = ScreenUtils.toPx(16);
        LinearLayout.LayoutParams totalTextParams = (LinearLayout.LayoutParams) totalText.getLayoutParams();
        totalTextParams.leftMargin = ScreenUtils.toPx(16);
        totalTextParams.topMargin = ScreenUtils.toPx(76);
        totalTextParams.bottomMargin = ScreenUtils.toPx(16);
        // COMPLEX_UNIT_PX is used because toPx already returns device pixels; giving them as sp
        // would scale them twice.
        totalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        LinearLayout.LayoutParams titleNumViewParams = (LinearLayout.LayoutParams) titleNumView.getLayoutParams();
        titleNumViewParams.topMargin = ScreenUtils.toPx(76);
        titleNumViewParams.bottomMargin = ScreenUtils.toPx(16);
        titleNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        LinearLayout.LayoutParams geTextViewParams = (LinearLayout.LayoutParams) geTextView.getLayoutParams();
        geTextViewParams.topMargin = ScreenUtils.toPx(76);
        geTextViewParams.bottomMargin = ScreenUtils.toPx(16);
        geTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        LinearLayout.LayoutParams getMoreLayoutParams = (LinearLayout.LayoutParams) getMoreLayout.getLayoutParams();
        getMoreLayoutParams.height = ScreenUtils.toPx(60);
        getMoreLayoutParams.leftMargin = ScreenUtils.toPx(24);
        getMoreLayoutParams.rightMargin = ScreenUtils.toPx(24);
        getMoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        // The logo sits inside the RelativeLayout "more" bar, so its params are RelativeLayout
        // ones, unlike the LinearLayout params above.
        RelativeLayout.LayoutParams getMoreLogoParams = (RelativeLayout.LayoutParams) getMoreLogo.getLayoutParams();
        getMoreLogoParams.height = ScreenUtils.toPx(40);
        getMoreLogoParams.width = ScreenUtils.toPx(40);
    }

    private void findViews(View itemView) {
        getMoreLogo = itemView.findViewById(R.id.getMore_logo);
        getMoreText = (TextView) itemView.findViewById(R.id.getMore);
        tiaoView = UIUtils.findView(itemView, R.id.tiaoView);
        titleNumView = (TextView) itemView.findViewById(R.id.titleNum);
        geTextView = (TextView) UIUtils.findView(itemView, R.id.geTextView);
        totalText = (TextView) UIUtils.findView(itemView, R.id.totalTextView);
        bottomRecycler = (RecyclerView) itemView.findViewById(R.id.bottomResultRecyclerview);
        getMoreLayout = (RelativeLayout) itemView.findViewById(R.id.getMoreRela);
        adapter = new SearchResultFragmentAdapter(itemView.getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 4);
        bottomRecycler.setLayoutManager(gridLayoutManager);
        bottomRecycler.setAdapter(adapter);
    }

    public static RecyclerView.ViewHolder newInstance(LayoutInflater inflate, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
        // only so the root's layout params are resolved against it.
        View itemView = inflate.inflate(R.layout.search_result_two_layout, parent, false);
        return new SearchResultVideoSetItem(itemView);
    }

    public void setData(List<SearchResultPlayListBean> list) {
        adapter.setData(list);
    }
}

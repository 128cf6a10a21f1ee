package wd.android.app.ui.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.SearchResultFragmentChannelBean;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.SearchResultFragmentTopAdapter;
import wd.android.util.util.UIUtils;

public class SearchResultChannelItem extends LinearLayout {
    RecyclerView resultRecycler;
    RelativeLayout getMoreLayout;
    SearchResultFragmentTopAdapter adapter;
    TextView titleNumView, totalTextView, geTextView, getMoreView;
    View getMoreLogo, dividerBar;

    /**
     * All three constructors funnel into initView, so the view is usable however it is created.
     */
    public SearchResultChannelItem(Context context) {
        super(context);
        initView(context);
    }

    public SearchResultChannelItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchResultChannelItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates with this view as the attached root, so the layout's children are added to this
        // LinearLayout. Fields are bound before applyLayout, because applyLayout reads them.
        bindViews(LayoutInflater.from(context).inflate(R.layout.search_result_two_layout, this));
        applyLayout();
    }

    private void applyLayout() {


        // Each cast needs the view's parent in search_result_two_layout to be the matching layout
        // type, or it throws ClassCastException.
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) dividerBar.getLayoutParams();
        lp2.height = ScreenUtils.toPx(40);
        lp2.width = ScreenUtils.toPx(11);
        lp2.leftMargin=ScreenUtils.toPx(24);
        lp2.topMargin = ScreenUtils.toPx(85);
        lp2.bottomMargin = ScreenUtils.toPx(16);

        lp2 = (LinearLayout.LayoutParams) totalTextView.getLayoutParams();
        lp2.leftMargin = ScreenUtils.toPx(16);
        lp2.topMargin = ScreenUtils.toPx(76);
        lp2.bottomMargin = ScreenUtils.toPx(16);
        // Text sizes are given in raw pixels after scaling; the total, number and unit texts all
        // use 40.
        totalTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));


        lp2 = (LinearLayout.LayoutParams) titleNumView.getLayoutParams();
        lp2.topMargin = ScreenUtils.toPx(76);
        lp2.bottomMargin = ScreenUtils.toPx(16);
        titleNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));



        lp2 = (LinearLayout.LayoutParams) geTextView.getLayoutParams();
        lp2.topMargin = ScreenUtils.toPx(76);
        lp2.bottomMargin = ScreenUtils.toPx(16);
        geTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

        // The more-results bar gets a fixed 60-unit height and 24-unit side margins, and its label
        // is 36.
        LinearLayout.LayoutParams lp3= (LinearLayout.LayoutParams) getMoreLayout.getLayoutParams();
        lp3.height = ScreenUtils.toPx(60);
        lp3.leftMargin=ScreenUtils.toPx(24);
        lp3.rightMargin = ScreenUtils.toPx(24);
        getMoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

        RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) getMoreLogo.getLayoutParams();
        lp4.height = ScreenUtils.toPx(40);
        lp4.width = ScreenUtils.toPx(40);

    }

    private void bindViews(View view) {
        getMoreLogo = view.findViewById(R.id.getMore_logo);
        getMoreView = (TextView) view.findViewById(R.id.getMore);
        dividerBar = UIUtils.findView(view, R.id.tiaoView);
        titleNumView =(TextView) view.findViewById(R.id.titleNum);
        geTextView = (TextView) UIUtils.findView(view, R.id.geTextView);
        totalTextView = (TextView) UIUtils.findView(view, R.id.totalTextView);
        resultRecycler = (RecyclerView) view.findViewById(R.id.bottomResultRecyclerview);
        getMoreLayout = (RelativeLayout) view.findViewById(R.id.getMoreRela);
        // The adapter is created once per view, and setData only feeds it new data.
        adapter = new SearchResultFragmentTopAdapter(view.getContext());
        // Results are shown in a grid of four columns.
        resultRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        resultRecycler.setAdapter(adapter);
    }

    /**
     * Forwards the list unchanged to the adapter.
     */
    public void setData(List<SearchResultFragmentChannelBean> data) {
        adapter.setData(data);
    }
}

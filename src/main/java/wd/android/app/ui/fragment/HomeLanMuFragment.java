/*
 * Shows a home-page column as a tab strip over a ViewPager, or as a tap-to-retry placeholder when
 * there are no sub-tabs. initView binds the views, attaches the pager adapter, links the TabLayout
 * to it and sizes everything. initData then asks the presenter for sub-tab data. The presenter
 * calls back the IHomePageLanMuView methods. Items and ad info from dispLanmuJingXianData are
 * buffered in fields and reach the adapter only on the next dispSubTab, so they must arrive before
 * that call to be shown.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.supports.design.widget.TabLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.FilterTabListData;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.presenter.HomePageLanMuPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.HomeLanMuFragmentAdapter;
import wd.android.app.ui.interfaces.IHomePageLanMuView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * Suppresses the lint check on how this fragment is constructed; the no-argument constructor below
 * is the one in use.
 */
@SuppressLint("ValidFragment")
public class HomeLanMuFragment extends HomeFragment implements IHomePageLanMuView {
    /**
     * 栏目ID
     */
    String lanMuId;
    /**
     * 栏目名称
     */
    String lanMuName;

    private LinearLayout tabManagementLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView connectText1;
    private TextView connectText2;
    private View dividerLine;
    private TextView channelText;
    private ImageView tabImage;
    private ImageView lineImage;

    /**
     * Assigned in getPresenter, which passes this fragment in as the presenter's view.
     */
    HomePageLanMuPresenter presenter;
    private HomeLanMuFragmentAdapter adapter;

    List<FilterTabListData> filterTabList;
    boolean isHidden;
    private AdCommonInfo adInfo;

    /**
     * Passed to the pager adapter when it is created in initView.
     */
    public final String iBreadcrumb = "栏目";

    /**
     * Grows with each dispLanmuJingXianData call and is handed whole to the adapter in dispSubTab.
     */
    private List<ItemListInfo> itemList = ObjectUtil.newArrayList();
    private int currentIndex = 0;

    public HomeLanMuFragment() {}

    /**
     * 按屏幕尺寸调整各控件的大小。
     */
    private void applyLayoutSizes() {
        //Tab
        RelativeLayout.LayoutParams tabLayoutParams = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        // Sizes are given in a fixed design unit and converted by ScreenUtils.toPx, so one set of
        // numbers scales to each screen.
        tabLayoutParams.height = ScreenUtils.toPx(104);
        tabLayoutParams.leftMargin = ScreenUtils.toPx(0);
        tabLayout.setSelectedTabIndicatorHeight(ScreenUtils.toPx(4));
        tabLayout.setTabTextSize(ScreenUtils.toPx(40));
        tabLayout.setSelectedTabIndicatorPadding(ScreenUtils.toPx(30));  //线长度
        tabLayout.setTabPaddingStart(ScreenUtils.toPx(60));
        tabLayout.setTabPaddingEnd(ScreenUtils.toPx(60));
        tabLayout.setContentInsetPadding(ScreenUtils.toPx(6),0);
        //栏目管理
        RelativeLayout.LayoutParams tabManagementParams = (RelativeLayout.LayoutParams) tabManagementLayout.getLayoutParams();
        tabManagementParams.height = ScreenUtils.toPx(104);
        tabManagementParams.width = ScreenUtils.toPx(260);
        LinearLayout.LayoutParams tabImageParams = (LinearLayout.LayoutParams) tabImage.getLayoutParams();
        tabImageParams.width = ScreenUtils.toPx(60);
        tabImageParams.height = ScreenUtils.toPx(60);
        //无数据提示文字
        connectText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
        connectText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        LinearLayout.LayoutParams text1params = (LinearLayout.LayoutParams) connectText1.getLayoutParams();
        text1params.bottomMargin = ScreenUtils.toPx(25);
        //没数据图片
        LinearLayout.LayoutParams noDataImageParams = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
        noDataImageParams.width = ScreenUtils.toPx(320);
        noDataImageParams.height = ScreenUtils.toPx(320);
        noDataImageParams.bottomMargin = ScreenUtils.toPx(57);
        //没数据点击更多
        channelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(42));
        LinearLayout.LayoutParams channelTextParams = (LinearLayout.LayoutParams) channelText.getLayoutParams();
        channelTextParams.leftMargin = ScreenUtils.toPx(22);
        //间隔长度
        ViewGroup.LayoutParams lineParams = lineImage.getLayoutParams();
        lineParams.width = ScreenUtils.toPx(20);
        lineParams.height = ScreenUtils.toPx(104);
    }

    @Override
    public void dispLanmuJingXianData(List<ItemListInfo> adapterList, AdCommonInfo adInfo) {
        this.adInfo = adInfo;
        // Appends rather than replaces, so a second delivery adds to the items already held.
        itemList.addAll(adapterList);
    }

    @Override
    public void dispLoadingHint() {
        super.dispLoadingView();

    }

    @Override
    public void dispNoResult() {
        // Swaps the tab area for the no-data layout, whose click listener is set in initView.
        noDataLayout.setVisibility(View.VISIBLE);
        tabManagementLayout.setVisibility(View.GONE);
        dividerLine.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void dispSubTab(List<FilterTabListData> filterTabList, boolean isMoreIcon) {
        // A null or empty tab list returns early and leaves the views as they were; the no-data
        // state comes only from dispNoResult.
        if (filterTabList == null || filterTabList.size() < 1) {
            return;
        }

        tabManagementLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        dividerLine.setVisibility(View.VISIBLE);
        this.filterTabList = filterTabList;
        // Passes the buffered items and ad info along with the tabs, so whatever
        // dispLanmuJingXianData stored before this call goes with the tabs.
        adapter.setData(filterTabList, false, mFragmentHelper, itemList, adInfo);
        // Makes the pager rebuild its pages; the TabLayout follows the pager, so its tabs refresh
        // too.
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        this.presenter = new HomePageLanMuPresenter(this, getActivity());
        return this.presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_lanmu;
    }

    @Override
    public void hideLoadingHint() {
        super.hideLoadingView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses the presenter field, so getPresenter must already have run.
        presenter.requesSubTabData();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tabManagementLayout = (LinearLayout) UIUtils.findView(view, R.id.tab_management);
        tabLayout = (TabLayout) UIUtils.findView(view, R.id.tab_layout);
        viewPager = (ViewPager) UIUtils.findView(view, R.id.view_pager);
        noDataLayout = (LinearLayout) UIUtils.findView(view, R.id.ll_no_data);
        noDataImage = (ImageView) UIUtils.findView(view, R.id.iv_no_data);
        connectText1 = (TextView) UIUtils.findView(view, R.id.tv_connect1);
        connectText2 = (TextView) UIUtils.findView(view, R.id.tv_connect2);
        dividerLine = UIUtils.findView(view, R.id.line);
        channelText = (TextView) UIUtils.findView(view, R.id.tv_channel);
        tabImage = (ImageView) UIUtils.findView(view, R.id.tab);
        lineImage = (ImageView) UIUtils.findView(view, R.id.iv_line);

        // Pages are nested fragments, so they go through the child fragment manager and are tied
        // to this fragment's lifecycle.
        adapter = new HomeLanMuFragmentAdapter(getChildFragmentManager(), iBreadcrumb);
        viewPager.setAdapter(adapter);

        // Comes after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        tabManagementLayout.setOnClickListener(new HomeLanMuAllColumnsClickListener(this));
        noDataLayout.setOnClickListener(new HomeLanMuSubTabClickListener(this));
        // Runs last because it reads the layout params of the views bound above.
        applyLayoutSizes();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("xsr", "hidden = " + hidden);
        super.onHiddenChanged(hidden);
        // Only notifies the adapter when the fragment becomes visible. The null check covers a
        // change that arrives before initView has created the adapter.
        if (!hidden && adapter != null) {
            adapter.onMyShowToUser();
        }
    }
}

/*
 * Shows the recommendation page as a tab strip over a ViewPager, with a no-data layout and a
 * tab-management button beside the strip. getPresenter creates the presenter and initView finds
 * the views, wires the adapter, observer and listeners, then sizes everything. initData then asks
 * the presenter for tab data. Results come back through dispSubTab, dispNoResult, showRedPoint and
 * the loading-hint methods. freshTabChannelsData handles a refreshed tab list: it finds the tab
 * matching the current one by title and flags tabs whose title changed against the previous list
 * in tabs, then redisplays. The observer is registered in initView and unregistered in onDestroy.
 */
package wd.android.app.ui.fragment;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.supports.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.presenter.HomePageTuijianPresenter2;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.TuiJianFragmentAdapter;
import wd.android.app.ui.inteface.OnCardClickListener;
import wd.android.app.ui.interfaces.ITuiJianRootFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * @Dec:推荐主Fragment
 */
public class HomeTuiJianFragment extends HomeFragment implements ITuiJianRootFragmentView {

    private TabLayout tabLayout;
    ViewPager viewPager;
    private TuiJianFragmentAdapter adapter;
    View tabManagementView;
    HomePageTuijianPresenter2 presenter;
    /**
     * The list last shown by dispSubTab; freshTabChannelsData treats it as the old list when
     * setting change flags.
     */
    List<TuiJianTabInfo> tabs;
    /**
     * Passed to the adapter's constructor in initView.
     */
    public  final String iBreadcrumb = "推荐";
    private OnCardClickListener cardClickListener;
    private TuiJianJingXuanInfo jingXuanInfo;

    /**
     * freshTabChannelsData uses this as the fallback when its tab argument is null.
     */
    TuiJianTabInfo currentTab;
    public final static int startForChannelMgr = 100;

    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView connectText1;
    private TextView connectText2;
    private View line;
    private ImageView lineImage;
    private RelativeLayout tabLayoutContainer;
    /**
     * Needs every view found in initView, so it must run after those lookups. The casts require
     * the parents declared in the layout (RelativeLayout or LinearLayout); any other parent throws
     * ClassCastException.
     */
    private void layoutViews(){

        tabLayoutContainer.getLayoutParams().height = ScreenUtils.toPx(104);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        params.leftMargin = ScreenUtils.toPx(0);

        tabLayout.setSelectedTabIndicatorHeight(ScreenUtils.toPx(4));
        tabLayout.setSelectedTabIndicatorPadding(ScreenUtils.toPx(30));
        tabLayout.setContentInsetPadding(ScreenUtils.toPx(6),0);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams)tabManagementView.getLayoutParams();
        params1.leftMargin = ScreenUtils.toPx(30);
        params1.rightMargin = ScreenUtils.toPx(30);
        params1.width = ScreenUtils.toPx(60);
        params1.height = ScreenUtils.toPx(60);

        // These sizes are raw pixels and do not follow the user's font scale.
        connectText1.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(48));
        connectText2.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) connectText1.getLayoutParams();
        params2.bottomMargin = ScreenUtils.toPx(25);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
        params3.width = ScreenUtils.toPx(320);
        params3.height = ScreenUtils.toPx(320);
        params3.bottomMargin = ScreenUtils.toPx(57);

        lineImage.getLayoutParams().width = ScreenUtils.toPx(20);

    }


    /**
     * 维护change flag
     */
    private void updateChangeFlags(List<TuiJianTabInfo> oldTabList, List<TuiJianTabInfo> newTabList){

        // Tabs are compared by position, up to the shorter of the two lists. Tabs
        // past the old length keep whatever change flag they had. Example: old [A,B] and new
        // [A,C,D] give A false, C true, and D untouched.
        for (int i = 0; i < Math.min(oldTabList.size(), newTabList.size()); i++) {
            // TextUtils.equals counts two null titles as equal, and null against non-null as
            // different. A tab is therefore unflagged only when its title matches the old title at
            // the same index. Both lists must be non-null.
            String oldTitle = oldTabList.get(i).getTitle();
            TuiJianTabInfo newTab = newTabList.get(i);
            if(TextUtils.equals(oldTitle,newTab.getTitle())){
                newTab.setChange(false);
            }else{
                newTab.setChange(true);
            }
        }

    }

    /**
     * 显示小红点
     */
    @Override
    public void showRedPoint(boolean show) {
        // tabManagementView is only set in initView, so a call made before then changes nothing.
        if(tabManagementView != null){

            // true selects tuijian_selector_c and false selects tuijian_selector_n.
            tabManagementView.setBackgroundResource(show?R.drawable.tuijian_selector_c:R.drawable.tuijian_selector_n);

        }
    }

    /**
     * 默认数据匹配成功的标志
     */
    boolean hasMatchedTab = false;

    /**
     * 默认数据匹配成功的位置
     */
    int matchedIndex = -1;

    /**

     * @param newList 刷新的数据
     * @param tab 用户当前所选的Tab,可以是null
     */
    public void freshTabChannelsData(List<TuiJianTabInfo> newList,TuiJianTabInfo tab){


        // A null or empty list returns at once without calling dispNoResult, so whatever was on
        // screen stays.
        if(newList == null || newList.size()<1){
            //空数据不展示dispNoResult
            return;
        }
        // The tab to match comes from the argument, falling back to currentTab. With neither, the
        // list is shown as is, with no title matching and no change flags.
        if(tab == null ){
            if(currentTab != null){
                tab = currentTab;
            }else{
                //没有可匹配的Tab,直接显示
                dispSubTab(newList,jingXuanInfo);
                return;
            }
        }


            //按标题寻找匹配的Tab
            hasMatchedTab = false;
            // Reset on every call so a match from an earlier refresh can't carry over;
            // matchedIndex stays -1 when nothing matches.
            matchedIndex = -1;
            // Null entries and entries with empty titles are skipped, and the first title match
            // wins. Example: [null, "", "体育", "体育"] with tab "体育" gives matchedIndex 2. A null
            // title on tab never equals a non-empty title, so it matches nothing.
            for (int i = 0; i < newList.size(); i++) {
                TuiJianTabInfo local = newList.get(i);
                if(local == null){
                    continue;
                }else if(TextUtils.isEmpty(local.getTitle())){
                    continue;
                }
                String localId = local.getTitle();
                String nettabId = tab.getTitle();
                if(localId.equals(nettabId)){
                    //匹配到了
                    hasMatchedTab = true;
                    matchedIndex = i;
                    break;
                }
            }

            // Must run before dispSubTab, which replaces tabs with newList; swapped, every tab
            // would be compared with itself.
            updateChangeFlags(tabs,newList);
            dispSubTab(newList,jingXuanInfo);


    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_root_tuijian;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses the presenter field, which only getPresenter assigns.
        presenter.requestSubTabData();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

        line = UIUtils.findView(rootView, R.id.line);
        tabLayout = (TabLayout) UIUtils.findView(rootView, R.id.tab_layout);
        viewPager = (ViewPager) UIUtils.findView(rootView, R.id.view_pager);

        noDataLayout = (LinearLayout) UIUtils.findView(rootView, R.id.ll_no_data);
        noDataImage = (ImageView) UIUtils.findView(rootView, R.id.iv_no_data);
        connectText1 = (TextView) UIUtils.findView(rootView, R.id.tv_connect1);
        connectText2 = (TextView) UIUtils.findView(rootView, R.id.tv_connect2);
        lineImage = (ImageView) UIUtils.findView(rootView, R.id.iv_line);
        tabLayoutContainer = (RelativeLayout) UIUtils.findView(rootView, R.id.rl_tab_Layout);

        // Pages use the child fragment manager, so they are managed inside this fragment.
        adapter = new TuiJianFragmentAdapter(getChildFragmentManager(),iBreadcrumb);
        // observer is already set, since field initializers run at construction.
        adapter.registerDataSetObserver(observer);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new HomeTuiJianTabSelectedListener(this));

        tabManagementView = UIUtils.findView(rootView,R.id.tab_management);
        tabManagementView.setOnClickListener(new HomeTuiJianChannelMgrClickListener(this));

        noDataLayout.setOnClickListener(new HomeTuiJianSubTabClickListener(this));
        // Runs last because it touches views found above.
        layoutViews();
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // The passed-in presenter is ignored; a new one is created on every call and also stored
        // in the field.
        presenter = new HomePageTuijianPresenter2(this, getActivity());
        this.presenter = (HomePageTuijianPresenter2) presenter;
        return presenter;
    }

    /**
     * The listener is only handed to the adapter in dispSubTab, so setting it after data arrives
     * takes effect on the next dispSubTab.
     */
    public void setmLeftTitleAndRightTitleCardViewListern(OnCardClickListener cardClickListener){
        this.cardClickListener = cardClickListener;
    }

    @Override
    public void dispSubTab(List<TuiJianTabInfo> newtabs, TuiJianJingXuanInfo newjingXuanCards) {
        // Undoes what dispNoResult hid. lineImage is also made visible, though dispNoResult never
        // hides it.
        noDataLayout.setVisibility(View.GONE);
        lineImage.setVisibility(View.VISIBLE);
        tabManagementView.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        //保存全局变量到当前
        tabs = newtabs;
        jingXuanInfo = newjingXuanCards;
        adapter.setData(tabs,jingXuanInfo);
        adapter.setListener(cardClickListener);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dispLoadingHint() {
        super.dispLoadingView();
    }

    @Override
    public void hideLoadingHint() {
        super.hideLoadingView();
    }

    @Override
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // adapter is null if initView never ran.
            if(adapter != null){
                adapter.unregisterDataSetObserver(observer);
            }
        }


    @Override
    public void dispNoResult() {
        // lineImage is left as it was; dispSubTab turns the rest back on.
        noDataLayout.setVisibility(View.VISIBLE);
        tabManagementView.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    private DataSetObserver observer = new HomeTuiJianDataObserver(this);
}

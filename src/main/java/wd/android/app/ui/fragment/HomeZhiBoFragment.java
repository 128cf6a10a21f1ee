/*
 * Shows the live page as a tab strip over a ViewPager, with a result card for errors. getPresenter
 * either builds a presenter or rebinds a passed one. initView wires the adapter, observer and
 * listeners, and initData asks the presenter for sub-tabs. The presenter replies through
 * dispSubTab, dispNoResult and setDefaultJumpTab. The jump to a default tab only happens in
 * setDefaultJumpTab, so it takes effect only if the channels are already loaded by then.
 * Hidden-state changes are passed on to the adapter, and to the current page when that page is a
 * ZhiboYangShiFragment.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.supports.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.TabChannels;
import wd.android.app.presenter.HomePageZhiBoPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.HomeZhiBoFragmentAdapter;
import wd.android.app.ui.card.ResultCard;
import wd.android.app.ui.interfaces.IHomePageZhiBoView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * @Dec:直播Fragment
 */
@SuppressLint("ValidFragment")
public class HomeZhiBoFragment extends HomeFragment implements IHomePageZhiBoView{
    private ViewPager viewPager;
    TabLayout tabLayout;
    private HomeZhiBoFragmentAdapter adapter;
    private List<TabChannels> channels;
    private ResultCard resultCard;
    private View rootLayout;
    /**
     * The channel sign that jump() looks for among the loaded channels.
     */
    private String defaultJumpTab;
    HomePageZhiBoPresenter presenter;
    View line;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_zhibo;
    }

    /**
     * Only stored by the setter; the adapter gets yangShiListener instead.
     */
    ZhiboYangShiFragment.OnZhiboYangShiFragmentListener homeZhiBoListener;


    public HomeZhiBoFragment() {
    }
    /**
     * Sizes are design pixels converted by ScreenUtils.toPx: a 104 high strip, 60 padding on each
     * side of a tab, and 40 for tab text.
     */
    private void layoutViews(){

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)tabLayout.getLayoutParams();
        params.height = ScreenUtils.toPx(104);
        params.leftMargin = ScreenUtils.toPx(0);

        tabLayout.setSelectedTabIndicatorHeight(ScreenUtils.toPx(4));
        tabLayout.setSelectedTabIndicatorPadding(ScreenUtils.toPx(30));
        tabLayout.setTabPaddingStart(ScreenUtils.toPx(60));
        tabLayout.setTabPaddingEnd(ScreenUtils.toPx(60));

        tabLayout.setTabTextSize(ScreenUtils.toPx(40));
        tabLayout.setContentInsetPadding(ScreenUtils.toPx(6),ScreenUtils.toPx(6));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The method name is spelled as the presenter declares it.
        presenter.requesSubTabData();

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        resultCard = (ResultCard) UIUtils.findView(view, R.id.resultCard);
        rootLayout = UIUtils.findView(view, R.id.fragment_root);
        tabLayout = (TabLayout) UIUtils.findView(view, R.id.tab_layout);
        viewPager = (ViewPager) UIUtils.findView(view, R.id.view_pager);
        line = UIUtils.findView(view, R.id.line);

        // iBreadcrumb is declared further down but is already "直播" here, because instance
        // initializers run before any method.
        adapter = new HomeZhiBoFragmentAdapter(getChildFragmentManager(),iBreadcrumb);
        // The listener is set before any data, so pages built later can use it.
        adapter.setOnZhiboYangShiFragmentListener(yangShiListener);
        adapter.registerDataSetObserver(observer);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        layoutViews();
        resultCard.setOnResultCardListener(new HomeZhiBoResultCardListener(this));
    }
    private ZhiboYangShiFragment.OnZhiboYangShiFragmentListener yangShiListener = new HomeZhiBoYangShiListener(this);

    public  final String iBreadcrumb = "直播";

    /**
     * 跳转到默认的Tab
     */
    public void jump(){

        // Does nothing when no sign is set or no channels are loaded.
        if (!TextUtils.isEmpty(defaultJumpTab)) {
            if (channels != null && channels.size() > 0) {
                // The loop doesn't stop at a match, so the last matching index wins. Example:
                // signs [a, b, a] with target a selects 0, then 2, and ends on 2.
                for (int i = 0; i < channels.size(); i++) {
                    TabChannels tabChannels = channels.get(i);
                    if(TextUtils.equals(tabChannels.getChannelSign(),defaultJumpTab)){
                        viewPager.setCurrentItem(i);
                    }
                }
            }
        }
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // null builds a fresh presenter. Otherwise the given one is reused and rebound to this
        // view and activity through setParam.
        if (presenter == null) {
            this.presenter = new HomePageZhiBoPresenter(this, getActivity());

        }else {
            this.presenter = (HomePageZhiBoPresenter) presenter;
            this.presenter.setParam(this,getActivity());
        }
        return this.presenter;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        adapter.onHiddenChangedAuxiliary(hidden);
        Fragment fragment = adapter.getCurrentFragment();
        // Only a ZhiboYangShiFragment page gets the extra forwarded call; other page types get
        // just the adapter's handling.
        if (fragment instanceof ZhiboYangShiFragment){
            ((ZhiboYangShiFragment) fragment).onHiddenChangedSupper(hidden);
        }
    }

    @Override
    public void dispSubTab(List<TabChannels> data, boolean expand) {

        // channels is assigned before the empty check, so an empty list clears what jump()
        // searches while the screen keeps its old tabs.
        this.channels = data;
        if(channels == null || channels.size()<1){
           return;
        }

        rootLayout.setVisibility(View.VISIBLE);
        resultCard.setVisibility(View.INVISIBLE);
        // mFragmentHelper is inherited from the base class.
        adapter.setData(getActivity(),data,mFragmentHelper);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dispNoResult(String error) {
        resultCard.setVisibility(View.VISIBLE);
        rootLayout.setVisibility(View.GONE);
    }

    @Override
    public void dispNoResult(ResultCard.ResultType error) {
        resultCard.setResultType(error);
        resultCard.setVisibility(View.VISIBLE);
        rootLayout.setVisibility(View.GONE);
    }

    @Override
    public void setDefaultJumpTab(String defaultJumpTab) {
        this.defaultJumpTab=defaultJumpTab;
        // Jumps at once; if channels aren't loaded yet nothing happens, and dispSubTab does not
        // retry the jump.
        jump();
    }

    @Override
    public void dispLoadingHint() {
        Log.e("lmf5", "dispLoadingHint");
        super.dispLoadingView();
    }

    @Override
    public void hideLoadingHint() {

        hideLoadingView();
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

    private DataSetObserver observer = new HomeZhiBoDataObserver(this);

    /**
     * 设置阳视直播页面的监听事件
     */
    public void setOnHomeZhiBoFragmentListener(ZhiboYangShiFragment.OnZhiboYangShiFragmentListener listener){
        this.homeZhiBoListener = listener;
    }
}

/*
 * Shows a video's download choices as tabs over a ViewPager, with a hint of the free storage left.
 * A caller first hands over the episode data through one of the three setters. initView then
 * builds the tab adapter over the shared pagerItems list and sizes the tab views. initData reads
 * the free space from the presenter, fills pagerItems according to pageType and notifies the
 * adapter. initData therefore needs initView and getPresenter to have run first, because it uses
 * spaceHintView, tabAdapter and presenter.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.supports.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.HlsOffline;

import java.math.BigDecimal;
import java.util.List;

import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.PagerItem;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VsetSelectorItemInfo;
import wd.android.app.presenter.PlayVideoDownloadFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.MyWigetTabAdapter;
import wd.android.app.ui.interfaces.IPlayVideoDownloadFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * Desc：选集 和 精 选
 */
@SuppressLint("ValidFragment")
public class PlayVideoChooseDownloadFragment extends MyBaseFragment implements IPlayVideoDownloadFragmentView {

    /**
     * Passed straight to the tab adapter together with pageType.
     */
    private String category;
    /**
     * Selects which data set initData turns into tabs: 1 and 4 use setDatas, 2 uses
     * setAixiyouDatas, 3 uses setTejiDatas; any other value adds no tabs.
     */
    private int pageType;
    private String cid;
    private String xuanJiFirst;
    private String xuanJiSecond;
    private List<VodXuanJiVideoListInfo> xuanJiList;
    private List<VodXuanJiVideoListInfo> jingXuanList;
    private List<VsetSelectorItemInfo> selectorItems;
    /**
     * The same list object is passed to the adapter's constructor in initView; initData adds to it
     * later and is never cleared here, so each initData call appends more tabs.
     */
    private List<PagerItem> pagerItems = ObjectUtil.newArrayList();

    private List<AxiyouVideoDataBean> axiyouList;
    private String axiyouFirst;
    private String axiyouSecond;

    private List<LiyueaoyunDataItemListBean> tejiList;
    private String tejiFirst;
    private String tejiSecond;
    /**
     * Written by every setter, so the last setter called decides the value used in initData.
     */
    private String sourceId;

    private ViewPager viewPager;
    private Context context;
    private TabLayout tabLayout;
    private MyWigetTabAdapter tabAdapter;

    private PlayVideoDownloadFragmentPresenter presenter;

    private TextView spaceHintView;

    private RelativeLayout tabContainer;

    //剩余空间，单位GB
    private double spaceGb;

    //保留2位小数 四舍五入
    private double roundGb(double count) {

        // First rounds to 2 decimals half-up, then adds 0.01 when the digits after the point parse
        // below 100. For example, 3.456 becomes 3.46, the regex strips "3." leaving "46", 46 <
        // 100, so 3.46 + 0.01 rounds to 3.47.
        double str = new BigDecimal(count).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        try {
            String num = String.valueOf(str).replaceAll("[\\d]+[\\.]", "");
            BigDecimal decimal = new BigDecimal(num);
            if (decimal.longValue() < 100) {
                BigDecimal roundStr = new BigDecimal(str + 0.01).setScale(2, BigDecimal.ROUND_HALF_UP);
                str = roundStr.doubleValue();
            }
        } catch (Exception e) {
            // Reached when the stripped text does not parse as a number; values under 1 are then
            // shown as 0.01.
            if (str < 1) {
                str = 0.01;
            }
        }
        return str;
    }

    /**
     * Only stores the tab settings; the views and the data are set up later.
     */
    public PlayVideoChooseDownloadFragment(String category, int pageType, String cid) {
        this.category = category;
        this.pageType = pageType;
        this.cid = cid;
    }

    private void setTabLayoutHeight() {
        // Each of these helpers edits the view's own params object in place without calling
        // setLayoutParams, so the change is picked up at the next layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        params.height = ScreenUtils.toPx(80);
    }

    private void setTabSpaceTextSize() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) spaceHintView.getLayoutParams();
        spaceHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
        params.rightMargin = ScreenUtils.toPx(52);
    }

    private void setTabContainerMarginTop() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabContainer.getLayoutParams();
        params.topMargin = ScreenUtils.toPx(20);
    }

    private void setTabTextSize() {
        tabLayout.setTabTextSize(ScreenUtils.toPx(36));
    }

    private void setTabPadding() {
        // Runs after the 30px inset set in initView and replaces it with 6px.
        tabLayout.setContentInsetPadding(ScreenUtils.toPx(6), 0);
    }

    private void applyLayoutSizes() {
        setTabLayoutHeight();
        setTabSpaceTextSize();
        setTabContainerMarginTop();
        setTabTextSize();
        setTabPadding();
    }

    // 刷新剩余空间
    private void refreshFreeSpace() {
        // 单位GB
        spaceGb = presenter.getMemory(1) / 1024f / 1024f;
        String roundSpaceGb = "剩余空间" + roundGb(spaceGb) + "G";
        spaceHintView.setText(roundSpaceGb);
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // Reuses a presenter passed in, cast to the download presenter type, or creates one bound
        // to this view when none is given.
        if (null == presenter) {
            this.presenter = new PlayVideoDownloadFragmentPresenter(getActivity(), this);
        } else {
            this.presenter = (PlayVideoDownloadFragmentPresenter) presenter;
        }
        return this.presenter;
    }

    @Override
    public void updateItem(HlsOffline item) {

    }

    @Override
    public void onDownloadingVideoList(List<HlsOffline> list) {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_play_video_choose_download;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshFreeSpace();
        // Type 1 adds each tab only when its list is non-empty, and both tabs reuse the xuanJi
        // first and second strings.
        if (pageType == 1) {
            PagerItem xuanJiPagerItem = new PagerItem("选集", xuanJiList, xuanJiFirst, xuanJiSecond);
            PagerItem jingXuanPagerItem = new PagerItem("精选", jingXuanList, xuanJiFirst, xuanJiSecond);
            if (xuanJiList != null && xuanJiList.size() > 0) {
                pagerItems.add(xuanJiPagerItem);
            }
            if (jingXuanList != null && jingXuanList.size() > 0) {
                pagerItems.add(jingXuanPagerItem);
            }

        }
        // Types 2 and 3 always add their single tab, even when the list is null or empty.
        if (pageType == 2) {
            PagerItem pagerItem = new PagerItem("选集", axiyouList, sourceId, pageType, axiyouFirst, axiyouSecond);
            pagerItems.add(pagerItem);
        }
        if (pageType == 3) {
            PagerItem pagerItem = new PagerItem("选集", tejiList, pageType, sourceId, tejiFirst, tejiSecond);
            pagerItems.add(pagerItem);
        }
        // Type 4 builds the second tab from selectorItems instead of jingXuanList.
        if (pageType == 4) { //精选特殊处理
            // 选集
            PagerItem xuanJiPagerItem = new PagerItem("选集", xuanJiList, xuanJiFirst, xuanJiSecond);
            PagerItem jingXuanPagerItem = new PagerItem(selectorItems, "精选", pageType, sourceId, xuanJiFirst, xuanJiSecond);
            if (xuanJiList != null && xuanJiList.size() > 0) {
                pagerItems.add(xuanJiPagerItem);
            }
            if (selectorItems != null && selectorItems.size() > 0) {
                pagerItems.add(jingXuanPagerItem);
            }

        }

        // Needed because pagerItems was filled after the adapter was created in initView.
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        context = view.getContext();
        viewPager = (ViewPager) UIUtils.findView(view, R.id.id_view_pager);
        tabLayout = (TabLayout) UIUtils.findView(view, R.id.id_tab);
        tabAdapter = new MyWigetTabAdapter(getChildFragmentManager(), pagerItems, category, pageType);
        tabAdapter.setCid(cid);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // This inset is replaced by setTabPadding, because applyLayoutSizes runs afterwards.
        tabLayout.setContentInsetPadding(ScreenUtils.toPx(30), 0);
        spaceHintView = (TextView) UIUtils.findView(view, R.id.spaceHint);

        tabContainer = (RelativeLayout) UIUtils.findView(view, R.id.tab2);

        // Must come after every findView above, since the helpers read the layout params of these
        // views.
        applyLayoutSizes();
    }

    /**
     * Feeds page types 1 and 4: jingxuan is read only for type 1 and selectorItems only for type
     * 4.
     */
    public void setDatas(List<VodXuanJiVideoListInfo> xuanji, List<VodXuanJiVideoListInfo> jingxuan, List<VsetSelectorItemInfo> selectorItems, String xuanJiFirst, String xuanJiSecond, String sourceId) {
        this.xuanJiList = xuanji;
        this.jingXuanList = jingxuan;
        this.selectorItems = selectorItems;
        this.xuanJiFirst = xuanJiFirst;
        this.xuanJiSecond = xuanJiSecond;
        this.sourceId = sourceId;
    }

    /**
     * Feeds page type 2; must be called before initData for its tab to carry this data.
     */
    public void setAixiyouDatas(List<AxiyouVideoDataBean> xuanjilist, String fisrt, String second, String sourceId) {
        this.axiyouFirst = fisrt;
        this.axiyouSecond = second;
        this.axiyouList = xuanjilist;
        this.sourceId = sourceId;
    }

    /**
     * Feeds page type 3; stored as given, so a null list still produces a tab.
     */
    public void setTejiDatas(List<LiyueaoyunDataItemListBean> liyueaoyunDataItemListBean, String fisrt, String second, String sourceId) {
        this.tejiFirst = fisrt;
        this.tejiSecond = second;
        this.tejiList = liyueaoyunDataItemListBean;
        this.sourceId = sourceId;
    }
}

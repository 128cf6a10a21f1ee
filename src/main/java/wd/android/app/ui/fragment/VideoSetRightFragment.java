/*
 * Hosts a two-tab pager, "推荐" and "猜你喜欢", in a fixed TabLayout. initView attaches an empty pager
 * adapter and sizes the tab strip. Tabs only get content when updataData reads the
 * VideoSetDetailInfo, itemID and vid from the arguments and hands the two built items to the
 * adapter. updataData therefore needs initView to have run and arguments to be set.
 */
package wd.android.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.supports.design.widget.TabLayout;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VideoSetRightItem;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoSetRightFragmentAdapter;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.BaseFragment;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * Description：右侧推荐和猜你喜欢
 */
public class VideoSetRightFragment extends BaseFragment {

    /**
     * Tab type codes written into each VideoSetRightItem by buildTabItems.
     */
    public final static int TUIJIAN = 0x001;
    public final static int CAINIXIHUAN = 0x002;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private VideoSetRightFragmentAdapter pagerAdapter;

    private VideoSetDetailInfo videoSetDetailInfo;
    private String itemId = "";
    private String vid;

    private View topLine, bottomLine; // 两条上下的线

    @Override
    public BasePresenter getPresenter(BasePresenter iPresenter) {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_set_right;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    // 推荐和猜你喜欢页面的生成
    private List<VideoSetRightItem> buildTabItems() {
        // Both items share the same videoSetDetailInfo. Only the first gets itemId (as fl) and
        // only the second gets vid.
        List<VideoSetRightItem> items = ObjectUtil.newArrayList();

        VideoSetRightItem item = new VideoSetRightItem();
        item.setTitle("推荐");
        item.setVideoSetDetailInfo(videoSetDetailInfo);
        item.setFl(itemId);
        item.setTabType(TUIJIAN);
        items.add(item);

        item = new VideoSetRightItem();
        item.setTitle("猜你喜欢");
        item.setVideoSetDetailInfo(videoSetDetailInfo);
        item.setVid(vid);
        item.setTabType(CAINIXIHUAN);
        items.add(item);

        return items;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        viewPager = (ViewPager) UIUtils.findView(contentView, R.id.id_view_pager);
        tabLayout = (TabLayout) UIUtils.findView(contentView, R.id.id_tab);
        tabLayout.setTabMode(TabLayout.MODE_FIXED); // 固定标签

        pagerAdapter = new VideoSetRightFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // ViewPager raises values below 1 to 1, so one page on each side is still kept.
        viewPager.setOffscreenPageLimit(0);

        topLine = UIUtils.findView(contentView, R.id.top_line);
        bottomLine = UIUtils.findView(contentView, R.id.bottom_line);
        // Must follow the topLine and bottomLine lookups, which adjustTabLayout sizes.
        adjustTabLayout();
    }

    // 整体适配
    private void adjustTabLayout() {
        // The cast requires the tab strip's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabLayout
                .getLayoutParams();
        lp.height = ScreenUtils.toPx(54 * 2);
        lp.leftMargin = ScreenUtils.toPx(40);
        tabLayout.setSelectedTabIndicatorHeight(ScreenUtils.toPx(4));
        tabLayout.setTabTextSize(ScreenUtils.toPx(48));// 标签文字大小
        topLine.getLayoutParams().height = ScreenUtils.toPx(1);
        bottomLine.getLayoutParams().height = ScreenUtils.toPx(1);
    }

    public void updataData() {
        videoSetDetailInfo = (VideoSetDetailInfo) getArguments()
                .getSerializable("VideoSetDetailInfo");
        // itemID is optional, so a missing value is stored as "" and never reaches the item as
        // null.
        itemId = getArguments().getString("itemID") == null ? "" : getArguments().getString("itemID");//由于itemid是可以为空的，所以在这里特殊处理一下
        vid = getArguments().getString("vid");

        // Replaces the whole tab list on every call; notifyDataSetChanged below makes the pager
        // pick it up.
        pagerAdapter.setData(buildTabItems());
        Log.e("lmfc", "22222222222222222222mFl = " + itemId);
        Log.e("lmfc", "22222222222222222222mVid = " + vid);

        pagerAdapter.notifyDataSetChanged();
    }
}

/*
 * Feeds a ViewPager with fragments held inside ChannelFragmentInfo entries. The page count is the
 * list size, or 0 when the list is null, and each page asks its entry for its fragment.
 */
package wd.android.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import wd.android.app.bean.ChannelFragmentInfo;

/**
 * 通用的 Fragment  PagerAdapter
 * 适用范围 : 需要 ViewPager 的 滑动页的
 */
public class CommonPageAdapter extends FragmentPagerAdapter {
    /**
     * 页面数据
     */
    private List<ChannelFragmentInfo> fragments;

    public CommonPageAdapter(FragmentManager fm, List<ChannelFragmentInfo> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    /**
     * 获取当前Pager页面的 列表
     */
    public List<ChannelFragmentInfo> getFragmentList() {
        return fragments;
    }

    /**
     * 适配数据
     */
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment yet for
        // the position.
        return fragments.get(position).getmFragment();
    }

    /**
     * Does the same assignment as setFragmentList. Neither setter notifies the pager.
     */
    public void setChannelFragmentInfoList(List<ChannelFragmentInfo> fragments){
        this.fragments = fragments;
    }

    public void setFragmentList(List<ChannelFragmentInfo> fragments) {
        this.fragments = fragments;
    }
}

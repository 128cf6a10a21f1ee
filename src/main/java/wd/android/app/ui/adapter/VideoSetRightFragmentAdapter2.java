/*
 * Builds pager fragments from VideoSetRightInfo tabs held in an internal list that setData
 * refills. getItem maps tab type 1 to a recommendation fragment built by
 * VideoSetTuiJianFragment.newInstance. It maps type 2 to a guess-you-like fragment that is given
 * only the vod id, under "vid".
 */
package wd.android.app.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import wd.android.app.bean.VideoSetRightInfo;
import wd.android.app.ui.fragment.VideoSetRightCaiNiXiHuanChildComFragment;
import wd.android.app.ui.fragment.VideoSetTuiJianFragment;
import wd.android.util.util.ObjectUtil;

public class VideoSetRightFragmentAdapter2 extends FragmentStatePagerAdapter {

    /**
     * This list is never null, so getCount needs no null check.
     */
    private List<VideoSetRightInfo> tabItems = ObjectUtil.newArrayList();

    public VideoSetRightFragmentAdapter2(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // 类型，1：推荐，2：猜你喜欢
        int tabType = tabItems.get(position).getTabType();
        switch (tabType) {
            case 1:
                fragment = VideoSetTuiJianFragment.newInstance(tabItems.get(position));
                break;
            case 2:
                VideoSetRightCaiNiXiHuanChildComFragment cainiFragment = new VideoSetRightCaiNiXiHuanChildComFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("vid", tabItems.get(position).getVodId());
                cainiFragment.setArguments(bundle);
                fragment = cainiFragment;
                break;
            default:
                // Unknown tab types get a blank Fragment, so the page count still matches the tab
                // list.
                fragment = new Fragment();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabItems.get(position).getTitle();
    }

    public void setData(List<VideoSetRightInfo> data) {
        // Copies the elements, so later changes to the caller's list do not reach the pager. The
        // data must not be null, because addAll would throw after the old tabs are already
        // cleared. No notify call is made here.
        tabItems.clear();
        tabItems.addAll(data);
    }

}

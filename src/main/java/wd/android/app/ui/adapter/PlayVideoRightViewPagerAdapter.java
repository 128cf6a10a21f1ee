/*
 * Supplies one page fragment and one tab title per PagerItem, for the pager and the
 * SlidingTabLayout, so the page and the tab at the same index come from the same item. pagerItems
 * must not be null, because getCount calls size on it directly.
 */
package wd.android.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import wd.android.app.bean.PagerItem;
import wd.android.app.ui.fragment.PlayVideoSetRightCommonFrag;
import wd.android.custom.view.SlidingTabLayout;

public class PlayVideoRightViewPagerAdapter extends FragmentPagerAdapter implements SlidingTabLayout.TabItemName {

    private List<PagerItem> pagerItems;
    private PlayVideoSetRightCommonFrag fragment;

    public PlayVideoRightViewPagerAdapter(FragmentManager fm, List<PagerItem> pagerItems, PlayVideoSetRightCommonFrag fragment) {
        super(fm);
        this.pagerItems = pagerItems;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Creation is left to the PagerItem, which is handed the shared
        // PlayVideoSetRightCommonFrag.
        return pagerItems.get(position).createFragment(fragment);
    }

    @Override
    public String getTabName(int position) {
        return pagerItems.get(position).getTitle();
    }
}

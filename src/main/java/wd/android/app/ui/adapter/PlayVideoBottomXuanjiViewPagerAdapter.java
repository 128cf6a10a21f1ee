/*
 * Supplies ViewPager pages from a list of PagerItem. Each page's fragment is built by that item's
 * createFragment1, and its tab label comes from getTitle, which SlidingTabLayout reads through
 * TabItemName. The page count is the size of the list, which is held by reference.
 */
package wd.android.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import wd.android.app.bean.PagerItem;
import wd.android.custom.view.SlidingTabLayout;

public class PlayVideoBottomXuanjiViewPagerAdapter extends FragmentPagerAdapter implements SlidingTabLayout.TabItemName {
    private List<PagerItem> pagerItems;

    public PlayVideoBottomXuanjiViewPagerAdapter(FragmentManager fm, List<PagerItem> pagerItems) {
        super(fm);
        this.pagerItems = pagerItems;
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pagerItems.get(position).createFragment1();
    }

    @Override
    public String getTabName(int position) {
        return pagerItems.get(position).getTitle();
    }
}

/*
 * Feeds a list of fragment and title pairs to a FragmentStatePagerAdapter and exposes the same
 * titles to SlidingTabLayout through getTabName. A null list yields zero pages. getItem hands back
 * the stored fragment instance rather than creating one.
 */
package wd.android.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import wd.android.custom.view.SlidingTabLayout;

public class SimpleFragmentStatePagerAdapter extends FragmentStatePagerAdapter
        implements SlidingTabLayout.TabItemName {
    private List<Data> dataList;

    public SimpleFragmentStatePagerAdapter(FragmentManager fm, List<Data> mAdapterDataList) {
        super(fm);

        this.dataList = mAdapterDataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return dataList.get(position).fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.get(position).title;
    }

    @Override
    public String getTabName(int position) {
        // The cast succeeds because getPageTitle returns the String title field.
        return (String) getPageTitle(position);
    }

    public static class Data {
        public Fragment fragment;
        public String title;
    }
}

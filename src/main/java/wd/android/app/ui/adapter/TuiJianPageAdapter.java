/*
 * Backs a FragmentPagerAdapter with a plain list of fragments: the page count is the list size, or
 * 0 for null, and each page is the fragment at that index. setFragmentList and
 * setChannelFragmentInfoList both replace the list without notifying, so callers must call
 * notifyDataSetChanged afterwards.
 */
package wd.android.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TuiJianPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public TuiJianPageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return (fragmentList != null) ? fragmentList.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    public void setChannelFragmentInfoList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }
}

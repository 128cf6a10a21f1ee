/*
 * Pages the tabs of one column in a view pager, building each page's fragment from the tab list of
 * the first FilterTabListData. setData must run before the pager asks for pages, and getCount
 * reports zero until it does. getItem and getPageTitle both map a page position to a tab index
 * that skips index 1. Page 0 becomes a LanmuJingxuanFragment built from the stored ad info and
 * item list, and it is kept so onMyShowToUser can reach it. Every later page becomes a
 * LanmuBaseFragment for its tab.
 */
package wd.android.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import wd.android.app.bean.FilterTabListData;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.tracker.CBoxAgent;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.fragment.LanmuBaseFragment;
import wd.android.app.ui.fragment.LanmuJingxuanFragment;
import wd.android.framework.ui.FragmentHelper;

public class HomeLanMuFragmentAdapter extends FragmentStatePagerAdapter {

	private List<FilterTabListData> filterTabs;
    private List<TabChannels> tabChannels;
    private FragmentHelper fragmentHelper;
    private LanmuJingxuanFragment jingxuanFragment;
    private List<ItemListInfo> itemList;
    private AdCommonInfo adInfo;
	private String columnName;
	private FragmentManager fragmentManager;

	public HomeLanMuFragmentAdapter(FragmentManager fm,
			String columnName) {
		super(fm);
		this.fragmentManager = fm;
		this.columnName = columnName;
	}

	@Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        tabChannels = filterTabs.get(0).getTabList();

        // the tab at index 1 is not shown as a page
        if (position > 0) {
        	// With tabs A, B, C, D, positions 0, 1, 2 map to A, C, D.
        	position ++;
		}
        String channelName = tabChannels.get(position).getName();
        // The crumb is columnName with the channel name appended, then an empty segment appended.
        String crumb = CBoxAgent.appendCrumb(CBoxAgent.appendCrumb(columnName, channelName), "");
        if(position == 0){
        	TPage page = new TPage();
        	page.first = columnName;
        	page.sencond = channelName;
        	// Only this fragment is kept, so onMyShowToUser reaches page 0 alone, and each later
        	// getItem call for position 0 replaces the reference.
        	jingxuanFragment = LanmuJingxuanFragment.newInstance(adInfo, itemList, false, crumb, page);
        	fragment = jingxuanFragment;
        }
        else{
        	TPage page = new TPage();
        	page.first = columnName;
        	page.sencond = channelName;
        	fragment = LanmuBaseFragment.newInstance(tabChannels.get(position), false, crumb, page);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // One less than the tab list size, since index 1 has no page, so four tabs give three
        // pages.
        return filterTabs != null?filterTabs.get(0).getTabList().size()-1:0;
    }
    public void setData(List<FilterTabListData> tabList,boolean isRigntSearch,
    		FragmentHelper fragmentHelper, List<ItemListInfo> itemList, AdCommonInfo mAdCommonInfo){
    	this.adInfo = mAdCommonInfo;
    	this.filterTabs = tabList;
    	this.fragmentHelper = fragmentHelper;
    	this.itemList = itemList;
    }
    public void onMyShowToUser() {
        if(jingxuanFragment !=null)
        	jingxuanFragment.onMyShowToUser();

    }
    @Override
    public CharSequence getPageTitle(int position) {
    	tabChannels = filterTabs.get(0).getTabList();
        	if(position > 0){
        		position ++;
    		}
            return tabChannels.get(position).getName();
    }
    
}

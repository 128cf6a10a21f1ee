/*
 * Pages live-TV channels in a view pager, choosing one of three fragment types for each channel.
 * setData supplies the context, channels and helper, and getCount stays zero until then. The
 * listener and the hidden flag are held on the adapter. The listener is handed to the first-tab
 * fragment when it is built, and the hidden flag is passed to that fragment when it becomes the
 * primary page. getCurrentFragment returns whichever fragment setPrimaryItem last recorded.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

import wd.android.app.bean.TabChannels;
import wd.android.app.tracker.CBoxAgent;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.fragment.YiDongZhiBoFragment;
import wd.android.app.ui.fragment.ZhiBoFragment;
import wd.android.app.ui.fragment.ZhiboYangShiFragment;
import wd.android.framework.ui.FragmentHelper;

public class HomeZhiBoFragmentAdapter extends FragmentStatePagerAdapter {
	
	private List<TabChannels> channels;
    private FragmentHelper fragmentHelper;
    private Context context;
    private Fragment currentFragment;
    private boolean hidden = false;
    private ZhiboYangShiFragment.OnZhiboYangShiFragmentListener zhiboListener;
    private String crumb;
    
	/**
	 * Leaves crumb null, so appendCrumb receives a null prefix for every page.
	 */
	public HomeZhiBoFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	public HomeZhiBoFragmentAdapter(FragmentManager fm, String crumb) {
		super(fm);
		this.crumb = crumb;
	}

	@Override
    public Fragment getItem(int position) {
		
        Fragment fragment = null;
        final String channelName = channels.get(position).getName();
        String crumb = CBoxAgent.appendCrumb(this.crumb, channelName);
        TPage page = new TPage();
        // Only position 0 whose name matches this fixed channel name gets ZhiboYangShiFragment;
        // the same name at any other position falls to the checks below.
        if (position == 0 && channels.get(position).getName().equals("央视频道")) {
        	page.first = "直播";
        	page.sencond = channelName; 
            // The listener must be set before the pager first builds this page, because setting it
            // later does not reach an already created fragment.
            fragment = new ZhiboYangShiFragment(context, channels.get(position), crumb, page);
            ((ZhiboYangShiFragment) fragment).setOnZhiboYangShiFragmentListener(zhiboListener);
        }  
        else if (channels.get(position).getIsHD().equals("2")) {
        	page.first = "直播";
        	page.sencond = channelName;
            // Reached when isHD is "2"; every other channel falls through to ZhiBoFragment below.
            fragment = new YiDongZhiBoFragment(context, channels.get(position), fragmentHelper, crumb, page);
        } 
        else {
        	page.first = "直播";
        	page.sencond = channelName;
            fragment = new ZhiBoFragment(context, channels.get(position), fragmentHelper, crumb, page);
        }
        
        return fragment;
    }

    @Override
    public int getCount() {
        return channels == null ? 0 : channels.size();
    }

    public void setData(FragmentActivity context, List<TabChannels> channels, FragmentHelper fragmentHelper){
        this.context = context;
    	this.channels = channels;
    	this.fragmentHelper = fragmentHelper;
    }
    @Override   
	public void setPrimaryItem(ViewGroup container, int position, Object object) {    
        // Runs only when the primary page changes, so the hidden flag is pushed once per switch
        // rather than on every call.
        if (object != currentFragment) {    
        		if(object instanceof ZhiboYangShiFragment){
        			((ZhiboYangShiFragment)object).onHiddenChangedAuxiliary(hidden);
        		}
        		currentFragment = (Fragment) object;    
        }    
        super.setPrimaryItem(container, position, object);    
    }    
    
    public Fragment getCurrentFragment(){    
        return currentFragment;
    }  
    
    public void onHiddenChangedAuxiliary(boolean hidden){
    	// Only records the flag; the showing page is not told until a ZhiboYangShiFragment next
    	// becomes primary.
    	this.hidden = hidden;
    	
    }
	public void setOnZhiboYangShiFragmentListener(ZhiboYangShiFragment.OnZhiboYangShiFragmentListener listener) {
		this.zhiboListener = listener;
	}
	@Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }
}

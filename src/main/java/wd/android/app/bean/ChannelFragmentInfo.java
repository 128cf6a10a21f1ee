/*
 * Keeps a Fragment together with the TabChannels it belongs to, so a tab's data and its page
 * travel as one object; both start null.
 */
package wd.android.app.bean;

import android.support.v4.app.Fragment;

import java.io.Serializable;

/**
 *频道  碎片信息
 */
public class ChannelFragmentInfo implements Serializable{
    private Fragment mFragment;
    private TabChannels mTabChannels;

    public Fragment getmFragment() {
        return mFragment;
    }

    public TabChannels getmTabChannels() {
        return mTabChannels;
    }

    public void setmFragment(Fragment mFragment) {
        this.mFragment = mFragment;
    }

    public void setmTabChannels(TabChannels mTabChannels) {
        this.mTabChannels = mTabChannels;
    }
}

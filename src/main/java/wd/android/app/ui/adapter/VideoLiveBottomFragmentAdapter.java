/*
 * Provides the pages of a fragment pager, with one VideoLiveBottomItemFragment per tab info. Each
 * page is built when the pager asks for its position and is handed the shared listener.
 */
package wd.android.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import wd.android.app.bean.VideoLiveBottomTabInfo;
import wd.android.app.ui.fragment.VideoLiveBottomItemFragment;
import wd.android.util.util.ObjectUtil;

public class VideoLiveBottomFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * This is the adapter's own list. setData copies entries into it, so later edits to the
     * caller's list do not change the page count.
     */
    private List<VideoLiveBottomTabInfo> tabInfos = ObjectUtil.newArrayList();
    private VideoLiveBottomItemFragment.OnVideoLiveBottomItemFragmentListener onVideoLiveBottomItemFragmentListener;

    public VideoLiveBottomFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return tabInfos.size();
    }

    @Override
    public Fragment getItem(int position) {
        VideoLiveBottomItemFragment fragment = VideoLiveBottomItemFragment.newInstance(tabInfos.get(position));
        // Only fragments created after setOnVideoLiveBottomItemFragmentListener receive the new
        // listener. Pages that already exist keep the listener they were given.
        fragment.setOnVideoLiveBottomItemFragmentListener(onVideoLiveBottomItemFragmentListener);
        return fragment;
    }

    /**
     * The pager is not notified here. The caller decides when to refresh it after replacing the
     * tabs.
     */
    public void setData(List<VideoLiveBottomTabInfo> tabInfos) {
        this.tabInfos.clear();
        this.tabInfos.addAll(tabInfos);
    }

    public void setOnVideoLiveBottomItemFragmentListener(VideoLiveBottomItemFragment.OnVideoLiveBottomItemFragmentListener onVideoLiveBottomItemFragmentListener) {
        this.onVideoLiveBottomItemFragmentListener = onVideoLiveBottomItemFragmentListener;
    }
}

/*
 * Supplies the pages of a tabbed view pager, one per VideoHuDongRightTabInfo, and chooses each
 * page's fragment class from the tab's type. The setters only store the listeners, and getItem
 * reads them when it builds a page. So the listeners need to be set before pages are created, and
 * a fragment that is already built keeps the listener it got at that time.
 * FragmentStatePagerAdapter may destroy pages and later rebuild them, calling getItem again for
 * the same position.
 */
package wd.android.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import wd.android.app.bean.VideoHuDongRightTabInfo;
import wd.android.app.ui.fragment.VideoHuDongLiveRightBaseTagFragment;
import wd.android.app.ui.fragment.VideoHuDongLiveRightInteractTagFragment;
import wd.android.app.ui.fragment.VideoHuDongLiveRightMsgTagFragment;
import wd.android.app.ui.fragment.VideoHuDongLiveRightTopicTagFragment;
import wd.android.util.util.ObjectUtil;

public class VideoHuDongLiveRightFragmentAdapter extends FragmentStatePagerAdapter {
    private List<VideoHuDongRightTabInfo> tabs = ObjectUtil.newArrayList();
    private VideoHuDongLiveRightBaseTagFragment.OnVideoHuDongLiveRightBaseTagFragmentListener baseTagListener;
    private VideoHuDongLiveRightMsgTagFragment.OnVideoHuDongLiveRightMsgTagFragmentListener msgTagListener;
    private VideoHuDongLiveRightTopicTagFragment.OnVideoHuDongLiveRightTopicTagFragmentListener topicTagListener;

    public VideoHuDongLiveRightFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        VideoHuDongRightTabInfo tab = tabs.get(position);
        VideoHuDongLiveRightBaseTagFragment fragment = null;
        // Type 0 gives a message page, types 1 and 2 both give a topic page, and type 3 gives an
        // interact page. For example, a tab of type 2 becomes a topic fragment wired to
        // topicTagListener. Any other type leaves fragment null.
        switch (tab.getType()) {
            case 0:
                VideoHuDongLiveRightMsgTagFragment fragment1 = VideoHuDongLiveRightMsgTagFragment.newInstance(tab);
                fragment1.setOnVideoHuDongLiveRightMsgTagFragmentListener(msgTagListener);
                fragment = fragment1;
                break;
            case 1:
            case 2:
                VideoHuDongLiveRightTopicTagFragment fragment2 = VideoHuDongLiveRightTopicTagFragment.newInstance(tab);
                fragment2.setOnVideoHuDongLiveRightTopicTagFragmentListener(topicTagListener);
                fragment = fragment2;
                break;
            case 3:
                fragment = VideoHuDongLiveRightInteractTagFragment.newInstance(tab);
                break;
        }
        // Every page that was created, whatever its type, also gets the shared base listener on
        // top of any type-specific one.
        if(null != fragment)
            fragment.setOnVideoHuDongLiveRightBaseTagFragmentListener(baseTagListener);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come straight from the tab entries, in the same order as the pages.
        return tabs.get(position).getTitle();
    }

    /**
     * Copies the tabs in. getCount, getItem and getPageTitle all index into this list.
     */
    public void setData(List<VideoHuDongRightTabInfo> data) {
        tabs.clear();
        tabs.addAll(data);
    }

    public void setOnVideoHuDongLiveRightBaseTagFragmentListener(VideoHuDongLiveRightBaseTagFragment.OnVideoHuDongLiveRightBaseTagFragmentListener listener) {
        this.baseTagListener = listener;
    }

    public void setOnVideoHuDongLiveRightMsgTagFragmentListener(VideoHuDongLiveRightMsgTagFragment.OnVideoHuDongLiveRightMsgTagFragmentListener listener) {
        this.msgTagListener = listener;

    }
    public void setOnVideoHuDongLiveRightTopicTagFragmentListener(VideoHuDongLiveRightTopicTagFragment.OnVideoHuDongLiveRightTopicTagFragmentListener listener) {
        this.topicTagListener = listener;
    }
}

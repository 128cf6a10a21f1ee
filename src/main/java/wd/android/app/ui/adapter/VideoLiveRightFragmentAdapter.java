/*
 * Builds the pages of a right-side pager and picks each fragment class by matching the tab title
 * against two literals. The chat page gets chatListener and the program page gets programListener
 * when they are created. setData keeps the caller's list reference instead of copying it, so edits
 * to that list change the page count and titles.
 */
package wd.android.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import wd.android.app.bean.VideoLiveRightTabInfo;
import wd.android.app.ui.fragment.LiveChatFragment;
import wd.android.app.ui.fragment.LiveProgramFragment;

public class VideoLiveRightFragmentAdapter extends FragmentStatePagerAdapter{

    private List<VideoLiveRightTabInfo>  tabInfos;
    private LiveChatFragment.OnLiveChatFragmentListener chatListener;
    private LiveProgramFragmentAdapter.OnLiveProgramFragmentAdapterListener programListener;

    public VideoLiveRightFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Before setData is called the list is null, and the pager shows zero pages.
        return tabInfos == null ? 0 : tabInfos.size();
    }

    @Override
    public Fragment getItem(int position) {
        // This blank fragment is returned when the title matches neither literal.
        Fragment fragment = new Fragment();
        VideoLiveRightTabInfo info = tabInfos.get(position);
        // The literal is on the left, so a null tab title falls through to the blank fragment
        // instead of throwing.
        if("边看边聊".equals(info.getTabTitle())){
            fragment = LiveChatFragment.newInstance(info);
            ((LiveChatFragment)fragment).setOnLiveChatFragmentListener(chatListener);
        }else if("王牌栏目".equals(info.getTabTitle())){
            fragment = LiveProgramFragment.newInstance(info);
            ((LiveProgramFragment)fragment).setOnLiveProgramFragmentAdapterListener(programListener);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come straight from the tab infos and use the same text that selects the fragment
        // class.
        return tabInfos.get(position).getTabTitle();
    }

    public void setData(List<VideoLiveRightTabInfo> tabInfos) {
        this.tabInfos = tabInfos;
    }

    public void setOnLiveChatFragmentListener(LiveChatFragment.OnLiveChatFragmentListener chatListener) {
        this.chatListener = chatListener;
    }

    public void setOnLiveProgramFragmentAdapterListener(LiveProgramFragmentAdapter.OnLiveProgramFragmentAdapterListener programListener) {
        this.programListener = programListener;
    }
}

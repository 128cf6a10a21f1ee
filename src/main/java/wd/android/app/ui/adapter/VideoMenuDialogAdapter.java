/*
 * Supplies the tabs of the video menu dialog pager. Each tab's type selects a VodMenuChildFragment
 * subclass, built from the tab's card list and the current vodId. Both subclasses receive the
 * shared menu and scroll listeners. vodId and the listeners are read only when a page is created,
 * so they should be set before the pager builds its pages. setData copies the entries into the
 * adapter's own list.
 */
package wd.android.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import wd.android.app.bean.VideoSetMenuTabInfo;
import wd.android.app.ui.fragment.VideoSetMenuDialogFragment;
import wd.android.app.ui.fragment.VideoSetMenuDialogXuanjiFragment2;
import wd.android.app.ui.fragment.VodMenuChildFragment;
import wd.android.util.util.ObjectUtil;

/**
 * 视频播放菜单的FragmentStatePagerAdapter
 */
public class VideoMenuDialogAdapter extends FragmentStatePagerAdapter {
    private List<VideoSetMenuTabInfo> tabInfos = ObjectUtil.newArrayList();
    private VodMenuChildFragment.OnVodMenuChildFragmentListener menuListener;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Defaults to an empty string, so pages made before setVodId still get a non-null id.
     */
    private String vodId = "";

    public VideoMenuDialogAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return tabInfos.size();
    }

    @Override
    public Fragment getItem(int position) {
        VodMenuChildFragment fragment = null;
        VideoSetMenuTabInfo tabInfo = tabInfos.get(position);
        // Type 1 builds VideoSetMenuDialogXuanjiFragment2 and type 2 builds
        // VideoSetMenuDialogFragment. Both get the same vodId and listeners.
        switch (tabInfo.getType()) {
            case 1:
                fragment = VideoSetMenuDialogXuanjiFragment2.newInstance(tabInfo.getVideoSetCardComInfos(), vodId);
                ((VideoSetMenuDialogXuanjiFragment2) fragment).setOnVodMenuChildFragmentListener(menuListener);
                ((VideoSetMenuDialogXuanjiFragment2) fragment).setOnScrollListener(scrollListener);
                break;

            case 2:
                fragment = VideoSetMenuDialogFragment.newInstance(tabInfo.getVideoSetCardComInfos(), vodId);
                ((VideoSetMenuDialogFragment) fragment).setOnVodMenuChildFragmentListener(menuListener);
                ((VideoSetMenuDialogFragment) fragment).setOnScrollListener(scrollListener);
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab strip reads titles from the same list that getItem uses, so titles and pages
        // stay in step.
        return tabInfos.get(position).getTabTitle();
    }

    public void setData(List<VideoSetMenuTabInfo> videoSetMenuTabInfos) {
        this.tabInfos.clear();
        // The entries are copied, so the caller may reuse or clear its list afterwards.
        this.tabInfos.addAll(videoSetMenuTabInfos);
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        scrollListener = onScrollListener;
    }

    public void setOnVodMenuChildFragmentListener(VodMenuChildFragment.OnVodMenuChildFragmentListener onVodMenuChildFragmentListener) {
        this.menuListener = onVodMenuChildFragmentListener;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }
}

/*
 * Supplies the pages of a FragmentStatePagerAdapter from a list of VideoSetRightItem tabs. It
 * picks a fragment type for each tab and passes the tab's data in through arguments. setData swaps
 * in the list, and getCount, getItem and getPageTitle all index into it by position.
 */
package wd.android.app.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import wd.android.app.bean.VideoSetRightItem;
import wd.android.app.ui.card.VideoSetRightFactor;
import wd.android.app.ui.fragment.VideoSetRightCaiNiXiHuanChildComFragment;
import wd.android.app.ui.fragment.VideoSetRightTuiJianChildFragment;

public class VideoSetRightFragmentAdapter extends FragmentStatePagerAdapter {

    private List<VideoSetRightItem> tabItems;

    public VideoSetRightFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // A null list, as before setData, gives zero pages.
        return tabItems == null ? 0 : tabItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        int tabType = tabItems.get(position).getTabType();
        // Tab type 1 builds a fragment through VideoSetRightFactor, chosen by the detail info's
        // bottom type. Type 2 builds a guess-you-like fragment. Any other value gets an empty
        // Fragment so that the pager still has a page at that position.
        switch (tabType) {
            case 1:
                VideoSetRightTuiJianChildFragment tuijianFragment = VideoSetRightFactor
                        .createFragment(tabItems.get(position).getVideoSetDetailInfo().getVideoSetBottomType());
                Bundle data = new Bundle();
                // The child fragment receives these values under the keys "VideoSetDetailInfo" and
                // "itemID"; putSerializable requires both to be Serializable.
                data.putSerializable("VideoSetDetailInfo", tabItems.get(position).getVideoSetDetailInfo());
                data.putSerializable("itemID", tabItems.get(position).getFl());
                tuijianFragment.setArguments(data);
                fragment = tuijianFragment;
                break;
            case 2:
                VideoSetRightCaiNiXiHuanChildComFragment cainiFragment = new VideoSetRightCaiNiXiHuanChildComFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("VideoSetDetailInfo", tabItems.get(position).getVideoSetDetailInfo());
                // The guess-you-like page gets the same detail info plus the tab's vid under
                // "vid".
                bundle.putSerializable("vid", tabItems.get(position).getVid());
                cainiFragment.setArguments(bundle);
                fragment = cainiFragment;
                break;
            default:
                fragment = new Fragment();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabItems.get(position).getTitle();
    }

    /**
     * Stores the list by reference and does not call notifyDataSetChanged.
     */
    public void setData(List<VideoSetRightItem> data) {
        this.tabItems = data;
    }

}

/*
 * Supplies fragment pages to a ViewPager. getItem builds a fragment for each PagerItem from its
 * title and the mode given at construction, and falls back to an empty Fragment when no case
 * matches. The cid set through setCid decides which fragment class the title "选集" gets in modes 1
 * and 4, so it must be set before those pages are created. notifyDataSetChanged arms a counter so
 * the pager drops and recreates each current page once.
 */
package wd.android.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import wd.android.app.bean.PagerItem;
import wd.android.app.ui.fragment.PlayVideoXuanjiDownloadFragment;
import wd.android.app.ui.fragment.PlayVideojingxuanDownloadFragment;
import wd.android.util.util.ObjectUtil;

public class MyWigetTabAdapter  extends FragmentStatePagerAdapter {
    private List<PagerItem> pagerItems = ObjectUtil.newArrayList();
    private String channelId;
    private int mode;
    private String cid;
    /**
     * Number of upcoming getItemPosition calls that should answer POSITION_NONE.
     */
    private int mPendingRefreshCount = 0;

    public MyWigetTabAdapter(FragmentManager fm, List<PagerItem> pagerItems, String channelId, int mode) {
        super(fm);
        this.pagerItems = pagerItems;
        this.channelId = channelId;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public Fragment getItem(int i) {
        if (pagerItems == null) {
            return new Fragment();
        }
        PagerItem pagerItem = pagerItems.get(i);

        // Pages are matched on the exact title text; any other title, or a mode with no case under
        // its title, ends in an empty Fragment.
        if (pagerItem.getTitle().equals("选集")) {
            if (mode == 1 || mode == 4) {
                // Only the three listed cid values get PlayVideoXuanjiDownloadFragment; a null or
                // any other cid gets PlayVideojingxuanDownloadFragment.
                return cid != null && (cid.equals("CN06") || cid.equals("CN08") || cid.equals("CN09")) ?
                        new PlayVideoXuanjiDownloadFragment(pagerItem.getList(), channelId, pagerItem.getTYPE(),pagerItem.getmSetCover(),pagerItem.getmSetTitle()) :
                        new PlayVideojingxuanDownloadFragment(pagerItem.getList(), channelId, pagerItem.getTYPE(), pagerItem.getmSetCover(),pagerItem.getmSetTitle());
            } else if (mode == 3) {
                return new PlayVideojingxuanDownloadFragment(pagerItem.getAllTejiVideoList(), channelId, pagerItem.getTYPE(), pagerItem.getmSetCover(),pagerItem.getmSetTitle(),pagerItem.getvSetId());
            } else if (mode == 2) {
                return new PlayVideojingxuanDownloadFragment(pagerItem.getAixiyouXuanji(), channelId, pagerItem.getTYPE(), "", pagerItem.getmSetCover(),pagerItem.getmSetTitle(),pagerItem.getvSetId());
            }
        } else if (pagerItem.getTitle().equals("精选")) {
            if (mode == 1) {
                return new PlayVideojingxuanDownloadFragment(pagerItem.getList(), channelId, pagerItem.getTYPE(), pagerItem.getmSetCover(),pagerItem.getmSetTitle());
            } else if (mode == 4) {
                return new PlayVideojingxuanDownloadFragment(channelId,pagerItem.getLanmuList(), pagerItem.getTYPE(), pagerItem.getmSetCover(),pagerItem.getmSetTitle(), pagerItem.getvSetId());
            }
        }
        return new Fragment();
   }

    @Override
    public int getItemPosition(Object object) {
        // While the counter is positive, each queried page is reported gone, which forces the
        // pager to recreate it. After that the base answer applies, and FragmentStatePagerAdapter
        // then keeps pages as they are.
        if (mPendingRefreshCount > 0) {
            mPendingRefreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pagerItems.get(position).getTitle();
    }

    @Override
    public void notifyDataSetChanged() {
        // The counter is set to the page count before the base call, because that call makes the
        // pager query getItemPosition for its pages.
        mPendingRefreshCount = getCount();
        super.notifyDataSetChanged();
    }

    public void setCid(String cid) {
        if (cid != null) {
            // Removes every "cid=" occurrence, so "cid=CN08" is stored as CN08; a null argument
            // keeps the previous value.
            this.cid = cid.replace("cid=", "");
        }
    }
}

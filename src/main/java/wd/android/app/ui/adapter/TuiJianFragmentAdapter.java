/*
 * Supplies the recommendation pager with one fragment per tab, choosing the fragment class from
 * the tab's category string and giving it a breadcrumb and a tracking page whose first level is
 * the recommendation label and whose second level is the tab title. Before each page is created,
 * any fragment found under the FragmentPagerAdapter-style tag for that slot is removed.
 * notifyDataSetChanged arms a counter so that getItemPosition answers POSITION_NONE, making the
 * pager drop and rebuild its current pages after setData.
 */
package wd.android.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.List;

import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.tracker.CBoxAgent;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.fragment.tuijian.TuiJianElevenFragment;
import wd.android.app.ui.fragment.tuijian.TuiJianPaiHangFragment;
import wd.android.app.ui.fragment.tuijian.TuiJianSevenFragment;
import wd.android.app.ui.fragment.tuijian.TuiJianTogetherFragment;
import wd.android.app.ui.fragment.tuijian.TuiJianZeroFragment;
import wd.android.app.ui.inteface.OnCardClickListener;

public class TuiJianFragmentAdapter extends FragmentStatePagerAdapter {
    private List<TuiJianTabInfo> tabInfoList;
    /**
     * Number of getItemPosition calls still to answer POSITION_NONE; set to the tab count on each
     * notifyDataSetChanged.
     */
    private int pendingRefreshCount = 0;//待刷新条数
    private OnCardClickListener cardClickListener;
    private FragmentManager fragmentManager;
    private String breadcrumb;
    private TuiJianJingXuanInfo jingXuanInfo;

    public TuiJianFragmentAdapter(FragmentManager fm,String crumb) {
        super(fm);
        fragmentManager = fm;
        breadcrumb = crumb;
    }

    /**
     * Gets a slot tag by reflectively calling FragmentPagerAdapter's non-public makeFragmentName;
     * if reflection fails, the stack trace is printed and an empty tag is returned.
     */
    private String getFragmentTag(int viewId, int index) {
        String tag = "";
        try {
            Class<FragmentPagerAdapter> fagmentPagerAdapterClass = FragmentPagerAdapter.class;
            Method method = fagmentPagerAdapterClass.getDeclaredMethod("makeFragmentName", int.class, long.class);
            method.setAccessible(true);
            tag = (String) method.invoke(this, viewId, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tag;
    }

    /**
     * Removes the fragment found under the slot's tag, if there is one; when no fragment has that
     * tag, nothing happens.
     */
    private void removeFragment(ViewGroup container, int index) {
        String tag = getFragmentTag(container.getId(), index);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null)
            return;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(fragment);
        ft.commit();
        // Runs the removal at once, so it has finished before the superclass creates or restores
        // the page.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public int getCount() {
        return tabInfoList == null ? 0 : tabInfoList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An empty Fragment is returned for any category not listed below.
        Fragment fragment = new Fragment();
        TuiJianTabInfo info = tabInfoList.get(position);
        String title = info.getTitle();
        String category = info.getCategory();
        String crumb  = CBoxAgent.appendCrumb(breadcrumb, title);
        // Categories 7, 8, 9, 0 and 11 get this crumb with an empty segment appended; categories
        // 100 and 101 get the plain title crumb.
        String refCrumb  = CBoxAgent.appendCrumb(crumb, "");
        TPage tPage = new TPage();

        if (TextUtils.equals("7", category) ||
                TextUtils.equals("8", category) ||
                TextUtils.equals("9", category)) {
            tPage.first = "推荐";
            tPage.sencond = title;
            fragment = TuiJianSevenFragment.newInstance(info,refCrumb,tPage);
        }
        else if (TextUtils.equals("0", category)) {
            tPage.first = "推荐";
            tPage.sencond = title;
            fragment = TuiJianZeroFragment.newInstance(info,refCrumb,tPage);
        }
        else if (TextUtils.equals("11", category)) {
            tPage.first = "推荐";
            tPage.sencond = title;
            fragment = TuiJianElevenFragment.newInstance(info,refCrumb,tPage);
        }
        else if (TextUtils.equals("100", category)) {
            tPage.first = "推荐";
            tPage.sencond = title;
            // This page is built from the shared selection info given to setData, not from the tab
            // info, and takes the click listener, so setListener must be called before the page is
            // created.
            fragment = TuiJianTogetherFragment.newInstance(jingXuanInfo,crumb,tPage);
            ((TuiJianTogetherFragment) fragment).setOnCardClickListener(cardClickListener);
        }
        else if (TextUtils.equals("101", category)) {
            tPage.first = "推荐";
            tPage.sencond = title;
            fragment = TuiJianPaiHangFragment.newInstance(crumb,tPage);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabInfoList.get(position).getTitle();
    }

    public void setData(List<TuiJianTabInfo> listInfo, TuiJianJingXuanInfo info) {
        tabInfoList = listInfo;
        jingXuanInfo = info;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Removing first means a page is built afresh from getItem rather than reusing a fragment
        // that is still attached under the same tag.
        removeFragment(container, position);
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: with 3 tabs, notifyDataSetChanged sets the counter to 3, and the next 3 calls
        // return POSITION_NONE whichever page object is asked, after which the superclass answer
        // is used.
        if (pendingRefreshCount > 0) {
            pendingRefreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
        // The count must be set before the superclass call, because that call asks getItemPosition
        // about each current page.
        pendingRefreshCount = getCount();
        super.notifyDataSetChanged();
    }
    public void setListener(OnCardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }
    //获取一个tab页面信息
    public TuiJianTabInfo getPageTabInfo(int position) {
        return tabInfoList.get(position);
    }

}

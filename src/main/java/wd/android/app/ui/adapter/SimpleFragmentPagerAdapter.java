/*
 * Pages a caller-supplied list of fragment and title pairs through FragmentPagerAdapter and forces
 * pages to be rebuilt after a data change. Before the base class instantiates a page,
 * instantiateItem removes any fragment the manager still holds under the tag the base class would
 * use for that position. It then counts the page in heldPages, and destroyItem counts it back out.
 * notifyDataSetChanged copies heldPages into refreshCountdown, so getItemPosition answers
 * POSITION_NONE that many times and the pager destroys and re-instantiates those pages.
 */
package wd.android.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private List<Data> dataList;
    /**
     * The list is held by reference; a list swapped in through setmAdapterDataList reaches the
     * pager only after notifyDataSetChanged.
     */
    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Data> mAdapterDataList) {
        super(fm);
        this.fragmentManager = fm;
        this.dataList = mAdapterDataList;
    }
    private int refreshCountdown = 0;
    /**
     * Number of pages currently instantiated and not yet destroyed.
     */
    private int heldPages = 0;

    public static class Data {
        public Fragment fragment;
        public String title;
    }

    /**
     * Calls the base class's private makeFragmentName by reflection so the tag matches the one
     * FragmentPagerAdapter assigns; any failure is printed and the empty string is returned.
     */
    private String getFragmentName(int viewId, int index) {
        String fragmentName = "";
        try {
            //反射获取父类 私有方法 makeFragmentName
            Method method = FragmentPagerAdapter.class.getDeclaredMethod(
                    "makeFragmentName", int.class, long.class);
            method.setAccessible(true);
            //调用私有方法
            fragmentName = (String) method.invoke(this, viewId, (long) index);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return fragmentName;
    }
    private void removeExistingFragment(ViewGroup container, int index) {
        String fragmentName = getFragmentName(container.getId(), index);  //获取FragmentName的值
        Fragment existingFragment = fragmentManager.findFragmentByTag(fragmentName);  //查找Fragment是否存在数据
        if (existingFragment != null) {  //如果存在则对其进行删除
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(existingFragment);
            ft.commit();
            // Runs the removal immediately, so the base instantiateItem that follows does not find
            // the old fragment by tag and reattach it.
            fragmentManager.executePendingTransactions();
        }
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Paired with the increment in instantiateItem to track pages currently held.
        --heldPages;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than creating one, so the same fragment object is
        // added again after removal.
        return dataList.get(position).fragment;
    }
    /**
     * After a notify, the next calls, one per held page, answer POSITION_NONE so the pager drops and
     * recreates each page. Later calls use the default.
     */
    @Override
    public int getItemPosition(Object object) {
        if (refreshCountdown > 0) {
            --refreshCountdown;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        removeExistingFragment(container, position);  //在实例化之前先去移除内存中没有被销毁的fragment的数据
        Object item = super.instantiateItem(container, position);
        ++heldPages;
        return item;
    }

    @Override
    public void notifyDataSetChanged() {
        // Must be set before the super call, because that call is what makes the pager query
        // getItemPosition for its pages.
        refreshCountdown = heldPages;
        super.notifyDataSetChanged();
    }
    public void setmAdapterDataList(List<Data> mAdapterDataList) {
        this.dataList = mAdapterDataList;
    }
}

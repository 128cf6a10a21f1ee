/*
 * Live programme-list card: a vertical tab strip beside a vertical pager, with one
 * CBoxLiveMenuFragment page per channel. setSign must come before loadData, because loadData reads
 * the stored sign to pick the start tab and gives the stored channel id to each fragment it
 * builds. Each loadData call replaces the adapter and every page, and mCurrentIndex then follows
 * page selections through the page-change listener.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.CBoxLiveMenuFragmentAdapter;
import wd.android.app.ui.adapter.SimpleFragmentPagerAdapter;
import wd.android.app.ui.fragment.CBoxLiveMenuFragment;
import wd.android.custom.view.VerticalSlidingTabLayout;
import wd.android.custom.view.VerticalViewPager;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * 用于展示直播节目单的列表
 */
public class CBoxVideoLiveMenuCardViewEx extends FrameLayout {

    private SimpleFragmentPagerAdapter mPagerAdapter;
    private VerticalSlidingTabLayout mTabLayout;
    private VerticalViewPager mViewPager;
    /**
     * Titles and fragments built by loadData in channel order, also read by getTabTitle.
     */
    private List<SimpleFragmentPagerAdapter.Data> mPageData;

    /**
     * 传过来的栏目列表
     */
    private List<TabChannels> mChannels;
    private String mSign;//维护当前显示的栏目的sign
    /**
     * -1 means no tab is chosen. Set by page selection and by loadData, to the tab matching the
     * sign or else 0.
     */
    int mCurrentIndex = -1;//当前item 选定的索引
    OnItemClickListener mOnItemClickListener;//传递点击事件

    private String mChannelId;

    /**
     * One instance shared by every page fragment that loadData creates.
     */
    private CBoxLiveMenuFragmentAdapter.OnItemClickListener mItemClickListener = new CBoxLiveMenuItemClickListener(this);


    public CBoxVideoLiveMenuCardViewEx(Context context) {
        this(context, null);
    }

    public CBoxVideoLiveMenuCardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CBoxVideoLiveMenuCardViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.card_view_cbox_live_menu, this);
        mViewPager = (VerticalViewPager) UIUtils.findView(this, R.id.verticalViewPager);
        // Keeps up to four pages on each side of the current one alive, so nearby channels keep
        // their fragments when switching.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout = (VerticalSlidingTabLayout) UIUtils.findView(this, R.id.tab);
        // mPageChangeListener is already set here, since field initializers run before the
        // constructor body that calls initViews.
        mTabLayout.setViewPagerOnChangeListener(mPageChangeListener);
        adjustTabWidth();

    }

    private void adjustTabWidth() {
        // The tab strip gets a fixed toPx(250) width on its layout params during construction.
        int width = ScreenUtils.toPx(250);
        mTabLayout.getLayoutParams().width = width;
    }

    /**
     * Only positions 0 to 3 give a sign; any other position, or a missing list, gives an empty
     * string, e.g. position 4 of six channels returns "".
     */
    public String getChannelSign(int position) {
        String sign = "";
        if (mChannels != null && position >= 0 && position < mChannels.size()) {
            switch (position) {
                case 0:
                    sign = mChannels.get(position).getChannelSign();
                    break;
                case 1:
                    sign = mChannels.get(position).getChannelSign();
                    break;
                case 2:
                    sign = mChannels.get(position).getChannelSign();
                    break;
                case 3:
                    sign = mChannels.get(position).getChannelSign();
                    break;
                default:
                    break;
            }
        }
        return sign;
    }

    /**
     * Gives an empty string before loadData has run or for an out-of-range position.
     */
    public String getTabTitle(int position) {
        String tabName = "";
        if (mPageData != null && position >= 0 && position < mPageData.size()) {
            tabName = mPageData.get(position).title;
        }

        return tabName;
    }

    public void loadData(List<TabChannels> channels, FragmentManager fragmentManager
            , RecyclerView.OnScrollListener onScrollListener) {

        // A null manager or an empty list leaves the previous pages, adapter and index untouched.
        if (fragmentManager == null || channels == null || channels.size() < 1) {
            return;
        }
        mChannels = channels;
        mCurrentIndex = 0;
        mPageData = ObjectUtil.newArrayList();
        int count = channels.size();
        for (int i = 0; i < count; i++) {

            SimpleFragmentPagerAdapter.Data data = new SimpleFragmentPagerAdapter.Data();
            data.title = channels.get(i).getName();

            // Each fragment gets the caller's scroll listener, the shared item listener and the
            // channel id stored by setSign.
            CBoxLiveMenuFragment cBoxLiveMenuFragment = new CBoxLiveMenuFragment(channels.get(i));
            cBoxLiveMenuFragment.addScrollListener(onScrollListener);
            cBoxLiveMenuFragment.setOnItemClickListener(mItemClickListener);
            cBoxLiveMenuFragment.setChannelId(mChannelId);

            data.fragment = cBoxLiveMenuFragment;
            mPageData.add(data);


            // If several channels match, the last one wins. If none match, mCurrentIndex stays at
            // the first tab, which the new adapter shows.
            if (TextUtils.equals(mSign, channels.get(i).getChannelSign())) {
                mCurrentIndex = i;
            }
        }

        mPagerAdapter = new SimpleFragmentPagerAdapter(fragmentManager, mPageData);
        mViewPager.setAdapter(mPagerAdapter);

        mTabLayout.setViewPager(mViewPager);

        // mCurrentIndex is 0 or the matching tab here, so it is always a page of the new adapter.
        if (mCurrentIndex <= -1 || mCurrentIndex >= mPagerAdapter.getCount()) {
            return;
        }
        mViewPager.setCurrentItem(mCurrentIndex);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 传递当前的sign
     *
     * @param sign
     */

    public void setSign(String sign, String channelId) {
        // Read only by the next loadData call; setting it afterwards does not move the current tab
        // or reach existing fragments.
        this.mSign = sign;
        this.mChannelId = channelId;
    }

    /**
     * Callback for clicks on a programme item; this class only stores it.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View v, int position, LiveDetailInfo data);
    }

    /**
     * Keeps mCurrentIndex equal to whichever page the pager selects.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mCurrentIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}

/*
 * Shows two pages of app listings in a ViewPager, each filled by its own exchange service keyed by
 * a slot string, together with two tab buttons and a close button. onCreateView runs initView
 * before initData. initView wires the buttons and calls initViewPager, which inflates both page
 * layouts and their lists. initData then hands those same layouts and lists to the view managers,
 * so swapping the two calls would pass nulls. Tab highlighting is kept in step from two sides: the
 * button clicks and the page-change listener both set the same pair of text colours.
 */
package cn.solnemex.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.solnemex.R;
import cn.solnemex.activity.BaseFragment;
import cn.solnemex.views.XListView;

import cn.solnemex.utils.LemonAnimationUtils;
import com.umeng.newxp.controller.ExchangeDataService;
import com.umeng.newxp.view.ExchangeViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用推荐界面
 */
public class RecommendFragment extends BaseFragment {

    /**
     * Holds two pages: index 0 is the layout fed by leftSlot and index 1 is the one fed by
     * rightSlot. It is assigned only after the tab buttons are wired, and it is read only inside
     * their click handlers.
     */
    private ViewPager mViewPager;

    private Button mCBoxAppButton;
    private Button mHotAppButton;

    private XListView mCBoxAppXListView;
    private XListView mHotAppXListView;

    private RelativeLayout mCBoxAppRelativeLayout;
    private RelativeLayout mHotAppRelativeLayout;

    /**
     * Host activity, told with the key "recommend" when the close button is pressed.
     */
    private FragmentAboveCloseCallback mFragmentAboveCloseCallback;

    /**
     * Slot ids handed to ExchangeDataService in initData: leftSlot feeds the first page and
     * rightSlot the second.
     */
    String leftSlot = "44706";
    String rightSlot = "44707";

    public RecommendFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casting the host activity throws ClassCastException if it does not implement
        // FragmentAboveCloseCallback.
        mFragmentAboveCloseCallback = (FragmentAboveCloseCallback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.recommend_fragment_layout, container, false);
        // Returning true consumes every touch that reaches the root, so taps on empty parts of
        // this layout do not fall through to views beneath it.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        initView(rootView);
        initData();
        return rootView;
    }

    private void initView(View rootView) {

        ImageButton closeImageButton = (ImageButton) rootView.findViewById(R.id.close_image_button);
        closeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentAboveCloseCallback.onAboveFragmentClose("recommend");
            }
        });

        mHotAppButton = (Button) rootView.findViewById(R.id.hot_app_button);
        mHotAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 is the layout filled from leftSlot; this button turns blue and the other
                // white, the same colours showFirstPager sets.
                mViewPager.setCurrentItem(0);
                Resources res = getResources();
                mCBoxAppButton.setTextColor(res.getColor(R.color.white));
                mHotAppButton.setTextColor(res.getColor(R.color.blue));
            }
        });
        mCBoxAppButton = (Button) rootView.findViewById(R.id.cbox_app_button);
        mCBoxAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
                Resources res = getResources();
                mCBoxAppButton.setTextColor(res.getColor(R.color.blue));
                mHotAppButton.setTextColor(res.getColor(R.color.white));
            }
        });

        // Only sets colours, so it can run before mViewPager exists; it gives the starting
        // highlight that matches the pager's default page 0.
        showFirstPager();

        mViewPager = (ViewPager) rootView.findViewById(R.id.app_recommend_view_pager);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        initViewPager();
    }

    private void initData() {

        ExchangeDataService leftService = new ExchangeDataService(leftSlot);
        ExchangeDataService rightService = new ExchangeDataService(rightSlot);

        // Relies on the page fields that initViewPager has already filled; each service and
        // manager pair fills exactly one page.
        ExchangeViewManager exchangeViewManager1 = new ExchangeViewManager(getActivity(), leftService);
        ExchangeViewManager exchangeViewManager2 = new ExchangeViewManager(getActivity(), rightService);
        exchangeViewManager1.addView(mCBoxAppRelativeLayout, mCBoxAppXListView); // 联盟广告位1中的内容添加到布局中
        exchangeViewManager2.addView(mHotAppRelativeLayout, mHotAppXListView); // 联盟广告位2中的内容添加到布局中

    }

    private void initViewPager() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        List<View> viewList = new ArrayList<View>();
        // Both pages inflate the same item layout with a null parent, so each is a separate copy
        // whose list is found under the same id; the pager attaches them later in instantiateItem.
        mCBoxAppRelativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.fragment_recommend_pager_view_item, null);
        mCBoxAppXListView = (XListView) mCBoxAppRelativeLayout.findViewById(R.id.cbox_app_list_view);
        // Pull-to-load and pull-to-refresh are off on both lists; only this first list gets the
        // layout animation.
        mCBoxAppXListView.setPullLoadEnable(false); 
        mCBoxAppXListView.setPullRefreshEnable(false);
        mCBoxAppXListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCBoxAppXListView.setLayoutAnimation(LemonAnimationUtils.getAnimationController());
        viewList.add(mCBoxAppRelativeLayout);

        mHotAppRelativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.fragment_recommend_pager_view_item, null);
        mHotAppXListView = (XListView) mHotAppRelativeLayout.findViewById(R.id.cbox_app_list_view);
        mHotAppXListView.setPullLoadEnable(false); 
        mHotAppXListView.setPullRefreshEnable(false);
        mHotAppXListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewList.add(mHotAppRelativeLayout);

        // The listener keeps the tab colours right when the user swipes instead of tapping a
        // button.
        mViewPager.setAdapter(new MyPagerAdapter(viewList));
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Highlight for page 0, with the hot button blue and the CBox button white; showLastPager is
     * the mirror image for page 1.
     */
    private void showFirstPager() {
        Resources res = getResources();
        mCBoxAppButton.setTextColor(res.getColor(R.color.white));
        mHotAppButton.setTextColor(res.getColor(R.color.blue));
    }

    private void showLastPager() {
        Resources res = getResources();
        mCBoxAppButton.setTextColor(res.getColor(R.color.blue));
        mHotAppButton.setTextColor(res.getColor(R.color.white));
    }

    /**
     * Serves a fixed list of prebuilt page views. The key object for each page is the view itself,
     * which is why isViewFromObject compares by identity.
     */
    private static class MyPagerAdapter extends PagerAdapter {

        private List<View> mViews = null;

        public MyPagerAdapter(List<View> views) {
            this.mViews = views;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // The default answer keeps every page at its position, so pages are not recreated on
            // notifyDataSetChanged.
            return super.getItemPosition(object);
        }

        /**
         * Detaches the view, but the list keeps it, so instantiateItem later re-adds the same
         * instance with its loaded content.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViews.get(position));
            return mViews.get(position);
        }


        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, and restoreState ignores whatever it receives.
            return null;
        }

        @Override
        public void startUpdate(View view) {

        }

        @Override
        public void finishUpdate(View view) {

        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only two pages exist, so any other position leaves the colours as they are.
            if (position == 0) {
                showFirstPager();
            } else if (position == 1) {
                showLastPager();
            }
        }

    }

}

/*
 * Shows a banner carousel: a ViewPager filling the view, overlaid at the bottom by a bar with the
 * current title and a counter of the selected item and the total. setData1 or setData2 copies the
 * items, appends an optional ad as the last page, fills the titles array and installs an
 * ImageAdapter with a near-endless page count, so pages repeat by position modulo the item count.
 * Each page selection updates the bar and posts a delayed message to mHandler, which moves to the
 * next position. That selection posts again, so the cycle keeps running until the view is
 * detached.
 */
package wd.android.custom.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.BigImgInfo2;
import wd.android.app.bean.JingXuanBigImg;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.util.util.ObjectUtil;

/**
 * @Description: 条幅轮播图
 */
public class AutoCycleScrollView extends ViewGroup {
    /**
     * Absolute pager position, not an item index; the item index is this value modulo the item
     * count.
     */
    int mCurrentPosition = 0;
    /**
     * Items in page order: BigImgInfo2 or JingXuanBigImg entries, followed by at most one
     * AdCommonInfo. Null means no data, which makes the adapter report zero pages.
     */
    private List<Object> mGalleryList;
    private View mBottomBarView;

    TextView mTitleTxv;
    private LinearLayout mDotsLayout;
    private int dotSelectWidth = ScreenUtils.toPx(12);
    private int dotNormalWidth = ScreenUtils.toPx(8);
    private int dotNormalMargin = ScreenUtils.toPx(12);
    private int dotSelectMargin = ScreenUtils.toPx(10);
    ViewPager mViewPager;

    TextView tv_focused;
    private TextView tv_normal, tv_cut;
    String iBreadcrumb;
    TPage tPage;
    /**
     * Item count including the ad, used to turn a pager position into the 1-based number shown in
     * the counter.
     */
    int size;
    /**
     * Title per item index, from getTitle for content items and from getText for the ad.
     */
    String mTitles[];

    public AutoCycleScrollView(Context context) {
        this(context, null);
    }

    public AutoCycleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // mContext must be set before these calls. The pager is added before the bar, so the bar
        // is drawn over it.
        createViewPager();
        createBottomBarView();
    }


    /**
     * On a non-empty list, rebuilds mGalleryList with the items and then adInfo when present, and
     * returns true. On a null or empty list it leaves mGalleryList untouched and returns false, so
     * setData1 clears it.
     */
    private boolean checkList(List<BigImgInfo2> list, AdCommonInfo adInfo) {
        boolean result = false;

        if (list != null && (list.size() >= 1)) {
            mGalleryList = ObjectUtil.newArrayList();

            for (int i = 0; i < list.size(); i++) {
                mGalleryList.add(list.get(i));
            }

            if (null != adInfo) {
                mGalleryList.add(adInfo);
            }

            result = true;
        }

        return result;
    }


    /**
     * Same as checkList, for JingXuanBigImg items.
     */
    private boolean checkList2(List<JingXuanBigImg> list, AdCommonInfo adInfo) {
        boolean result = false;

        if (list != null && (list.size() >= 1)) {
            mGalleryList = ObjectUtil.newArrayList();

            for (int i = 0; i < list.size(); i++) {
                mGalleryList.add(list.get(i));
            }

            if (null != adInfo) {
                mGalleryList.add(adInfo);
            }

            result = true;
        }

        return result;
    }


    /**
     * The bar is inflated without a parent, so it has layout params only once addView has run.
     * That is why addView comes before getLayoutParams and before the findViewById lookups, which
     * search this view's children.
     */
    private void createBottomBarView() {
        mBottomBarView = View.inflate(mContext, R.layout.view_auto_cycle_scroll_bottom_bar, null);
        addView(mBottomBarView);
        mTitleTxv = (TextView) findViewById(R.id.title);
        mTitleTxv.setPadding(ScreenUtils.toPx(22), 0, 0, 0);
        mDotsLayout = (LinearLayout) findViewById(R.id.dots);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mDotsLayout
                .getLayoutParams();
        p.rightMargin = ScreenUtils.toPx(22);
        ViewGroup.LayoutParams params = mBottomBarView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height stored here is overridden by onMeasure, which measures the bar at exactly
        // toPx(80).
        params.height = ScreenUtils.toPx(80);
        mTitleTxv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

        tv_focused = (TextView) findViewById(R.id.tv_focused);
        tv_normal = (TextView) findViewById(R.id.tv_normal);
        tv_cut = (TextView) findViewById(R.id.tv_cut);

        tv_focused.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        tv_normal.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        tv_cut.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
    }

    private void createViewPager() {
        mViewPager = new ViewPager(mContext);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        addView(mViewPager);
    }

    private View getDotView() {
        View dotView = new View(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotNormalWidth, dotNormalWidth);
        lp.setMargins(dotNormalMargin, 0, dotNormalMargin, 0);
        dotView.setLayoutParams(lp);
        dotView.setBackgroundResource(R.drawable.dot_normal);
        return dotView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending auto-advance message so the handler stops scrolling a view that is no
        // longer attached.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int mWidth = getMeasuredWidth();
        int mHeight = getMeasuredHeight();

        if (mViewPager != null && mBottomBarView != null) {
            // The pager fills the whole view and the bar sits over its bottom edge. For example,
            // with a measured height of 400 and a bar of 80, the bar spans 320 to 400.
            mViewPager.layout(0, 0, mWidth, mHeight);
            mBottomBarView.getMeasuredWidth();
            int bottomBarViewH = mBottomBarView.getMeasuredHeight();
            mBottomBarView.layout(0, mHeight - bottomBarViewH, mWidth, mHeight);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets this view's own size from the specs. Both children are then forced
        // to exact sizes: the pager to the full area less padding, and the bar to the full width
        // at a fixed toPx(80) height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mViewPager != null && mBottomBarView != null) {
            mViewPager.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth()
                            - getPaddingLeft() - getPaddingRight(),
                            MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight()
                            - getPaddingTop() - getPaddingBottom(),
                            MeasureSpec.EXACTLY));
            mBottomBarView.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth()
                            - getPaddingLeft() - getPaddingRight(),
                            MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(ScreenUtils.toPx(80),
                            MeasureSpec.EXACTLY));
        }
    }

    public void setData1(List<BigImgInfo2> imageList, AdCommonInfo adInfo) {
        // With a null or empty list, mGalleryList is set to null and a new adapter reporting zero
        // pages replaces the old one.
        if (checkList(imageList, adInfo)) {
            size = mGalleryList.size();
            mTitles = new String[mGalleryList.size()];
            tv_normal.setText(size + "");

            for (int i = 0; i < mGalleryList.size(); i++) {
                if (mGalleryList.get(i) instanceof BigImgInfo2) {
                    String title = ((BigImgInfo2) mGalleryList.get(i)).getTitle();
                    mTitles[i] = title;
                } else if (mGalleryList.get(i) instanceof AdCommonInfo) {
                    String text = ((AdCommonInfo) mGalleryList.get(i)).getText();
                    mTitles[i] = text;
                }
            }

            mViewPager.setAdapter(new ImageAdapter());
            // Starts near the middle of the endless range, at a multiple of the item count, so the
            // first item shows and both directions stay open. With 4 items: Integer.MAX_VALUE / 2
            // = 1073741823, 1073741823 % 4 = 3, so the start is 1073741820, which maps to item 0.
            mCurrentPosition = (Integer.MAX_VALUE / 2) - Integer.MAX_VALUE / 2
                    % mGalleryList.size();
            mViewPager.setCurrentItem(mCurrentPosition);
        } else {
            mGalleryList = null;
            mViewPager.setAdapter(new ImageAdapter());
        }
    }


    /**
     * Same flow as setData1, for JingXuanBigImg items.
     */
    public void setData2(List<JingXuanBigImg> imageList, AdCommonInfo adInfo) {
        if (checkList2(imageList, adInfo)) {
            size = mGalleryList.size();
            mTitles = new String[mGalleryList.size()];
            tv_normal.setText(size + "");

            for (int i = 0; i < mGalleryList.size(); i++) {
                if (mGalleryList.get(i) instanceof JingXuanBigImg) {
                    String title = ((JingXuanBigImg) mGalleryList.get(i)).getTitle();
                    mTitles[i] = title;
                } else if (mGalleryList.get(i) instanceof AdCommonInfo) {
                    String text = ((AdCommonInfo) mGalleryList.get(i)).getText();
                    mTitles[i] = text;
                }
            }

            mViewPager.setAdapter(new ImageAdapter());
            mCurrentPosition = (Integer.MAX_VALUE / 2) - Integer.MAX_VALUE / 2
                    % mGalleryList.size();
            mViewPager.setCurrentItem(mCurrentPosition);
        } else {
            mGalleryList = null;
            mViewPager.setAdapter(new ImageAdapter());
        }
    }


    /**
     * Performs the auto-advance: arg1 carries the target position set in onPageSelected, and the
     * move is animated.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            int what = msg.arg1;
            mViewPager.setCurrentItem(what, true);
        }
    };

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Turns the position into a 1-based item number; for example, position 1073741821 with
            // 4 items shows 2.
            tv_focused.setText((position % size + 1) + "");
            mTitleTxv.setText(mTitles[position % mTitles.length]);
            mCurrentPosition = position;
            // Removing the pending message first keeps one advance queued, so a manual swipe
            // restarts the 5 second wait instead of adding a second timer.
            mHandler.removeMessages(101);
            Message msg = mHandler.obtainMessage();
            msg.what = 101;
            // The target is the next absolute position; the modulo in the adapter wraps it from
            // the last item back to the first.
            msg.arg1 = mCurrentPosition + 1;
            mHandler.sendMessageDelayed(msg, 5 * 1000);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    Context mContext;

    public class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Integer.MAX_VALUE pages give the looping effect without the pager ever reaching an
            // end; with no data the pager is empty.
            return mGalleryList == null ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }


        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View v;
            String imgUrl = null;

            v = LayoutInflater.from(mContext).inflate(R.layout.ad_toutiao_lunbotu, null);
            ImageView imageView = (ImageView) v.findViewById(R.id.iv_ad);
            TextView tv_ad = (TextView) v.findViewById(R.id.tv_ad);
            tv_ad.setPadding(ScreenUtils.toPx(12),
                    ScreenUtils.toPx(2),
                    ScreenUtils.toPx(12),
                    ScreenUtils.toPx(2));
            tv_ad.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
            // The ad label starts hidden and is shown only on the AdCommonInfo page.
            tv_ad.setVisibility(View.GONE);
            // Maps the absolute position to an item; for example, position 1073741825 with 4 items
            // gives index 1.
            final Object o = mGalleryList.get(position % mGalleryList.size());

            if (o instanceof BigImgInfo2) {
                imgUrl = ((BigImgInfo2) o).getImgUrl();
            } else if (o instanceof JingXuanBigImg) {
                imgUrl = ((JingXuanBigImg) o).getImgUrl();
            } else if (o instanceof AdCommonInfo) {
                imgUrl = ((AdCommonInfo) o).getUrl();
                tv_ad.setVisibility(View.VISIBLE);
            }

            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tPage and iBreadcrumb are read at click time, so the values from the latest
                    // setIBreadcrumb call apply even if it ran after the data was set.
                    if (o instanceof BigImgInfo2) {
                        BigImgInfo2 bigImgInfo2 = (BigImgInfo2) o;
                        QuickOpenPageHelper.openVTypeDetails(mContext,
                                bigImgInfo2, tPage, iBreadcrumb);
                    } else if (o instanceof JingXuanBigImg) {
                        JingXuanBigImg bigImgInfo2 = (JingXuanBigImg) o;
                        QuickOpenPageHelper.openVTypeDetails(mContext,
                                bigImgInfo2, tPage, iBreadcrumb);
                    } else if (o instanceof AdCommonInfo) {
                        AdCommonInfo info = (AdCommonInfo) o;
                        String url = info.getClick();
                        QuickOpenPageHelper.openHtml5Page(mContext, url);
                    }
                }
            });
            GlideTool.loadImage_big_16_9(container.getContext(), imgUrl, imageView);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key returned by instantiateItem is the page view, so it can be removed directly.
            container.removeView((View) object);
        }
    }

    /**
     * Stores the tracking values passed to QuickOpenPageHelper when a content page is clicked.
     */
    public void setIBreadcrumb(String iBreadcrumb, TPage tPage) {
        this.iBreadcrumb = iBreadcrumb;
        this.tPage = tPage;

    }
}

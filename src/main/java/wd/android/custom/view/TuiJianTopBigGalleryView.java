/*
 * Shows up to eight large images in an endlessly looping pager, with a title bar and a row of dot
 * indicators, and opens a detail page when an image is tapped. loadData or loadData2 copies the
 * items into mGalleryList and fills titles and dots. It then moves the pager to a large page
 * number that maps to the first item. The adapter maps each page number to an item by modulo, and
 * the page listener moves the title and the selected dot the same way. Autoplay is a loop:
 * ScrollTask sends a handler message, the handler advances currentItem, and onPageSelected posts
 * ScrollTask again four seconds later; a press, handlePause and detaching from the window cancel
 * the pending task.
 */
package wd.android.custom.view;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.BigImgInfo2;
import wd.android.app.bean.JingXuanBigImg;
import wd.android.app.bean.VTypeInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class TuiJianTopBigGalleryView extends LinearLayout implements View.OnClickListener {
    private View rootView;
    Context mContext;
    private Activity mActivity;
    /**
     * Holds BigImgInfo2 or JingXuanBigImg objects, depending on which load method ran last, so the
     * adapter checks the type of each item.
     */
    private List<Object> mGalleryList;
    private List<View> dots;
    private TopBigImageAdapter mTopBigImageAdapter;
    private LayoutInflater inflater;
    private TextView mTvTitle;
    private RelativeLayout rl_title;
    private FrameLayout mVpRoot;
    MyViewPager mViewPage;
    /**
     * Shared by the handler and the page listener; it is a page number in the endless range, not
     * an index into mGalleryList.
     */
    int currentItem = 0;
    private LinearLayout dotRootL;
    private TextView emptyHint;
    private FrameLayout fl_vp_root;

    /**
     * The selected dot is 12 units wide with 10-unit side margins, a normal dot 8 wide with
     * 12-unit margins, so both take 32 units of row width before conversion and the row does not
     * shift when the selection moves.
     */
    private int dotSelectWidth = ScreenUtils.toPx(12);
    private int dotNormalWidth = ScreenUtils.toPx(8);
    private int dotNormalMargin = ScreenUtils.toPx(12);
    private int dotSelectMargin = ScreenUtils.toPx(10);

    private static final String TAG = "MyCommonTopBigGalleryView";

    /**
     * Milliseconds between autoplay steps, and also the wait after a touch is released or the view
     * resumes.
     */
    private static final int delayScrollImgTime = 4000;
    /**
     * 轮播时切换到下一张
     */
    private MyHandler handler = new MyHandler() {
        // Ignores the message content: each message moves one page forward from currentItem, and
        // nothing happens while the pager is null.
        @Override
        public void handleMessage(Message msg) {
            if (mViewPage != null) {
                currentItem += 1;
                mViewPage.setCurrentItem(currentItem);
            }
        }
    };
    /**
     * A single shared Runnable, so removeCallbacks with it cancels every pending autoplay post
     * before a new one is queued.
     */
    private ScrollTask mScrollTask = new ScrollTask();

    private String[] mImageUrl;
    private String[] titles;

    /**
     * Static, so all instances share the height measured during the most recent construction;
     * getRootHeight returns it.
     */
    private static int rootH = 0; // 根布局高度

    public TuiJianTopBigGalleryView(Context context) {
        this(context, null);
    }

    public TuiJianTopBigGalleryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so every instance inflates its layout during
     * construction and a loader can be called right after.
     */
    public TuiJianTopBigGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        {
            setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(layoutParams);
            initView();
        }
    }

    /**
     * 最多只显示8个精选大图
     */
    private List<JingXuanBigImg> checkList(List<JingXuanBigImg> list) {
        // A null input yields an empty list; for example 10 items give the first 8, and 5 items
        // give a copy of all 5.
        List<JingXuanBigImg> result = ObjectUtil.newArrayList();
        if (list == null || list.size() < 8) {
            if (list != null) {
                result.addAll(list);
            }
        } else {
            for (int i = 0; i < 8; i++) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    /**
     * Same cap of eight as checkList, for the BigImgInfo2 items used by loadData.
     */
    private List<BigImgInfo2> checkList2(List<BigImgInfo2> list) {
        List<BigImgInfo2> result = ObjectUtil.newArrayList();
        if (list == null || list.size() < 8) {
            if (list != null) {
                result.addAll(list);
            }
        } else {
            for (int i = 0; i < 8; i++) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    /**
     * 获取普通的点
     */
    private View getDotNormalView() {
        // Makes a new dot on each call; the loaders add it to both dots and dotRootL, and
        // onPageSelected later swaps its size and background in place.
        View dot = new View(mContext);
        dot.setBackgroundResource(R.drawable.dot_normal);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotNormalWidth, dotNormalWidth);
        lp.setMargins(dotNormalMargin, 0, dotNormalMargin, 0);

        dot.setLayoutParams(lp);
        return dot;
    }

    /**
     * 获取被选中后的点
     */
    private View getDotSelectedView() {
        View dot = new View(mContext);
        dot.setBackgroundResource(R.drawable.dot_focused);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSelectWidth, dotSelectWidth);
        lp.setMargins(dotSelectMargin, 0, dotSelectMargin, 0);

        dot.setLayoutParams(lp);
        return dot;
    }

    /**
     * Casts the params of dotRootL to RelativeLayout.LayoutParams, so dotRootL must sit inside a
     * RelativeLayout in the inflated layout.
     */
    private void initTitleViewParams() {
        {
            rl_title.getLayoutParams().height = ScreenUtils.toPx(80);
        }
        {
            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) dotRootL.getLayoutParams();
            lp1.rightMargin = ScreenUtils.toPx(22);
        }
    }

    private void initView() {
        inflater = LayoutInflater.from(mContext);
        // Inflated with no parent and added with addView at the end of initView, so layout
        // attributes on the XML root are not applied.
        rootView = inflater.inflate(R.layout.home_page_top_big_img_fragment, null);
        mTvTitle = (TextView) UIUtils.findView(rootView, R.id.tv_title);
        rl_title = (RelativeLayout) UIUtils.findView(rootView, R.id.rl_title);
        mVpRoot = (FrameLayout) UIUtils.findView(rootView, R.id.fl_vp_root);
        dotRootL = (LinearLayout) UIUtils.findView(rootView, R.id.dotRootL);
        mViewPage = (MyViewPager) UIUtils.findView(rootView, R.id.vp);
        emptyHint = (TextView) UIUtils.findView(rootView, R.id.emptyHint);
        // Reads the same id as mVpRoot, so both fields point to one view; fl_vp_root is the one
        // shown or hidden when data arrives or is missing.
        fl_vp_root = (FrameLayout) UIUtils.findView(rootView, R.id.fl_vp_root);

        {
            //记录高度
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // Measuring with UNSPECIFIED before the view is attached gives the height the pager
            // root asks for from its own layout, not a size imposed by any parent.
            mVpRoot.measure(w, h);
            rootH = mVpRoot.getMeasuredHeight();
        }

        mTopBigImageAdapter = new TopBigImageAdapter();
        mViewPage.setAdapter(mTopBigImageAdapter);
        // The page listener drives the title, the dots and the next autoplay post; the touch
        // listener pauses autoplay while the pager is pressed.
        mViewPage.setOnPageChangeListener(new MyPageChangeListener());
        mViewPage.setOnTouchListener(new viewTouchListener());
        addView(rootView);
        dots = ObjectUtil.newArrayList();
        //init params
        initTitleViewParams();
    }

    /**
     * 首页大图滚动
     */
    @NBSInstrumented
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Last selected page number; it starts at 0, so the first selection resets dot 0, which
         * the loaders had marked as selected.
         */
        private int oldPosition = 0;

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        /**
         * Needs titles and dots filled by a loader before any page is selected. For three items,
         * page 1073741824 gives index 1073741824 % 3 = 1, so the second title and dot are shown.
         */
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            currentItem = position;  // 切换时，也要记得改变当前的值，否则之后滚动界面会被恢复到之前设定的值
            // 实际有N倍，所以取余
            mTvTitle.setText(titles[position % titles.length]);
            // Fresh params each time shrink the old dot back to normal size and margins before the
            // new one is enlarged; when both map to the same dot, as with one item, it ends up
            // enlarged.
            LayoutParams params = new LinearLayout.LayoutParams(dotNormalWidth, dotNormalWidth);
            params.setMargins(dotNormalMargin, 0, dotNormalMargin, 0);
            dots.get(oldPosition % dots.size()).setLayoutParams(params);
            dots.get(oldPosition % dots.size()).setBackgroundResource(R.drawable.dot_normal);

            LayoutParams params1 = new LinearLayout.LayoutParams(dotSelectWidth, dotSelectWidth);
            params1.setMargins(dotSelectMargin, 0, dotSelectMargin, 0);
            dots.get(position % dots.size()).setLayoutParams(params1);
            dots.get(position % dots.size()).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = position;

            // With one item the lone dot is hidden and nothing is queued; otherwise every
            // selection, by swipe or by autoplay, queues the next step 4000 ms later, which keeps
            // the loop going.
            if (dots.size() == 1) {
                handler.getHandler().removeCallbacks(mScrollTask);
                // 单张图不允许轮播
                dots.get(position % dots.size()).setVisibility(View.GONE);
            } else {
                handler.getHandler().removeCallbacks(mScrollTask);
                handler.getHandler().postDelayed(mScrollTask, delayScrollImgTime);
                dots.get(position % dots.size()).setVisibility(View.VISIBLE);
            }
            NBSEventTraceEngine.onPageSelectedExit();
        }

    }

    /**
     * Attached to the pager itself and to every page image.
     */
    private class viewTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handler.getHandler().removeCallbacks(mScrollTask);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.getHandler().removeCallbacks(mScrollTask);
                    handler.getHandler().postDelayed(mScrollTask, delayScrollImgTime);
                    break;
            }
            // Returning false leaves the event to the ViewPager, so swipes and clicks still work.
            // A press cancels autoplay, and release or cancel re-arms it after delayScrollImgTime.
            return false;
        }
    }

    /**
     * 首页大图滚动
     */
    private class ScrollTask implements Runnable {

        /**
         * Drops any other pending copy of itself, then sends a message only when there are at
         * least two items, so a single image never advances.
         */
        public void run() {
            synchronized (mViewPage) {
                handler.getHandler().removeCallbacks(mScrollTask);
                if (mGalleryList != null && mGalleryList.size() > 1) {
                    handler.getHandler().obtainMessage().sendToTarget(); // 通过Handler切换图片
                }
            }
        }
    }

    /**
     * Creates a new ImageView for each page and removes it on destroy; views are not reused
     * between pages.
     */
    public class TopBigImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The pager is endless once data is loaded: it reports Integer.MAX_VALUE pages and
            // instantiateItem maps each page position onto mGalleryList with a modulo, so titles
            // and dots are also looked up modulo their length. Without data it reports no pages.
            if (mGalleryList == null || mGalleryList.isEmpty()) {
                return 0;
            }
            return Integer.MAX_VALUE;
        }

        /**
         * Reporting POSITION_NONE makes the pager drop and rebuild its current pages on
         * notifyDataSetChanged, so new data shows without a new adapter.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            // An item of any other type leaves imgUrl null, so it shows the default 16:9 image and
            // ignores taps.
            final Object item = mGalleryList.get(position % mGalleryList.size());
            String imgUrl = null;
            if (item instanceof BigImgInfo2) {
                imgUrl = ((BigImgInfo2) item).getImgUrl();
            } else if (item instanceof JingXuanBigImg) {
                imgUrl = ((JingXuanBigImg) item).getImgUrl();
            }
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setOnTouchListener(new viewTouchListener());
            // Null or empty URLs use the bundled default image; otherwise GlideTool loads it, and
            // only when a context is set.
            if (TextUtils.isEmpty(imgUrl)) {
                image.setImageResource(R.drawable.default_big_16_9);
            } else {
                if (mContext != null) {
                    GlideTool.loadImage_big_16_9(mContext, imgUrl, image);
                }
            }
            // A BigImgInfo2 has its fields copied into a new VTypeInfo before the details page
            // opens, while a JingXuanBigImg is passed to the helper unchanged.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (item instanceof BigImgInfo2) {
                        BigImgInfo2 tji = (BigImgInfo2) item;
                        VTypeInfo vInfo = new VTypeInfo();
                        vInfo.setBigImgUrl(tji.getBigImgUrl());
                        vInfo.setTitle(tji.getTitle());
                        vInfo.setChannelId(tji.getChannelId());
                        vInfo.setVodId(tji.getVid());
                        vInfo.setImgUrl(tji.getImgUrl());
                        vInfo.setVtype(tji.getVtype());
                        vInfo.setInteractid(tji.getInteractid());
                        vInfo.setPcUrl(tji.getPcUrl());
                        vInfo.setListUrl(tji.getListUrl());
                        vInfo.setvSetCid(tji.getVsetCid());
                        vInfo.setvSetId(tji.getVsetId());
                        QuickOpenPageHelper.openVTypeDetails(mContext, vInfo, null, null);
                    } else if (item instanceof JingXuanBigImg) {
                        JingXuanBigImg tji = (JingXuanBigImg) item;
                        QuickOpenPageHelper.openVTypeDetails(mContext, tji, null, null);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            container.addView(image);
            return image;
        }
    }

    /**
     * Returns the static height measured in initView, shared by all instances.
     */
    public int getRootHeight() {
        return rootH;
    }

    /**
     * onPause
     */
    public void handlePause() {
        // Only cancels the pending step; the current page and the data stay as they are.
        handler.getHandler().removeCallbacks(mScrollTask);
    }

    /**
     * onResume
     */
    public void handleResume() {
        // Removing first keeps a single step queued even if resume is called twice in a row.
        handler.getHandler().removeCallbacks(mScrollTask);
        handler.getHandler().postDelayed(mScrollTask, delayScrollImgTime);
    }

    /**
     * Replaces the shown data with up to eight BigImgInfo2 items; a null or empty list shows the
     * empty hint instead.
     */
    public void loadData(Context context, Activity activity, List<BigImgInfo2> tjiList) {
        mContext = context;
        final List<BigImgInfo2> list = checkList2(tjiList);
        if (mGalleryList == null) {
            mGalleryList = ObjectUtil.newArrayList();
        } else {
            mGalleryList.clear();
        }
        // Old dots leave both the list and the row before new ones are made, so dots.size()
        // matches the number of loaded items.
        dots.clear();
        dotRootL.removeAllViews();

        // Paging is turned off for a single item so the one image cannot be swiped.
        if (list != null && list.size() > 0) {
            if (list.size() <= 1) {
                mViewPage.setScrollble(false);
            } else {
                mViewPage.setScrollble(true);
            }
            // titles is indexed by item; onPageSelected reads it with the page number modulo its
            // length.
            mImageUrl = new String[list.size()];
            titles = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                final int position = i;
                mGalleryList.add(list.get(i));
                titles[i] = list.get(i).getTitle();
                mImageUrl[i] = list.get(i).getImgUrl();

                ImageView imgView = new ImageView(mContext);
                imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (TextUtils.isEmpty(list.get(i).getImgUrl())) {
                    imgView.setImageResource(R.drawable.default_big_16_9);
                } else {
                    GlideTool.loadImage_big_16_9(mContext, list.get(i).getImgUrl(), imgView);
                }
                imgView.setOnTouchListener(new viewTouchListener());
                imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        /**注意：此时position的值不应该是viewpage的position而应该是series的position */
                        BigImgInfo2 tji = list.get(position);
                        VTypeInfo vInfo = new VTypeInfo();
                        vInfo.setBigImgUrl(tji.getBigImgUrl());
                        vInfo.setTitle(tji.getTitle());
                        vInfo.setChannelId(tji.getChannelId());
                        vInfo.setVodId(tji.getVid());
                        vInfo.setImgUrl(tji.getImgUrl());
                        vInfo.setVtype(tji.getVtype());
                        vInfo.setInteractid(tji.getInteractid());
                        vInfo.setPcUrl(tji.getPcUrl());
                        vInfo.setListUrl(tji.getListUrl());
                        vInfo.setvSetCid(tji.getVsetCid());
                        vInfo.setvSetId(tji.getVsetId());
                        QuickOpenPageHelper.openVTypeDetails(mContext, vInfo, null, null);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // The first dot starts selected because the pager is moved to a page that maps to
                // item 0.
                if (i == 0) {//默认选中第一个点
                    View view = getDotSelectedView();
                    dots.add(view);
                    view.setBackgroundResource(R.drawable.dot_focused);
                    dotRootL.addView(view);
                } else {
                    View view = getDotNormalView();
                    dots.add(view);
                    view.setBackgroundResource(R.drawable.dot_normal);
                    dotRootL.addView(view);
                }
            }
            mTvTitle.setText(titles[0]);
            //字号
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
            mTvTitle.setPadding(ScreenUtils.toPx(25), 0, 0, 0);
            // Runs before setCurrentItem because the pager clamps a requested page to the
            // adapter's count, and the count becomes Integer.MAX_VALUE only once the adapter is
            // notified.
            mTopBigImageAdapter.notifyDataSetChanged();
            if (list != null && list.size() != 0) {
                // 1073741823 is 2 to the 30th minus 1; with 8 items 1073741823 % 8 = 7, so the
                // start page is 1073741816, which maps to item 0 and leaves room to swipe left.
                // This local shadows the field, which changes only through onPageSelected.
                int num = 1073741823; // 设置一个较大的值，使得开始能够向左滑
                int currentItem = num - (num % list.size()); // 保证第一张图片能够对显示在第一个位置
                mViewPage.setCurrentItem(currentItem);
            }

            // Starts autoplay; ScrollTask itself still skips lists with a single item.
            handler.getHandler().postDelayed(mScrollTask, delayScrollImgTime);

            if (emptyHint != null)
                emptyHint.setVisibility(View.GONE);
            if (fl_vp_root != null)
                fl_vp_root.setVisibility(View.VISIBLE);
        } else {
            showNoDataView();
        }
    }

    /**
     * Same flow as loadData for JingXuanBigImg items, which are passed to the detail helper as
     * they are; it also records the activity.
     */
    public void loadData2(Context context, Activity activity, List<JingXuanBigImg> tjiList) {
        mContext = context;
        mActivity = activity;
        final List<JingXuanBigImg> list = checkList(tjiList);
        if (mGalleryList == null) {
            mGalleryList = ObjectUtil.newArrayList();
        } else {
            mGalleryList.clear();
        }
        dots.clear();
        dotRootL.removeAllViews();

        if (list != null && list.size() > 0) {
            if (list.size() <= 1) {
                mViewPage.setScrollble(false);
            } else {
                mViewPage.setScrollble(true);
            }
            mImageUrl = new String[list.size()];
            titles = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                final int position = i;
                JingXuanBigImg entity = list.get(i);
                mGalleryList.add(entity);
                titles[i] = entity.getTitle();
                mImageUrl[i] = entity.getImgUrl();

                ImageView imgView = new ImageView(mContext);
                imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (TextUtils.isEmpty(list.get(i).getImgUrl())) {
                    imgView.setImageResource(R.drawable.default_big_16_9);
                } else {
                    if (mContext != null) {
                        GlideTool.loadImage_big_16_9(mContext, list.get(i).getImgUrl(), imgView);
                    }
                }
                imgView.setOnTouchListener(new viewTouchListener());
                imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        /**注意：此时position的值不应该是viewpage的position而应该是series的position */
                        JingXuanBigImg entity = list.get(position);
                        QuickOpenPageHelper.openVTypeDetails(mContext, entity, null, null);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                if (i == 0) {//默认选中第一个点
                    View view = getDotSelectedView();
                    dots.add(view);
                    view.setBackgroundResource(R.drawable.dot_focused);
                    dotRootL.addView(view);
                } else {
                    View view = getDotNormalView();
                    dots.add(view);
                    view.setBackgroundResource(R.drawable.dot_normal);
                    dotRootL.addView(view);
                }
            }
            mTvTitle.setText(titles[0]);
            //字号
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
            mTvTitle.setPadding(ScreenUtils.toPx(25), 0, 0, 0);
            mTopBigImageAdapter.notifyDataSetChanged();
            if (list != null && list.size() != 0) {
                int num = 1073741823; // 设置一个较大的值，使得开始能够向左滑
                int currentItem = num - (num % list.size()); // 保证第一张图片能够对显示在第一个位置
                mViewPage.setCurrentItem(currentItem);
            }

            handler.getHandler().postDelayed(mScrollTask, delayScrollImgTime);

            if (emptyHint != null)
                emptyHint.setVisibility(View.GONE);
            if (fl_vp_root != null)
                fl_vp_root.setVisibility(View.VISIBLE);
        } else {
            showNoDataView();
        }
    }

    /**
     * show no data view
     */
    private void showNoDataView() {
        // The hint text is set only when a context with resources exists, while the pager root is
        // hidden either way.
        if (emptyHint != null && mContext != null && mContext.getResources() != null) {
            emptyHint.setText(mContext.getResources().getString(R.string.no_channel_data_hint));
            emptyHint.setVisibility(View.VISIBLE);
        }
        if (fl_vp_root != null) {
            fl_vp_root.setVisibility(View.GONE);
        }
        // The emptied list reports no pages; the pager is told so.
        mTopBigImageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops autoplay once the view leaves the window, so no step is posted for a detached
        // pager.
        handlePause();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        v.getId();
        NBSEventTraceEngine.onClickEventExit();
    }
}

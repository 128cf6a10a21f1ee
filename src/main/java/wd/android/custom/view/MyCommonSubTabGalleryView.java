/*
 * A horizontally scrolling row of tabs is built from a list of TabChannels, with a right-hand
 * label and a filter button, inside a layout inflated once by initView. Callers invoke
 * loadTabData, which stores the activity and listener and runs dispTab. dispTab rebuilds one
 * column per tab through addTabView, picks the selected index, notifies the listener and styles
 * the tabs through setTabSelect. Tab clicks reselect and report to CommonSubTabFragmentListern,
 * and filter clicks go to MyCommonSubTabGalleryViewFilterLister. Widths reported by CalViewHeight
 * for each column are kept so that moveToTabSelectedView can sum them into a scroll offset.
 */
package wd.android.custom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.TabChannels;
import wd.android.app.tool.CalViewHeight;
import wd.android.app.tool.GlideTool;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class MyCommonSubTabGalleryView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "MyCommonTabGalleryView";
    //初始化高度
    public static int homeSubTabHsHeight = -1;
    /**
     * Widths reported by CalViewHeight for the tab columns, cleared on each rebuild;
     * moveToTabSelectedView reads entry p as the width of column p.
     */
    List<Integer> mTabViewWidthList = ObjectUtil.newArrayList();
    private RelativeLayout homeSubTabHsRoot;
    private LinearLayout homeTopSubTabL;
    private HorizontalScrollView homeSubTabHs;
    private TextView tabRightName;
    private LinearLayout filter;
    private View rootView;
    private LayoutInflater inflater;
    private Context mContext;
    private Activity mActivity;
    /**
     * One TextView per tab in list order; setTabSelect and moveToTabSelectedView index it by tab
     * position, and mTabImageList is filled in step with it.
     */
    private List<TextView> mTabTextViewList = ObjectUtil.newArrayList();
    /**
     * 底部tabview里的头像，可为空view
     */
    private List<ImageView> mTabImageList = ObjectUtil.newArrayList();
    /**
     * Width reported for the column added with index 0, also used as the fallback width for
     * non-positive entries; while it is still -1, moveToTabSelectedView does nothing.
     */
    int tabViewWidth = -1;
    /**
     * Kept across reloads; dispTab resets it to 0 only when it lies outside the new list.
     */
    private int currentTabIndex = 0;
    /**
     * Compared with each tab name in dispTab, so it must be set before loadTabData to change the
     * initial selection.
     */
    private String defaultTabNameSeleted;
    CommonSubTabFragmentListern mCommonSubTabFragmentListern;
    private MyCommonSubTabGalleryViewFilterLister mMyCommonSubTabGalleryViewFilterLister;
    boolean isBottomTabView;
    /**
     * Field initializers run before the constructor bodies, so initView always sees true here and
     * hides the filter at construction.
     */
    private boolean isHideFilterBtn = true;
    /**
     * The column whose name is "更多". dispTab never clears it, so after a reload without such a tab
     * it still points at the old column.
     */
    private LinearLayout moreChanneTabL;

    /**
     * The three constructors share the same setup; mContext must be assigned before initView,
     * which inflates with it.
     */
    public MyCommonSubTabGalleryView(Context context) {
        super(context);
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        initView();
    }


    public MyCommonSubTabGalleryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        initView();
    }

    public MyCommonSubTabGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        initView();
    }

    /**
     * Builds one tab column and adds it to homeTopSubTabL. The text view is always added to
     * mTabTextViewList. mTabImageList gets an image view when the tab asks for one, otherwise null.
     */
    private LinearLayout addTabView(TabChannels currentTab, TextView tabTextView, int i) {
        LinearLayout mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout mSelectLiearLayout = new LinearLayout(mContext);
        // A height of 0 with weight 1 lets the inner layout fill the column's height, with 20dp
        // margins on each side.
        LinearLayout.LayoutParams linearParamd = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        linearParamd.weight = 1;
        int margin = UIUtils.dipToPx(mContext, 20);
        linearParamd.setMargins(margin, 0, margin, 0);
        mSelectLiearLayout.setGravity(Gravity.CENTER);
        mSelectLiearLayout.setOrientation(LinearLayout.VERTICAL);
        mSelectLiearLayout.setLayoutParams(linearParamd);
        // The tab must be non-null here because isAddTabImage is called directly. Adding null when
        // there is no image keeps mTabImageList index-aligned with mTabTextViewList.
        if (currentTab.isAddTabImage()) {
            ImageView mImageView = new ImageView(mContext);
            mImageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mSelectLiearLayout.addView(mImageView);
            mTabImageList.add(mImageView);
        } else {
            mTabImageList.add(null);
        }
        tabTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int paddingTop = UIUtils.dipToPx(mContext, 15);
        int paddingLeft = UIUtils.dipToPx(mContext, 12);
        tabTextView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mSelectLiearLayout.addView(tabTextView);
        mLinearLayout.addView(mSelectLiearLayout);
        tabTextView.setText(currentTab.getName());
        tabTextView.setTextColor(Color.BLACK);
        mTabTextViewList.add(tabTextView);
        homeTopSubTabL.addView(mLinearLayout);
        // CalViewHeight reports the measured column width through the callback together with the
        // index i, and only index 0 fills tabViewWidth.
        new CalViewHeight(mLinearLayout, i).getMaxHeighPerPage(new CalViewHeight.simpleGetViewHeightListener() {
            @Override
            public void getViewWidth(int viewWidth, int addindex) {
                if (addindex == 0) {
                    tabViewWidth = viewWidth;
                }
                mTabViewWidthList.add(Integer.parseInt(viewWidth + ""));
            }
        });
        return mLinearLayout;
    }

    /**
     * The listener is stored before dispTab runs because dispTab calls it at once with the initial
     * tab.
     */
    public void loadTabData(Activity mActivity, List<TabChannels> tabLists, boolean isBottomTabView, CommonSubTabFragmentListern mCommonSubTabFragmentListern) {
        this.mCommonSubTabFragmentListern = mCommonSubTabFragmentListern;
        this.isBottomTabView = isBottomTabView;
        this.mActivity = mActivity;
        dispTab(tabLists);
    }

    private void dispTab(final List<TabChannels> tabLists) {
        MyLog.d("== dispBottomTab !");
        // On a missing or finishing activity, or a null or empty list, it returns early, leaving
        // any earlier tabs and lists untouched.
        if (mActivity == null || mActivity.isFinishing() || homeTopSubTabL == null
                || tabLists == null || tabLists.size() <= 0) {
            return;
        }
        // Views and all three lists are cleared together so that each index refers to the same new
        // column.
        homeTopSubTabL.removeAllViews();
        mTabTextViewList.clear();
        mTabImageList.clear();
        mTabViewWidthList.clear();
        int i;
        if (currentTabIndex >= tabLists.size()) {
            currentTabIndex = 0;
        }
        for (i = 0; i < tabLists.size(); i++) {
            // The click listener captures pos as a final copy of the loop index.
            final int pos = i;
            TextView mTextView = new TextView(mContext);
            LinearLayout mLayoutView = addTabView(tabLists.get(i), mTextView, i);
            // For example, with names ["推荐", "更多"], moreChanneTabL becomes the second column.
            if (tabLists.get(i) != null && tabLists.get(i).getName() != null && tabLists.get(i).getName().equals("更多")) {
                moreChanneTabL = mLayoutView;
            }

            // The click handler restyles first and then notifies the listener, so the listener
            // sees the new selection already drawn.
            mLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    setTabSelect(pos, tabLists);
                    if (null != mCommonSubTabFragmentListern) {
                        mCommonSubTabFragmentListern.onClickTabView(tabLists.get(pos), isBottomTabView, pos);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // currentTabIndex changes only when a tab's name equals defaultTabNameSeleted.
            // Otherwise it keeps its earlier value (0 if that lies beyond the new list), which is
            // 0 on the first load.
            if (!(tabLists.get(i) == null
                    || tabLists.get(i).getName() == null || TextUtils
                    .isEmpty(defaultTabNameSeleted))
                    && defaultTabNameSeleted.equals(tabLists.get(i).getName())) {
                // 默认选中的tab索引
                currentTabIndex = i;
            }
        }
        //回调当前选中的tab
        if (mCommonSubTabFragmentListern != null) {
            // The listener fires once after building, before any click, with the default tab's
            // data and position.
            mCommonSubTabFragmentListern.onClickTabView(tabLists.get(currentTabIndex), isBottomTabView, currentTabIndex);
        }
        /**
         * 根据currentTabIndex，设置子TAB的选中效果
         */
        setTabSelect(currentTabIndex, tabLists);
    }


    /**
     * Only index pos gets the blue text, the layer-list background and the focus image. Every
     * other tab, before or after pos, gets grey text and the unfocus image. For example, with pos
     * 2 of 4 tabs, tab 2 is blue and tabs 0, 1 and 3 are grey. tabLists must be at least as long
     * as mTabTextViewList.
     */
    public void setTabSelect(int pos, List<TabChannels> tabLists) {
        if (mTabTextViewList != null && mTabTextViewList.size() > 0) {
            for (int m = 0; m < mTabTextViewList.size(); m++) {
                // The background is reset on every tab first, so only the selected one keeps the
                // layer-list drawable.
                mTabTextViewList.get(m).setBackgroundColor(Color.TRANSPARENT);
                if (pos >= m) {
                    if (pos == m) {//选中状态
                        mTabTextViewList.get(m).setTextColor(Color.parseColor("#009eff"));
                        mTabTextViewList.get(m).setBackgroundResource(R.drawable.view_common_sub_tab_gallery_layer_list);
                        TabChannels currentTab = tabLists.get(m);
                        if (currentTab != null && currentTab.isAddTabImage()) {
                            GlideTool.loadImage(mContext, currentTab.getImageURL(), mTabImageList.get(m), currentTab.getImageFocusResId());
                        }
                    } else {//比当前选中小
                        mTabTextViewList.get(m).setTextColor(Color.parseColor("#646464"));
                        TabChannels currentTab = tabLists.get(m);
                        if (currentTab != null && currentTab.isAddTabImage()) {
                            GlideTool.loadImage(mContext, currentTab.getImageURL(), mTabImageList.get(m), currentTab.getImageUnFocusResId());
                        }
                    }
                } else {//未选中状态
                    mTabTextViewList.get(m).setTextColor(Color.parseColor("#646464"));
                    TabChannels currentTab = tabLists.get(m);
                    if (currentTab != null && currentTab.isAddTabImage()) {
                        GlideTool.loadImage(mContext, currentTab.getImageURL(), mTabImageList.get(m), currentTab.getImageUnFocusResId());
                    }
                }

            }
        }

    }

    public String getDefaultTabNameSeleted() {
        return defaultTabNameSeleted;
    }

    public void setDefaultTabNameSeleted(String defaultTabNameSeleted) {
        this.defaultTabNameSeleted = defaultTabNameSeleted;
    }

    /**
     * The offset is the sum of the widths of the columns before selectedpos, with tabViewWidth
     * standing in for non-positive entries. For example, widths [120, 0, 150] with tabViewWidth
     * 120 and selectedpos 3 give 120+120+150 = 390. When no widths have been reported, it uses
     * tabViewWidth*selectedpos.
     */
    public void moveToTabSelectedView(final int selectedpos) {
        if (homeSubTabHs != null && tabViewWidth > 0) {
            if (mTabTextViewList == null || mTabTextViewList.size() <= 0
                    || selectedpos >= mTabTextViewList.size()) {
                return;
            }
            final TextView mTextView = mTabTextViewList.get(selectedpos);
            if (mTextView != null) {
                int location[] = new int[2];
                mTextView.getLocationOnScreen(location);
                int x = 0;

                if (mTabViewWidthList != null && mTabViewWidthList.size() > 0) {
                    for (int p = 0; p < selectedpos; p++) {
                        int mWidth = mTabViewWidthList.get(p);
                        x = mWidth > 0 ? (x + mWidth) : (x + tabViewWidth);
                    }
                } else {
                    x = tabViewWidth * selectedpos;
                }
                // A positive on-screen y means the tab has been laid out on screen, and it only
                // scrolls in that case.
                if (location != null && location[1] > 0) {
                    homeSubTabHs.scrollTo(x, location[1]);
                }
            }
        }
    }

    /**
     * 设置tabRightName
     */
    public void setTabRightName(String tabRightName) {
        // tabRightName comes from the inflated layout, so this is a no-op only when that view was
        // not found.
        if (this.tabRightName != null) {
            this.tabRightName.setText(tabRightName);
        }
    }

    public boolean isHideFilterBtn() {
        return isHideFilterBtn;
    }

    public void setHideFilterBtn(boolean isHideFilterBtn) {
        // The field is stored as well, so isHideFilterBtn reports the last requested state even
        // when filter is null.
        this.isHideFilterBtn = isHideFilterBtn;
        if (null != filter) {
            if (isHideFilterBtn) {
                filter.setVisibility(View.GONE);
            } else {
                filter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 点击tab监听接口
     */
    public interface CommonSubTabFragmentListern {
        /**
         * Called on each tab click and once after every successful dispTab with the initially
         * selected tab.
         */
        void onClickTabView(TabChannels currentTab, boolean isBottomTabView, int pos);
    }


    /**
     * 筛选按钮点击监听接口
     */
    public interface MyCommonSubTabGalleryViewFilterLister {
        /**
         * Called from onClick when the filter view is tapped, and only if a listener has been set.
         */
        abstract void onClickFilter();
    }

    /**
     * In initView, only the filter view registers this class as its listener; tab columns use
     * their own anonymous listeners.
     */
    @Override
    public void onClick(View v) {
        // The enter and exit trace calls bracket the handling, so no path between them should
        // return early.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.filter:
                if (mMyCommonSubTabGalleryViewFilterLister != null) {
                    mMyCommonSubTabGalleryViewFilterLister.onClickFilter();
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void initView() {
        inflater = LayoutInflater.from(mContext);
        // The layout is inflated without a parent and then added to this view, so its root layout
        // params are not applied from the XML parent.
        rootView = inflater.inflate(R.layout.common_sub_tab_fragment, null);
        homeSubTabHsRoot = (RelativeLayout) UIUtils.findView(rootView, R.id.homeSubTabHsRoot);
        homeTopSubTabL = (LinearLayout) UIUtils.findView(rootView, R.id.homeTopSubTabL);
        homeSubTabHs = (HorizontalScrollView) UIUtils.findView(rootView, R.id.homeSubTabHs);
        tabRightName = (TextView) UIUtils.findView(rootView, R.id.tabRightName);
        filter = (LinearLayout) UIUtils.findView(rootView, R.id.filter);
        filter.setOnClickListener(this);
        if (isHideFilterBtn) {
            filter.setVisibility(View.GONE);
        } else {
            filter.setVisibility(View.VISIBLE);
        }


        this.addView(rootView);
        // homeSubTabHsHeight is static, so the first positive height measured by any instance is
        // kept for all instances and later reports are ignored.
        new CalViewHeight(homeSubTabHs).getMaxHeighPerPage(new CalViewHeight.simpleGetViewHeightListener() {
            @Override
            public void getViewHeight(int viewheight) {
                if (homeSubTabHsHeight == -1 && viewheight > 0) {
                    homeSubTabHsHeight = viewheight;
                }

            }
        });
    }

    public MyCommonSubTabGalleryViewFilterLister getmMyCommonSubTabGalleryViewFilterLister() {
        return mMyCommonSubTabGalleryViewFilterLister;
    }

    public void setmMyCommonSubTabGalleryViewFilterLister(MyCommonSubTabGalleryViewFilterLister mMyCommonSubTabGalleryViewFilterLister) {
        this.mMyCommonSubTabGalleryViewFilterLister = mMyCommonSubTabGalleryViewFilterLister;
    }

    /**
     * Stays null until a list containing a tab named "更多" has been loaded.
     */
    public LinearLayout getMoreChanneTabL() {
        return moreChanneTabL;
    }

    public void setMoreChanneTabL(LinearLayout moreChanneTabL) {
        this.moreChanneTabL = moreChanneTabL;
    }
}

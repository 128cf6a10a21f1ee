/*
 * Shows a list of episodes as a grid of numbered cells, split into pages of at most twenty, with a
 * row of range tabs above a ViewPager. setData cuts the list into the shared pages list, builds
 * one tab per page and refreshes the adapter. The adapter then rebuilds each page from that list
 * and the selected vod id, marking the selected cell and any offline copy. Tab index and page
 * index must stay equal, because the page listener and setData recolor tabs by page position.
 */
package wd.android.app.ui.holder;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.HlsOffline;
import com.telbemex.downloader.HlsOfflineHelper;

import java.util.List;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class VideoSetNumHolder extends VideoSetBaseViewHolder {
    private final View indicatorView;
    private final TextView titleView;
    private final View lineView;
    private final HorizontalScrollView tabScrollView;
    /**
     * Holds only TextViews from createTabView, in page order, so child i is the tab for page i;
     * the recoloring code casts children to TextView on that basis.
     */
    final LinearLayout tabRoot;
    final ViewPager viewPager;
    private final VideoSetNumHolderAdapter adapter;
    OnVideoSetBaseViewHolderClickListener clickListener3;
    /**
     * Compared with TextUtils.equals, so a null id matches only an item whose vod id is also null.
     */
    private String selectedVodId;
    Context context;
    String cartTitle;
    /**
     * Chunks of at most 20 items rebuilt by setData; the adapter's page count is this list's size.
     */
    List<List<VideoSetCardComInfo>> pages = ObjectUtil.newArrayList();

    public VideoSetNumHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        viewPager = (ViewPager) UIUtils.findView(itemView, R.id.id_view_pager2);
        adapter = new VideoSetNumHolderAdapter();
        viewPager.setAdapter(adapter);

        // ViewPager raises limits below 1 to its default of 1, so neighbouring pages are still
        // kept alive.
        viewPager.setOffscreenPageLimit(0);
        indicatorView = UIUtils.findView(itemView, R.id.tiaoView);

        titleView = (TextView) UIUtils.findView(itemView, R.id.title);
        lineView = UIUtils.findView(itemView, R.id.line);
        tabScrollView = (HorizontalScrollView) UIUtils.findView(itemView, R.id.horizontalScrollView);
        tabRoot = (LinearLayout) UIUtils.findView(itemView, R.id.nume_tab_root);

        //点击‘分页’设置文字颜色
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabRoot.getChildCount(); i ++) {
                    TextView tv = (TextView) tabRoot.getChildAt(i);
                    if (position == i) {
                        tv.setTextColor(context.getResources().getColor(R.color.white));
                        tv.setBackgroundResource(R.color.card_view_huati_bg);
                    } else {
                        tv.setTextColor(context.getResources().getColor(R.color.black));
                        tv.setBackgroundResource(R.color.white);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after all views are found because it edits their layout params.
        adjustLayout();
    }

    /**
     * Tabs start in the unselected look (black on white), and setData or the page listener applies
     * the selected colors later.
     */
    private View createTabView(String title) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        tv.setTextColor(context.getResources().getColor(R.color.black));
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.color.white);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ScreenUtils.toPx(300), ViewGroup.LayoutParams.MATCH_PARENT);
        llp.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(llp);

        tv.setText(title);

        return tv;
    }

    /**
     * Scales the header views and sizes the ViewPager to hold two rows of ten square cells with
     * one margin between the rows.
     */
    private void adjustLayout() {
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
        rlp.height = ScreenUtils.toPx(40);
        rlp.width = ScreenUtils.toPx(10);

        rlp = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        rlp.height = ScreenUtils.toPx(40);
        rlp.leftMargin = ScreenUtils.toPx(12);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

        rlp = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
        rlp.topMargin = ScreenUtils.toPx(12);
        rlp.bottomMargin = ScreenUtils.toPx(12);

        rlp = (RelativeLayout.LayoutParams) tabScrollView.getLayoutParams();
        rlp.height = ScreenUtils.toPx(96);
        rlp.bottomMargin = ScreenUtils.toPx(18);


        // Example: an available width of 1000 px and a 12 px margin give (1000 - 108) / 10 = 89,
        // since integer division truncates before Math.round. The height is then 12 + 89 + 89 =
        // 190.
        int parentWidth = ScreenUtils.getSmallWindowVideoWidth() - ScreenUtils.toPx(72);
        int margin = ScreenUtils.toPx(12);
        int itemSize = parentWidth - margin * 9;
        itemSize = Math.round(itemSize / 10);
        RelativeLayout.LayoutParams vlp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        vlp.height = margin + itemSize + itemSize;
    }

    /**
     * Keeps the title in cartTitle as well as showing it.
     */
    public void setCartTitle(String title) {
        cartTitle = title;
        titleView.setText(title);
    }

    /**
     * Call again whenever the list or the selected episode changes; each call replaces all pages
     * and tabs.
     */
    public void setData(List<VideoSetCardComInfo> list, String vodId) {
        selectedVodId = vodId;

        // Cleared first so a repeated call does not append to the previous pages or tabs.
        pages.clear();
        tabRoot.removeAllViews();

        int tabPosition = -1;
        List<VideoSetCardComInfo> temp = null;
        // Opens a new chunk at every multiple of 20 and closes it at index 19 of the chunk or at
        // the last item. Example: 45 items give chunks of 20, 20 and 5, with the last closed at i
        // = 44 because 45 % 20 != 0. With exactly 40 items the second clause is false, so the
        // final chunk is added only once, at i = 39.
        for (int i = 0; i < list.size(); i ++) {
            if (i % 20 == 0) {
                temp = ObjectUtil.newArrayList();
            }
            if (temp != null) {
                temp.add(list.get(i));
            }

            if (i % 20 == 19 || (list.size() % 20 != 0 && i == list.size() - 1)) {
                pages.add(temp);
            }

            // The page of the matching item is i / 20, so index 27 maps to page 1. A later match
            // overwrites an earlier one.
            boolean equals = TextUtils.equals(selectedVodId, list.get(i).getVodId());
            if (equals) {
                tabPosition = i / 20;
            }
        }

        MyLog.e("tabPosition = " + tabPosition);

        // Page i with n items is labeled from i*20+1 to i*20+n, so a third page of 5 items reads
        // "41-45", the same formula getPageTitle uses.
        for (int i = 0; i < pages.size(); i ++) {
            View tab = createTabView((i * 20 + 1) + "-" + ((i * 20 + 1) + pages.get(i).size() - 1));
            tab.setOnClickListener(new VideoSetNumClickListener(this, i));
            tabRoot.addView(tab);
        }

        // Because getItemPosition returns POSITION_NONE, this destroys and re-creates every live
        // page, so the new selection and download marks are shown.
        adapter.notifyDataSetChanged();

        // The tabs were just rebuilt in the unselected look, and onPageSelected fires only when
        // the page actually changes. That is why the target tab is painted here directly.
        if (tabPosition >= 0) {
            viewPager.setCurrentItem(tabPosition);

            TextView childAt = (TextView) tabRoot.getChildAt(tabPosition);
            childAt.setTextColor(context.getResources().getColor(R.color.white));
            childAt.setBackgroundResource(R.color.card_view_huati_bg);
        } else {
            // With no match, the pager keeps its current page and that page's tab is highlighted
            // instead.
            TextView childAt = (TextView) tabRoot.getChildAt(viewPager.getCurrentItem());
            // no tab exists when the list is empty
            if (childAt != null) {
                childAt.setTextColor(context.getResources().getColor(R.color.white));
                childAt.setBackgroundResource(R.color.card_view_huati_bg);
            }
        }
    }

    @Override
    public void setOnVideoSetBaseViewHolderClickListener(OnVideoSetBaseViewHolderClickListener lis) {
        clickListener3 = lis;
    }

    /**
     * Each page is a fresh inflation of a layout with 20 fixed cells, filled from pages and
     * selectedVodId.
     */
    public class VideoSetNumHolderAdapter extends PagerAdapter {
        final VideoSetNumHolder outer = VideoSetNumHolder.this;
        /**
         * These arrays are overwritten by every instantiateItem, so they hold only the cells of
         * the page inflated last; index i is cell i.
         */
        private View[] downIcons = new View[20];
        private TextView[] bottomTexts = new TextView[20];
        private View[] itemRoots = new View[20];

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater vi = LayoutInflater.from(VideoSetNumHolder.this.context);
            // Inflated without attaching so the view can be added to the container once it is
            // filled.
            View view = vi.inflate(R.layout.fragment_video_set_bottom_item_num_item, container, false);
            downIcons[0] = UIUtils.findView(view, R.id.bottom_down_icon0);
            downIcons[1] = UIUtils.findView(view, R.id.bottom_down_icon1);
            downIcons[2] = UIUtils.findView(view, R.id.bottom_down_icon2);
            downIcons[3] = UIUtils.findView(view, R.id.bottom_down_icon3);
            downIcons[4] = UIUtils.findView(view, R.id.bottom_down_icon4);
            downIcons[5] = UIUtils.findView(view, R.id.bottom_down_icon5);
            downIcons[6] = UIUtils.findView(view, R.id.bottom_down_icon6);
            downIcons[7] = UIUtils.findView(view, R.id.bottom_down_icon7);
            downIcons[8] = UIUtils.findView(view, R.id.bottom_down_icon8);
            downIcons[9] = UIUtils.findView(view, R.id.bottom_down_icon9);
            downIcons[10] = UIUtils.findView(view, R.id.bottom_down_icon10);
            downIcons[11] = UIUtils.findView(view, R.id.bottom_down_icon11);
            downIcons[12] = UIUtils.findView(view, R.id.bottom_down_icon12);
            downIcons[13] = UIUtils.findView(view, R.id.bottom_down_icon13);
            downIcons[14] = UIUtils.findView(view, R.id.bottom_down_icon14);
            downIcons[15] = UIUtils.findView(view, R.id.bottom_down_icon15);
            downIcons[16] = UIUtils.findView(view, R.id.bottom_down_icon16);
            downIcons[17] = UIUtils.findView(view, R.id.bottom_down_icon17);
            downIcons[18] = UIUtils.findView(view, R.id.bottom_down_icon18);
            downIcons[19] = UIUtils.findView(view, R.id.bottom_down_icon19);

            bottomTexts[0] = (TextView) UIUtils.findView(view, R.id.bottom_text0);
            bottomTexts[1] = (TextView) UIUtils.findView(view, R.id.bottom_text1);
            bottomTexts[2] = (TextView) UIUtils.findView(view, R.id.bottom_text2);
            bottomTexts[3] = (TextView) UIUtils.findView(view, R.id.bottom_text3);
            bottomTexts[4] = (TextView) UIUtils.findView(view, R.id.bottom_text4);
            bottomTexts[5] = (TextView) UIUtils.findView(view, R.id.bottom_text5);
            bottomTexts[6] = (TextView) UIUtils.findView(view, R.id.bottom_text6);
            bottomTexts[7] = (TextView) UIUtils.findView(view, R.id.bottom_text7);
            bottomTexts[8] = (TextView) UIUtils.findView(view, R.id.bottom_text8);
            bottomTexts[9] = (TextView) UIUtils.findView(view, R.id.bottom_text9);
            bottomTexts[10] = (TextView) UIUtils.findView(view, R.id.bottom_text10);
            bottomTexts[11] = (TextView) UIUtils.findView(view, R.id.bottom_text11);
            bottomTexts[12] = (TextView) UIUtils.findView(view, R.id.bottom_text12);
            bottomTexts[13] = (TextView) UIUtils.findView(view, R.id.bottom_text13);
            bottomTexts[14] = (TextView) UIUtils.findView(view, R.id.bottom_text14);
            bottomTexts[15] = (TextView) UIUtils.findView(view, R.id.bottom_text15);
            bottomTexts[16] = (TextView) UIUtils.findView(view, R.id.bottom_text16);
            bottomTexts[17] = (TextView) UIUtils.findView(view, R.id.bottom_text17);
            bottomTexts[18] = (TextView) UIUtils.findView(view, R.id.bottom_text18);
            bottomTexts[19] = (TextView) UIUtils.findView(view, R.id.bottom_text19);

            itemRoots[0] = UIUtils.findView(view, R.id.bottom_top_root_item0);
            itemRoots[1] = UIUtils.findView(view, R.id.bottom_top_root_item1);
            itemRoots[2] = UIUtils.findView(view, R.id.bottom_top_root_item2);
            itemRoots[3] = UIUtils.findView(view, R.id.bottom_top_root_item3);
            itemRoots[4] = UIUtils.findView(view, R.id.bottom_top_root_item4);
            itemRoots[5] = UIUtils.findView(view, R.id.bottom_top_root_item5);
            itemRoots[6] = UIUtils.findView(view, R.id.bottom_top_root_item6);
            itemRoots[7] = UIUtils.findView(view, R.id.bottom_top_root_item7);
            itemRoots[8] = UIUtils.findView(view, R.id.bottom_top_root_item8);
            itemRoots[9] = UIUtils.findView(view, R.id.bottom_top_root_item9);
            itemRoots[10] = UIUtils.findView(view, R.id.bottom_top_root_item10);
            itemRoots[11] = UIUtils.findView(view, R.id.bottom_top_root_item11);
            itemRoots[12] = UIUtils.findView(view, R.id.bottom_top_root_item12);
            itemRoots[13] = UIUtils.findView(view, R.id.bottom_top_root_item13);
            itemRoots[14] = UIUtils.findView(view, R.id.bottom_top_root_item14);
            itemRoots[15] = UIUtils.findView(view, R.id.bottom_top_root_item15);
            itemRoots[16] = UIUtils.findView(view, R.id.bottom_top_root_item16);
            itemRoots[17] = UIUtils.findView(view, R.id.bottom_top_root_item17);
            itemRoots[18] = UIUtils.findView(view, R.id.bottom_top_root_item18);
            itemRoots[19] = UIUtils.findView(view, R.id.bottom_top_root_item19);
            // Must run after the lookups above, since it sizes the cells now stored in the arrays.
            adjustItemSizes();

            int size = pages.get(position).size();
            // Cell i on page p shows the number i + 1 + p*20, so page 1, cell 4 reads 25. Cells
            // past the page's size are hidden.
            for (int i = 0; i < 20; i ++) {
                if (i < size) {
                    bottomTexts[i].setText((i + 1 + position * 20) + "");
                    itemRoots[i].setVisibility(View.VISIBLE);

                    String vodId = pages.get(position).get(i).getVodId();

                    // The cell whose vod id equals selectedVodId gets the selected text color and
                    // background, and every other cell gets the normal pair.
                    if (TextUtils.equals(vodId, selectedVodId)) {
                        bottomTexts[i].setTextColor(view.getContext().getResources().getColor(R.color.video_set_bottom_text_color_selector_f));
                        itemRoots[i].setBackgroundResource(R.drawable.video_set_bottom_xuanji_selector_f);
                    } else {
                        bottomTexts[i].setTextColor(view.getContext().getResources().getColor(R.color.video_set_bottom_text_color_selector));
                        itemRoots[i].setBackgroundResource(R.drawable.video_set_bottom_xuanji_selector);
                    }

                    // The download mark appears only when the helper returns a completed offline
                    // record for this vod id.
                    HlsOffline hlsOffline = HlsOfflineHelper.getInstance().getOfflineCompleted(vodId);
                    downIcons[i].setVisibility(hlsOffline != null ? View.VISIBLE : View.GONE);

                    // The listener gets the adapter, the page and the cell index.
                    itemRoots[i].setOnClickListener(new VideoSetItemClickListener(this, position, i));
                } else {
                    // INVISIBLE keeps the hidden cells' space, so a short last page keeps the same
                    // grid positions.
                    itemRoots[i].setVisibility(View.INVISIBLE);
                }
            }

            // The same view is returned as the page key, which isViewFromObject compares by
            // identity.
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes every page count as changed after notifyDataSetChanged, forcing it to be
            // re-created.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same range formula as the tab labels in setData.
            return (position * 20 + 1) + "-" + ((position * 20 + 1) + pages.get(position).size() - 1);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Lays the cells out as two rows of ten from the pager's measured width. Example: a width
         * of 1000 px gives 89 px cells, matching adjustLayout's height.
         */
        private void adjustItemSizes() {
            int parentWidth = viewPager.getMeasuredWidth();
            int margin = ScreenUtils.toPx(12);
            int itemSize = parentWidth - margin * 9;
            itemSize = Math.round(itemSize / 10);

            for (int i = 0; i < itemRoots.length; i ++) {
                if (itemRoots[i] != null) {
                    LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) itemRoots[i].getLayoutParams();
                    llp.width = itemSize;
                    llp.height = itemSize;
                    // Cells 9 and 19 end their rows, so they get no right margin.
                    if (i == 9 || i == 19) {
                        llp.rightMargin = 0;
                    } else {
                        llp.rightMargin = margin;
                    }

                    // Only the first row gets the bottom margin that separates the two rows, and
                    // the second row keeps its inflated margin.
                    if (i < 10) {
                        llp.bottomMargin = margin;
                    }
                }
            }

            // Sets the same text size on every cell number.
            for (int i = 0; i < bottomTexts.length; i ++) {
                if (bottomTexts[i] != null) {
                    bottomTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
                }
            }

            // The download marks are fixed 20-unit squares whatever the cell size.
            for (int i = 0; i < downIcons.length; i ++) {
                if (downIcons[i] != null) {
                    RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) downIcons[i].getLayoutParams();
                    rlp.width = ScreenUtils.toPx(20);
                    rlp.height = ScreenUtils.toPx(20);
                }
            }
        }


    }
}

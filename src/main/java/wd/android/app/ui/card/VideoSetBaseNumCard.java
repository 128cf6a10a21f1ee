/*
 * Shows a list of entries as numbered cells, twenty per page, with a row of range tabs above a
 * grid of two rows of ten. setData copies the list and builds one tab per page. It then opens the
 * page that holds the current vodId, and selectTab fills the grid and highlights that tab. A cell
 * click turns its slot into a list index using tabPosition and passes the entry to the inherited
 * item listener. refreshState re-marks the current entry on the open page. The constructor looks
 * up and sizes all views, so it must run before any data call, and every method shares tabPosition
 * with the list, vodId and listener inherited from the superclass.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;
import java.util.Observer;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

/**
 * The card is the click listener for all twenty grid cells, so one onClick serves the whole grid
 * and tells cells apart by id and tag.
 */
@NBSInstrumented
public class VideoSetBaseNumCard extends VideoSetBaseCard implements
        View.OnClickListener, Observer {
    // 按顺序添加 先横向排列，再竖向排列
    private View[] itemIconViews = new View[20];
    /**
     * Number labels: slot i on page p shows the text p*20+i+1.
     */
    private TextView[] itemTextViews = new TextView[20];
    /**
     * Cell roots carry their slot index as a tag, and their visibility shows whether the slot has
     * an entry on the open page.
     */
    private View[] itemRootViews = new View[20];
    private View bottomRootView;
    private View titleFrameView;
    private View indicatorView;
    private TextView titleView;
    private View lineView;
    private View numRootView;
    /**
     * Zero-based page index, used to turn a slot 0..19 into an index in the list.
     */
    private int tabPosition = 0;
    private View rootView;
    /**
     * Filled by setData with one TextView per page, so child index equals page index; selectTab
     * relies on that match.
     */
    private LinearLayout numTabLayout;

    public VideoSetBaseNumCard(Context context) {
        this(context, null);
    }

    public VideoSetBaseNumCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the views are found and sized once before setData can run.
     */
    public VideoSetBaseNumCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {

        // Passing this as the root attaches the inflated layout to the card, and all the lookups
        // below search it.
        View view = inflate(getContext(), R.layout.card_set_num_item_card, this);

        itemIconViews[0] = UIUtils.findView(view, R.id.bottom_down_icon0);
        itemIconViews[1] = UIUtils.findView(view, R.id.bottom_down_icon1);
        itemIconViews[2] = UIUtils.findView(view, R.id.bottom_down_icon2);
        itemIconViews[3] = UIUtils.findView(view, R.id.bottom_down_icon3);
        itemIconViews[4] = UIUtils.findView(view, R.id.bottom_down_icon4);
        itemIconViews[5] = UIUtils.findView(view, R.id.bottom_down_icon5);
        itemIconViews[6] = UIUtils.findView(view, R.id.bottom_down_icon6);
        itemIconViews[7] = UIUtils.findView(view, R.id.bottom_down_icon7);
        itemIconViews[8] = UIUtils.findView(view, R.id.bottom_down_icon8);
        itemIconViews[9] = UIUtils.findView(view, R.id.bottom_down_icon9);
        itemIconViews[10] = UIUtils.findView(view, R.id.bottom_down_icon10);
        itemIconViews[11] = UIUtils.findView(view, R.id.bottom_down_icon11);
        itemIconViews[12] = UIUtils.findView(view, R.id.bottom_down_icon12);
        itemIconViews[13] = UIUtils.findView(view, R.id.bottom_down_icon13);
        itemIconViews[14] = UIUtils.findView(view, R.id.bottom_down_icon14);
        itemIconViews[15] = UIUtils.findView(view, R.id.bottom_down_icon15);
        itemIconViews[16] = UIUtils.findView(view, R.id.bottom_down_icon16);
        itemIconViews[17] = UIUtils.findView(view, R.id.bottom_down_icon17);
        itemIconViews[18] = UIUtils.findView(view, R.id.bottom_down_icon18);
        itemIconViews[19] = UIUtils.findView(view, R.id.bottom_down_icon19);

        itemTextViews[0] = (TextView) UIUtils.findView(view, R.id.bottom_text0);
        itemTextViews[1] = (TextView) UIUtils.findView(view, R.id.bottom_text1);
        itemTextViews[2] = (TextView) UIUtils.findView(view, R.id.bottom_text2);
        itemTextViews[3] = (TextView) UIUtils.findView(view, R.id.bottom_text3);
        itemTextViews[4] = (TextView) UIUtils.findView(view, R.id.bottom_text4);
        itemTextViews[5] = (TextView) UIUtils.findView(view, R.id.bottom_text5);
        itemTextViews[6] = (TextView) UIUtils.findView(view, R.id.bottom_text6);
        itemTextViews[7] = (TextView) UIUtils.findView(view, R.id.bottom_text7);
        itemTextViews[8] = (TextView) UIUtils.findView(view, R.id.bottom_text8);
        itemTextViews[9] = (TextView) UIUtils.findView(view, R.id.bottom_text9);
        itemTextViews[10] = (TextView) UIUtils.findView(view, R.id.bottom_text10);
        itemTextViews[11] = (TextView) UIUtils.findView(view, R.id.bottom_text11);
        itemTextViews[12] = (TextView) UIUtils.findView(view, R.id.bottom_text12);
        itemTextViews[13] = (TextView) UIUtils.findView(view, R.id.bottom_text13);
        itemTextViews[14] = (TextView) UIUtils.findView(view, R.id.bottom_text14);
        itemTextViews[15] = (TextView) UIUtils.findView(view, R.id.bottom_text15);
        itemTextViews[16] = (TextView) UIUtils.findView(view, R.id.bottom_text16);
        itemTextViews[17] = (TextView) UIUtils.findView(view, R.id.bottom_text17);
        itemTextViews[18] = (TextView) UIUtils.findView(view, R.id.bottom_text18);
        itemTextViews[19] = (TextView) UIUtils.findView(view, R.id.bottom_text19);

        itemRootViews[0] = UIUtils.findView(view, R.id.bottom_top_root_item0);
        itemRootViews[1] = UIUtils.findView(view, R.id.bottom_top_root_item1);
        itemRootViews[2] = UIUtils.findView(view, R.id.bottom_top_root_item2);
        itemRootViews[3] = UIUtils.findView(view, R.id.bottom_top_root_item3);
        itemRootViews[4] = UIUtils.findView(view, R.id.bottom_top_root_item4);
        itemRootViews[5] = UIUtils.findView(view, R.id.bottom_top_root_item5);
        itemRootViews[6] = UIUtils.findView(view, R.id.bottom_top_root_item6);
        itemRootViews[7] = UIUtils.findView(view, R.id.bottom_top_root_item7);
        itemRootViews[8] = UIUtils.findView(view, R.id.bottom_top_root_item8);
        itemRootViews[9] = UIUtils.findView(view, R.id.bottom_top_root_item9);
        itemRootViews[10] = UIUtils.findView(view, R.id.bottom_top_root_item10);
        itemRootViews[11] = UIUtils.findView(view, R.id.bottom_top_root_item11);
        itemRootViews[12] = UIUtils.findView(view, R.id.bottom_top_root_item12);
        itemRootViews[13] = UIUtils.findView(view, R.id.bottom_top_root_item13);
        itemRootViews[14] = UIUtils.findView(view, R.id.bottom_top_root_item14);
        itemRootViews[15] = UIUtils.findView(view, R.id.bottom_top_root_item15);
        itemRootViews[16] = UIUtils.findView(view, R.id.bottom_top_root_item16);
        itemRootViews[17] = UIUtils.findView(view, R.id.bottom_top_root_item17);
        itemRootViews[18] = UIUtils.findView(view, R.id.bottom_top_root_item18);
        itemRootViews[19] = UIUtils.findView(view, R.id.bottom_top_root_item19);

        bottomRootView = UIUtils.findView(view, R.id.bottom_bottom_root);

        titleFrameView = UIUtils.findView(view, R.id.titleFrame);
        indicatorView = UIUtils.findView(view, R.id.tiaoView);
        titleView = (TextView) UIUtils.findView(view, R.id.title);
        lineView = UIUtils.findView(view, R.id.line);

        numTabLayout = (LinearLayout) UIUtils.findView(view,R.id.nume_tab_root);
        numRootView = UIUtils.findView(view,R.id.root_num);

        rootView = UIUtils.findView(view, R.id.rootView);

        // Runs after all lookups. bindItemClicks calls into every one of the twenty root cells, so
        // each cell id must exist in the layout.
        adjustSizes();
        bindItemClicks();

    }


    /**
     * Stores the page and refills the grid from the list. It then recolors the tabs: the tab whose
     * child index equals position gets white text on the highlight color, and every other tab gets
     * black on white. Children that are not TextViews are skipped.
     */
    final void selectTab(int position) {
        tabPosition = position;
        updateItems(tabPosition);

        for (int i = 0; i < numTabLayout.getChildCount(); i++) {
            View childView =numTabLayout.getChildAt(i);
            if(childView!=null&&childView instanceof TextView){
                TextView tabViewCurrent = (TextView) childView;
                if (position == i) {
                    tabViewCurrent.setTextColor(getContext().getResources().getColor(R.color.white));
                    tabViewCurrent.setBackgroundResource(R.color.card_view_huati_bg);
                } else {
                    tabViewCurrent.setTextColor(getContext().getResources().getColor(R.color.black));
                    tabViewCurrent.setBackgroundResource(R.color.white);
                }
            }
        }

    }


    /**
     * 绑定Item点击事件
     */
    private void bindItemClicks() {
        // The tag is only the slot 0..19; onClick adds the page offset.
        for (int i = 0; i < itemRootViews.length; i++) {
            itemRootViews[i].setTag(i);
            itemRootViews[i].setOnClickListener(this);
        }
    }

    /**
     * startIndex is tabPosition*20. With 45 entries on page 2, startIndex is 40, slots 0-4 show
     * "41".."45" and slots 5-19 are hidden. INVISIBLE keeps their space, so the grid never changes
     * size.
     */
    private void updateItems(int tabPosition) {
        int leng = mVideoSetCardComInfos.size();
        int startIndex = tabPosition * 20;
        for (int i = 0; i < 20; i++) {
            if (i+startIndex < leng) {
                setItemTitle(i, ("" + (i + 1 + startIndex)));
                // A slot is marked when its entry's vodId equals the current vodId.
                setCheckState(i, TextUtils.equals(mVideoSetCardComInfos.get(i+startIndex).getVodId(), mVodId));
                setViewVisible(i);
            } else {
                setViewInVisible(i);
            }
        }
    }

    /**
     * 根据屏幕大小调整控件大小
     */
    private void adjustSizes() {
        // Usable width is the small-window video width minus a 36 unit margin on each side.
        int width = ScreenUtils.getSmallWindowVideoWidth() - 2 * ScreenUtils.toPx(36);
        int spaceWidth = ScreenUtils.toPx(12);
        // Ten cells and nine gaps fill one row. With a width of 1080 px and 12 px gaps, the
        // integer division gives (1080-108)/10 = 97 px square cells.
        int itemWHDP = Math.round((width - 9 * (spaceWidth )) / 10);

        for (int i = 0; i < itemRootViews.length; i++) {
            if (itemRootViews[i] != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemRootViews[i].getLayoutParams();
                params.width = itemWHDP;
                params.height = itemWHDP;
                // Slots 9 and 19 end their rows, so they get no right margin and the row fits the
                // width exactly.
                if (i == 9||i==19) {
                    params.rightMargin = 0;
                } else {
                    params.rightMargin = spaceWidth;
                }
                // Only the first row gets a bottom margin, which forms the gap between the two
                // rows.
                if(i<10){
                    params.bottomMargin = spaceWidth;
                }

            }
        }

        for (int i = 0; i < itemTextViews.length; i++) {
            if (itemTextViews[i] != null) {
                itemTextViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
            }
        }

        for (int i = 0; i < itemIconViews.length; i++) {
            if (itemIconViews[i] != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemIconViews[i].getLayoutParams();

                params.width = ScreenUtils.toPx(20);
                params.height = ScreenUtils.toPx(20);
            }
        }

        // Fixed sizes for the title row: the indicator bar, the title text height and margin, and
        // the divider line margins.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
        params.height = ScreenUtils.toPx(40);
        params.width = ScreenUtils.toPx(10);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        params1.height = ScreenUtils.toPx(40);
        params1.leftMargin = ScreenUtils.toPx(12);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
        params2.topMargin = ScreenUtils.toPx(12);
        params2.bottomMargin = ScreenUtils.toPx(12);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

        FrameLayout.LayoutParams numTabparams = (FrameLayout.LayoutParams) numTabLayout.getLayoutParams();
        numTabparams.height = ScreenUtils.toPx(96);
        numTabparams.bottomMargin = ScreenUtils.toPx(18);

        // Height of the number area: two cell rows, one row gap, the tab bar height and its bottom
        // margin. It repeats the values set above, so a change to any of them must be made here
        // too.
        int numRootHeight = itemWHDP*2+ ScreenUtils.toPx(12)+ScreenUtils.toPx(96)+ScreenUtils.toPx(18);

        numRootView.getLayoutParams().height = numRootHeight;

        // The whole card adds the divider's two 12 unit margins, one unit for the line and the 40
        // unit title row to the number area height.
        int rootHeight = itemWHDP*2+ ScreenUtils.toPx(12)+ScreenUtils.toPx(96)+ScreenUtils.toPx(18)+ScreenUtils.toPx(12)*2
                +ScreenUtils.toPx(1)+ScreenUtils.toPx(40);
        rootView.getLayoutParams().height = rootHeight;

    }

    /**
     * Builds one unselected tab, 300 units wide and as tall as the tab bar, with the same colors
     * selectTab gives to tabs that are not selected.
     */
    private TextView getNumTabView(){
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        textView.setTextColor(getContext().getResources().getColor(R.color.black));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.color.white);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.toPx(300),
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(params);
        return textView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Turns the slot into a list index: slot 3 on page 1 gives 23.
        int position = (Integer) v.getTag()+tabPosition*20;
        // All twenty cell ids share one branch, and position already carries the exact slot.
        switch (v.getId()) {
            case R.id.bottom_top_root_item0:
            case R.id.bottom_top_root_item1:
            case R.id.bottom_top_root_item2:
            case R.id.bottom_top_root_item3:
            case R.id.bottom_top_root_item4:
            case R.id.bottom_top_root_item5:
            case R.id.bottom_top_root_item6:
            case R.id.bottom_top_root_item7:
            case R.id.bottom_top_root_item8:
            case R.id.bottom_top_root_item9:
            case R.id.bottom_top_root_item10:
            case R.id.bottom_top_root_item11:
            case R.id.bottom_top_root_item12:
            case R.id.bottom_top_root_item13:
            case R.id.bottom_top_root_item14:
            case R.id.bottom_top_root_item15:
            case R.id.bottom_top_root_item16:
            case R.id.bottom_top_root_item17:
            case R.id.bottom_top_root_item18:
            case R.id.bottom_top_root_item19:
                if (mOnItemClickListener != null) {
                    // Passes the card, the absolute list index and the entry at that index.
                    mOnItemClickListener.onItemClick(this, position,mVideoSetCardComInfos.get(position));
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onItemSelector(int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, position,mVideoSetCardComInfos.get(position));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only logs the measured width; the measurement from super is kept as it is.
        MyLog.e("bottom_bottom_root w2222 = " + getMeasuredWidth());


    }

    @Override
    public void refreshState(String vodId) {
        this.mVodId = vodId;
        int size = mVideoSetCardComInfos.size();
        int startIndex = tabPosition * 20;
        for (int i = 0; i < 20; i++) {
            if (i + startIndex < size) {
                setCheckState(i, TextUtils.equals(vodId, mVideoSetCardComInfos.get(i + startIndex).getVodId()));
                setViewVisible(i);
            }
        }
    }

    protected void setCardTitle(String title) {
        titleView.setText(title);
    }

    public void setCheckState(int index, boolean isHot) {
        // The modulo maps an absolute index to its slot, so 23 becomes 3, while slots 0..19 stay
        // the same.
        index = index % 20;
        // The marked entry gets the highlighted text color and cell background, and the others get
        // the normal ones.
        itemTextViews[index].setTextColor(getResources().getColor(isHot ? R.color.video_set_bottom_text_color_selector_f : R.color.video_set_bottom_text_color_selector));

        itemRootViews[index].setBackgroundResource(isHot ? R.drawable.video_set_bottom_xuanji_selector_f
                : R.drawable.video_set_bottom_xuanji_selector);

    }

    @Override
    public void setData(String title, List<VideoSetCardComInfo> videoGroupBeanList) {
        setCardTitle(title);

        if (videoGroupBeanList == null || videoGroupBeanList.size() < 1) {
            return;
        }

        // The card keeps its own list of the entries, which later page and click lookups read.
        mVideoSetCardComInfos.clear();
        mVideoSetCardComInfos.addAll(videoGroupBeanList);

        int size = videoGroupBeanList.size();
        if (numTabLayout != null) {
            numTabLayout.removeAllViews();
        }

        // Rounds the page count up: 45 entries give 3 tabs and 40 give 2.
        int tabNum = (size%20==0)?(size/20):(size/20+1);
        for (int i = 0; i < tabNum; i++) {
            TextView textView = getNumTabView();
            textView.setTag(i);
            int start = i*20+1;
            int end = start+20-1;
            // The last tab's end is limited to the list size, so 45 entries label the tabs "1-20",
            // "21-40" and "41-45".
            if(end>=size)end=size;
            textView.setText(start+"-"+end);
            numTabLayout.addView(textView);
            // Each tab's tag holds its page index, and the listener receives this card.
            textView.setOnClickListener(new VideoSetBaseNumClickListener(this));
        }

        // Moves to the page holding the current vodId: index 25 gives tab 1. If several items
        // match, the last one wins; with no match tabPosition keeps its previous value, limited
        // to the last tab.
        for (int i =0;i<videoGroupBeanList.size();i++){
            if (TextUtils.equals(videoGroupBeanList.get(i).getVodId(),mVodId)){
                if(size%20==0){
                    tabPosition = i/20;
                }else{
                    tabPosition = i / 20;
                }
            }
        }

        // Keeps an earlier page index in range when the new list is shorter. If tabPosition was 2
        // and only 30 entries arrive, it becomes 1.
        if (tabPosition >= tabNum) {
            tabPosition = tabNum - 1;
        }

        MyLog.e("mTabPosition = "+tabPosition);

        // Draws the chosen page and highlights its tab.
        selectTab(tabPosition);
    }

    protected void setItemTitle(int i, String ItemTitle) {
        // i is a slot 0..19, not a list index.
        itemTextViews[i].setText(ItemTitle);
    }

    protected void setViewInVisible(int i) {
        // INVISIBLE rather than GONE keeps the cell's space in the row.
        itemRootViews[i].setVisibility(View.INVISIBLE);
    }

    protected void setViewVisible(int i) {
        // Called for every slot that holds an entry, so slots hidden on an earlier page become
        // visible again.
        itemRootViews[i].setVisibility(View.VISIBLE);
    }
}

/*
 * Builds an episode picker. setDatas splits the episode list into pages of twenty, adds one page
 * button per page to the scrolling title row, and fills two rows of up to ten numbered cells for
 * the chosen page. Clicking a page button rebuilds the cells for that slice. Clicking a cell
 * highlights it and hands its displayed number and episode to the GoPlayPressedVideo callback. The
 * callback must be set with setGoPlayPressedVideo before setDatas, because building the cells asks
 * it for the current episode. The numberViews and pageButtons lists track the live views so that
 * the clearState methods and updateCurrentItem can repaint them.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.bean.PagerItem;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.fragment.PlayVideoSetBottomCommonFrag;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class PlayVideoXuanjiCardView extends FrameLayout{

    private Context context;
    private LinearLayout num1Layout;
    private LinearLayout num2Layout;
    private Button pageButton;
    private int screenWidth;

    private HorizontalScrollView titleScrollView;
    private LinearLayout titleLayout;
    private View indicatorView;
    private TextView titleView;
    private View lineView;

    /**
     * Receives cell clicks and supplies the current episode number. It is read while cells are
     * built and by updateCurrentItem, so it must be non-null by then.
     */
    public GoPlayPressedVideo gpv;
    private List<Button> buttonList = ObjectUtil.newArrayList();
    private List<PagerItem> pagerItems = ObjectUtil.newArrayList();
    /**
     * Holds the full list from the last setDatas call; subList cuts page slices out of it.
     */
    private List<VodXuanJiVideoListInfo> videoList;
    private List<AxiyouVideoDataBean> axiyouVideoList;

    private List<TextView> numberViews = ObjectUtil.newArrayList();
    private List<Button> pageButtons = ObjectUtil.newArrayList();
    /**
     * Holds the label number of the last clicked cell, or -1 after clearXuanji.
     */
    private int selectedIndex = 1;//选集初始选中项默认为1

    public PlayVideoXuanjiCardView(Context context) {
        super(context);
        initViews(context);
    }

    public PlayVideoXuanjiCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PlayVideoXuanjiCardView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Overwrites the inflated layout params with screen-scaled sizes from ScreenUtils.toPx by
     * editing the existing params objects in place. It runs from initViews before the view is ever
     * measured, so the first layout uses these values.
     */
    private void adjustLayoutMargins()
    {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) num1Layout.getLayoutParams();
        params.leftMargin = ScreenUtils.toPx(13);
        params.rightMargin = ScreenUtils.toPx(13);
        params.topMargin = ScreenUtils.toPx(20);

        params = (LinearLayout.LayoutParams) num2Layout.getLayoutParams();
        params.leftMargin = ScreenUtils.toPx(13);
        params.rightMargin = ScreenUtils.toPx(13);
        params.topMargin = ScreenUtils.toPx(40);

        params = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
        params.topMargin = ScreenUtils.toPx(48);
        params.leftMargin = ScreenUtils.toPx(13);
        params.height = ScreenUtils.toPx(40);
        params.width = ScreenUtils.toPx(10);

        params = (LinearLayout.LayoutParams)titleView.getLayoutParams();
        params.topMargin = ScreenUtils.toPx(38);
        params.leftMargin = ScreenUtils.toPx(10);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

        params = (LinearLayout.LayoutParams) lineView.getLayoutParams();
        params.leftMargin = ScreenUtils.toPx(13);
        params.rightMargin = ScreenUtils.toPx(13);
        params.height = ScreenUtils.toPx(2);
        params.topMargin = ScreenUtils.toPx(15);

        params = (LinearLayout.LayoutParams) titleScrollView.getLayoutParams();
        params.topMargin = ScreenUtils.toPx(20);
        params.leftMargin = ScreenUtils.toPx(13);
        params.rightMargin = ScreenUtils.toPx(13);
    }

    /**
     * Clears both rows and numberViews, then creates one square cell per item of the page slice;
     * setDatas and the page buttons pass slices of at most twenty items. The page number is used
     * only to compute label text, while the click targets come from list.
     */
    private void buildNumberViews(int page, List<VodXuanJiVideoListInfo> list) {
        num1Layout.removeAllViews();
        num2Layout.removeAllViews();
        numberViews.clear();
        for (int i = 0; i < list.size(); ++i)
        {
            TextView tv = new TextView(context);

            tv.setBackgroundResource(R.drawable.search_text_background);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            // The cell side is 62.5% of the screen width minus a fixed 260-unit allowance, split
            // across the ten cells of a row. The subtraction and division are integer arithmetic,
            // done before Math.round.
            int w = Math.round(ScreenUtils.getSWidth() * 0.625f);
            int viewWidth = Math.round((w - ScreenUtils.toPx(260)) / 10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewWidth,viewWidth);
            tv.setLayoutParams(params);
            View spaceView = new View(context);
            spaceView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.toPx(20), viewWidth));

            // Items 0-9 go in the first row and items from 10 on go in the second. A 20-unit
            // spacer follows each cell except the tenth and the twentieth, so no row ends with a
            // gap.
            if (i < 10) {
                num1Layout.addView(tv);
                if (i < 9)
                    num1Layout.addView(spaceView);
            }
            else {
                num2Layout.addView(tv);
                if (i < 19)
                    num2Layout.addView(spaceView);
            }

            numberViews.add(tv);
            // Labels continue from earlier pages. On page 2, i=0 gives (2*2-2)+"1" = "21", i=9
            // gives 3+"0" = "30", i=10 gives 3+"1" = "31" and i=19 gives 4+"0" = "40", which
            // covers 21-40.
            if (page == 1) {
                tv.setText(""+(i+1));
            } else {
                if (i < 10) {
                    if (i == 9)
                        tv.setText((2*page-1)+"0");
                    else
                        tv.setText((2*page-2)+""+(i+1));
                } else {
                    if (i == 19)
                        tv.setText((2*page-2+2)+"0");
                    else
                        tv.setText((2*page-2+1)+""+(i-9));
                }
            }

            // Marks the cell whose label equals the callback's current episode; every label must
            // parse as an int.
            if (Integer.parseInt(tv.getText().toString()) == gpv.getCurrentIndex()) {
                tv.setTextColor(Color.parseColor("#0095df"));
                tv.setBackgroundResource(R.drawable.search_text_pressed_background);
            }

            // Each cell's listener keeps its own item from this page slice.
            tv.setOnClickListener(new XuanjiItemClickListener(i+1, list.get(i)));
        }
    }

    /**
     * Repaints every number cell in its normal colors, ready for a new highlight to be applied.
     */
    public void clearState() {
        for (int i = 0; i < numberViews.size(); ++i) {
            numberViews.get(i).setTextColor(Color.parseColor("#333333"));
            numberViews.get(i).setBackgroundResource(R.drawable.search_text_background);
        }
    }

    /**
     * Resets every page button to dark text on white, so only a button highlighted afterwards
     * stands out.
     */
    public void clearState1() {
        for (int i = 0; i < pageButtons.size(); i++) {
            Button button = pageButtons.get(i);
            button.setTextColor(Color.parseColor("#333333"));
            button.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Drops the cell selection both in selectedIndex and on screen; page buttons keep their
     * highlight.
     */
    public void clearXuanji(){
        selectedIndex=-1;
        clearState();
    }

    /**
     * Each constructor calls this. It inflates the layout into this view, looks up the child
     * views, then applies scaled sizes; adjustLayoutMargins must come after the lookups because it
     * reads their params.
     */
    public void initViews(Context context) {
        this.context = context;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        View.inflate(getContext(), R.layout.play_video_xuanjicardview_layout, this);
        titleScrollView = (HorizontalScrollView) UIUtils.findView(this, R.id.jsTitleScrollView);
        titleLayout = (LinearLayout) UIUtils.findView(this, R.id.jsTitle);
        indicatorView = UIUtils.findView(this, R.id.tiaoView);
        num1Layout = (LinearLayout) UIUtils.findView(this, R.id.jsNum1);
        num2Layout = (LinearLayout) UIUtils.findView(this, R.id.jsNum2);
        titleView = (TextView) UIUtils.findView(this, R.id.title);
        lineView = UIUtils.findView(this, R.id.line);

        adjustLayoutMargins();
    }

    /**
     * Gives a page button a fixed scaled size of 300 by 100 units with 32-unit text. The cast
     * requires the button's parent to be a LinearLayout.
     */
    public void onMeasureButtonView(Button view) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = ScreenUtils.toPx(300);
        params.height = ScreenUtils.toPx(100);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
    }

    /**
     * Replaces the episode list and rebuilds the page buttons and the first page from scratch,
     * leaving the first button highlighted and items 0-19 shown. The callback must already be set.
     */
    public void setDatas(List<VodXuanJiVideoListInfo> list) {
        videoList = list;
        num1Layout.removeAllViews();
        num2Layout.removeAllViews();
        titleLayout.removeAllViews();
        pageButtons.clear();
        // Up to twenty items fit one page, labelled "1-" plus the size. An empty list still gets
        // one button, labelled "1-0", and no cells.
        if (list.size() <= 20) {
            View btnView = LayoutInflater.from(context).inflate(R.layout.xuanji_button_layout, this, false);
            titleLayout.addView(btnView);
            pageButton =  (Button) btnView.findViewById(R.id.btn);
            pageButtons.add(pageButton);
            pageButton.setOnClickListener(new PageButtonClickListener(1, list));
            pageButton.setText("1-"+list.size());
            onMeasureButtonView(pageButton);
        } else {
            // Adds one button per full block of twenty. With 45 items, 45/20 = 2 buttons: "1-20"
            // over items 0-19 and "21-40" over items 20-39.
            for (int i = 1; i <= list.size() / 20; ++i) {
                View btnView = LayoutInflater.from(context).inflate(R.layout.xuanji_button_layout, this, false);
                titleLayout.addView(btnView);
                pageButton =  (Button) btnView.findViewById(R.id.btn);
                pageButtons.add(pageButton);
                onMeasureButtonView(pageButton);
                if (i == 1) {
                    pageButton.setOnClickListener(new PageButtonClickListener(i, subList(0, 20)));
                    // For i=1 this joins "1-", 2 and "0" into "1-20".
                    pageButton.setText(i+"-"+ (i+1) +"0");
                }
                else {
                    pageButton.setOnClickListener(new PageButtonClickListener(i, subList((i-1)*20, (i-1)*20+20)));
                    pageButton.setText(((i-1)*20+1)+"-"+((i-1)*20+20));
                }

            }
            // Leftover items get one more button. With 45 items, j = 2, so page 3 covers items
            // 40-44 and reads "41-45"; a size that is a multiple of twenty adds no extra button.
            if (list.size() % 20 != 0) {
                int j = list.size() / 20;
                View btnView = LayoutInflater.from(context).inflate(R.layout.xuanji_button_layout, this, false);
                titleLayout.addView(btnView);
                pageButton =  (Button) btnView.findViewById(R.id.btn);
                pageButtons.add(pageButton);
                onMeasureButtonView(pageButton);
                pageButton.setOnClickListener(new PageButtonClickListener(j+1, subList(j*20, list.size())));
                pageButton.setText((j*20+1)+"-"+list.size());
            }
        }
        clearState1();
        // pageButtons cannot be empty here, because both branches add at least one button.
        Button btn = pageButtons.get(0);
        btn.setTextColor(Color.parseColor("#ffffff"));
        btn.setBackgroundColor(Color.parseColor("#0095df"));
        // subList stops at the list end, so fewer than twenty items give a shorter first page.
        buildNumberViews(1, subList(0, 20));
    }



    /**
     * getCurrentIndex supplies the number compared against cell labels. goPlayWitchVideo receives
     * a clicked cell's label number together with its item.
     */
    public static interface GoPlayPressedVideo {

        int getCurrentIndex();
        void goPlayWitchVideo(int index, VodXuanJiVideoListInfo vxv);
        void goPlayAixiyouWitchVideo(int index, AxiyouVideoDataBean vxv);
    }

    @NBSInstrumented
    class XuanjiItemClickListener implements OnClickListener {
        VodXuanJiVideoListInfo video;
        int number;

        public XuanjiItemClickListener(int number, VodXuanJiVideoListInfo video) {
            this.number = number;
            this.video = video;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            clearState();
            TextView tv = (TextView) v;
            // Both the selection and the callback use the cell's visible label, so on page 2 the
            // first cell reports 21 rather than its position in the slice.
            selectedIndex = Integer.parseInt(tv.getText().toString());
            tv.setTextColor(Color.parseColor("#0095df"));
            tv.setBackgroundResource(R.drawable.search_text_pressed_background);
            gpv.goPlayWitchVideo(Integer.parseInt(tv.getText().toString()), video);
            NBSEventTraceEngine.onClickEventExit();
        }

    }

    /**
     * Copies the videoList items whose index lies in [from, to) into a new list by scanning the
     * whole list. A to past the end stops at the last item, so subList(40, 60) on 45 items yields
     * 5; from >= to yields an empty list.
     */
    public List<VodXuanJiVideoListInfo> subList(int from, int to) {
        List<VodXuanJiVideoListInfo> list = ObjectUtil.newArrayList();
        for (int i = 0; i < videoList.size(); i++) {
            if (i >= from && i < to)
                list.add(videoList.get(i));
        }
        return list;
    }
    /**
     * Does the same half-open range copy as subList, but over axiyouVideoList.
     */
    public List<AxiyouVideoDataBean> subAixiyouList(int from, int to){
        List<AxiyouVideoDataBean> list = ObjectUtil.newArrayList();
        for (int i = 0; i < axiyouVideoList.size(); i++) {
            if (i >= from && i < to)
                list.add(axiyouVideoList.get(i));
        }
        return list;
    }

    @NBSInstrumented
    class PageButtonClickListener implements OnClickListener {
        List<VodXuanJiVideoListInfo> videos;
        int page;

        public PageButtonClickListener(int page, List<VodXuanJiVideoListInfo> list) {
            this.page = page;
            this.videos = list;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            clearState1();
            Button btn = (Button) v;
            btn.setTextColor(Color.parseColor("#ffffff"));
            btn.setBackgroundColor(Color.parseColor("#0095df"));
            buildNumberViews(page, videos);
            NBSEventTraceEngine.onClickEventExit();
        }

    }

    /**
     * Re-syncs the highlight with the callback's current episode. It clears all cells, then gives
     * the matching label only the pressed background and leaves its text color at the default. If
     * the episode is on another page, no cell is marked.
     */
    public void updateCurrentItem() {
        clearState();
        for (int i = 0; i < numberViews.size(); i++) {
            if (gpv.getCurrentIndex() == Integer.parseInt(numberViews.get(i).getText().toString()))
                numberViews.get(i).setBackgroundResource(R.drawable.search_text_pressed_background);
        }

    }

    /**
     * Stores the fragment, which is a GoPlayPressedVideo, as the click receiver and the source of
     * the current episode.
     */
    public void setGoPlayPressedVideo(PlayVideoSetBottomCommonFrag playVideoSetBottomFrag) {
        this.gpv = playVideoSetBottomFrag;

    }
}

/*
 * Builds a seven-day program-guide strip: seven tab labels over a ViewPager, one page per day from
 * three days before today to three days after, opening on today. initView wires the views, the
 * pager and click handling. initData then builds the day list from the VideoLiveBottomInfo in the
 * arguments, copies its channel fields into every day, fills the tab titles and hands the list to
 * the pager adapter. The host pushes a playback time and a button flag through setCurrentTime and
 * setBtnClick. The fragment stores them, switches to the tab whose date matches the time, and
 * forwards both values to the page being shown and to each page as it becomes selected.
 */
package wd.android.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import wd.android.app.bean.VideoLiveBottomInfo;
import wd.android.app.bean.VideoLiveBottomTabInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoLiveBottomFragmentAdapter;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class VideoLiveBottomFragment extends MyBaseFragment implements View.OnClickListener {

    /**
     * Read from the arguments in initData; its isHuiKanVisible, getChannelId and getP2pUrl values
     * are copied into every day entry, and getVideoLiveBottomInfo returns it.
     */
    private VideoLiveBottomInfo videoLiveBottomInfo;

    private View tabRoot;
    private TextView tabItem0;
    private TextView tabItem1;
    private TextView tabItem2;
    private TextView tabItem3;
    private TextView tabItem4;
    private TextView tabItem5;
    private TextView tabItem6;
    /**
     * Holds the same seven tab views by index, so index i matches page i and day entry i; its size
     * of 7 matches the seven entries createTabInfos builds.
     */
    private TextView [] tabItems = new TextView[7];

    ViewPager viewPager;
    VideoLiveBottomFragmentAdapter adapter;

    /**
     * One entry per day, built in initData and null until then, while selectTabBackground and both
     * setCurrentTime overloads iterate over it.
     */
    private List<VideoLiveBottomTabInfo> videoLiveBottomTabInfos;
    /**
     * Handed to the pager adapter only when initView runs, so it must be set beforehand; setting
     * it later changes this field but not the adapter.
     */
    private VideoLiveBottomItemFragment.OnVideoLiveBottomItemFragmentListener listener;

    private View titleRoot;
    private View line;
    private TextView leftTitle;

    /**
     * Stores the info under "accountData", the key initData reads it back from, so both sides must
     * use the same key.
     */
    public static VideoLiveBottomFragment newInstance(VideoLiveBottomInfo accountData) {
        VideoLiveBottomFragment fragment = new VideoLiveBottomFragment();
        Bundle args = new Bundle();
        args.putSerializable("accountData", accountData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_live_bottom;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public void initView(View fragmentRootView, Bundle savedInstanceState) {
        tabRoot = UIUtils.findView(fragmentRootView,R.id.tab_root);

        tabItem0 = UIUtils.findView(fragmentRootView,R.id.tab_item0);
        tabItem1 = UIUtils.findView(fragmentRootView,R.id.tab_item1);
        tabItem2 = UIUtils.findView(fragmentRootView,R.id.tab_item2);
        tabItem3 = UIUtils.findView(fragmentRootView,R.id.tab_item3);
        tabItem4 = UIUtils.findView(fragmentRootView,R.id.tab_item4);
        tabItem5 = UIUtils.findView(fragmentRootView,R.id.tab_item5);
        tabItem6 = UIUtils.findView(fragmentRootView,R.id.tab_item6);

        tabItems[0] = tabItem0;
        tabItems[1] = tabItem1;
        tabItems[2] = tabItem2;
        tabItems[3] = tabItem3;
        tabItems[4] = tabItem4;
        tabItems[5] = tabItem5;
        tabItems[6] = tabItem6;

        viewPager = UIUtils.findView(fragmentRootView,R.id.viewPager);
        // Uses the child fragment manager because the day pages are nested inside this fragment.
        adapter = new VideoLiveBottomFragmentAdapter(getChildFragmentManager());
        adapter.setOnVideoLiveBottomItemFragmentListener(listener);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Highlights the selected tab, which depends on videoLiveBottomTabInfos already
                // being set by initData.
                selectTabBackground(position);
                MyLog.e("onPageSelected position = "+position);

                // Gets the page object the adapter holds for this position, so the newly shown day
                // receives the latest time and button flag stored here rather than the values from
                // when it was created.
                Object object = adapter.instantiateItem(viewPager, position);
                
                if(object != null && object instanceof VideoLiveBottomItemFragment) {
                    VideoLiveBottomItemFragment fragment = (VideoLiveBottomItemFragment) object;

                    fragment.setCurrentTime(currentTime);
                    fragment.setBtnClick(btnClick);
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        titleRoot = UIUtils.findView(fragmentRootView,R.id.title_root);
        line = UIUtils.findView(fragmentRootView,R.id.iv_line);
        leftTitle = UIUtils.findView(fragmentRootView,R.id.myLeftTitle);

        // Runs only after every view above has been found, because it resizes them.
        adjustLayoutSizes();

        // 设置标签点击监听
        setTabClickListeners();
    }

    /**
     * Applies fixed sizes converted by ScreenUtils.toPx: the tab column width, the tab and title
     * text sizes, the title bar height, and the marker line's size and margin. Text sizes use
     * COMPLEX_UNIT_PX, so the converted value is taken as raw pixels and not scaled again as sp.
     */
    private void adjustLayoutSizes() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabRoot.getLayoutParams();
        lp.width = ScreenUtils.toPx(120);

        tabItems[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
        tabItems[1].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
        tabItems[2].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
        tabItems[3].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
        tabItems[4].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
        tabItems[5].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
        tabItems[6].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));

        titleRoot.getLayoutParams().height = ScreenUtils.toPx(84);

        lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
        lp.width = ScreenUtils.toPx(10);
        lp.height = ScreenUtils.toPx(40);
        lp.leftMargin = ScreenUtils.toPx(36);

        lp = (RelativeLayout.LayoutParams) leftTitle.getLayoutParams();
        lp.leftMargin = ScreenUtils.toPx(20);
        leftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
    }

    /**
     * Gives the tab at currentItem the highlighted background and every other tab the normal one;
     * it loops over the day list, so with seven entries all seven tabs are reset on each call.
     */
    private void selectTabBackground(int currentItem) {
        for(int i=0;i<videoLiveBottomTabInfos.size();i++) {
            if(i == currentItem) {
                tabItems[i].setBackgroundResource(R.drawable.live_play_program_c_layer_list);
            }else {
                tabItems[i].setBackgroundResource(R.drawable.live_play_program_n_layer_list);
            }
        }
    }

    /**
     * Writes the day's title into the matching tab; an index outside 0 to 6 falls through the
     * switch and changes nothing.
     */
    private void setTabTitle(int index, VideoLiveBottomTabInfo videoLiveBottomTabInfo) {
        switch(index) {
            case 0:
                tabItem0.setText(videoLiveBottomTabInfo.getTitle());
                break;
            case 1:
                tabItem1.setText(videoLiveBottomTabInfo.getTitle());
                break;
            case 2:
                tabItem2.setText(videoLiveBottomTabInfo.getTitle());
                break;
            case 3:
                tabItem3.setText(videoLiveBottomTabInfo.getTitle());
                break;
            case 4:
                tabItem4.setText(videoLiveBottomTabInfo.getTitle());
                break;
            case 5:
                tabItem5.setText(videoLiveBottomTabInfo.getTitle());
                break;
            case 6:
                tabItem6.setText(videoLiveBottomTabInfo.getTitle());
                break;
        }
    }

    /**
     * All seven tabs share this fragment's onClick, which maps the view id back to a page index.
     */
    private void setTabClickListeners() {
        tabItem0.setOnClickListener(this);
        tabItem1.setOnClickListener(this);
        tabItem2.setOnClickListener(this);
        tabItem3.setOnClickListener(this);
        tabItem4.setOnClickListener(this);
        tabItem5.setOnClickListener(this);
        tabItem6.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter and viewPager used below come from initView, so initView must run before
        // this.
        videoLiveBottomInfo = (VideoLiveBottomInfo) getArguments().getSerializable("accountData");

        videoLiveBottomTabInfos = createTabInfos();
        for(int i=0;i<videoLiveBottomTabInfos.size();i++) {
            VideoLiveBottomTabInfo videoLiveBottomTabInfo = videoLiveBottomTabInfos.get(i);

            // Each day gets the same channel fields, so its page can load that channel's listings
            // for its own date.
            videoLiveBottomTabInfo.setHuiKanVisible(videoLiveBottomInfo.isHuiKanVisible());
            videoLiveBottomTabInfo.setChannelId(videoLiveBottomInfo.getChannelId());
            videoLiveBottomTabInfo.setP2pUrl(videoLiveBottomInfo.getP2pUrl());

            setTabTitle(i,videoLiveBottomTabInfo);
        }

        adapter.setData(videoLiveBottomTabInfos);
        adapter.notifyDataSetChanged();

        // Index 3 is today in the list from createTabInfos, the middle of the seven days.
        viewPager.setCurrentItem(3);
    }

    /**
     * Day offsets are computed in milliseconds. For example, 3*24*60*60*1000 is 259,200,000, which
     * still fits in an int, so the product does not overflow before it is subtracted from the long
     * clock value. Each entry's title is its weekday, except index 3, which is titled 今天. If today
     * is a Wednesday, the tabs read 周日, 周一, 周二, 今天, 周四, 周五, 周六.
     */
    private List<VideoLiveBottomTabInfo> createTabInfos() {
        List<VideoLiveBottomTabInfo> result = ObjectUtil.newArrayList();

        long time1 = TimeUtils.currentTimeMillis()-3*24*60*60*1000;
        long time2 = TimeUtils.currentTimeMillis()-2*24*60*60*1000;
        long time3 = TimeUtils.currentTimeMillis()-24*60*60*1000;
        long time4 = TimeUtils.currentTimeMillis()-0;
        long time5 = TimeUtils.currentTimeMillis()+24*60*60*1000;
        long time6 = TimeUtils.currentTimeMillis()+2*24*60*60*1000;
        long time7 = TimeUtils.currentTimeMillis()+3*24*60*60*1000;

        result.add(getVideoLiveBottomTabInfo(time1));
        result.add(getVideoLiveBottomTabInfo(time2));
        result.add(getVideoLiveBottomTabInfo(time3));

        VideoLiveBottomTabInfo videoLiveBottomTabInfo = getVideoLiveBottomTabInfo(time4);
        videoLiveBottomTabInfo.setTitle("今天");
        result.add(videoLiveBottomTabInfo);

        result.add(getVideoLiveBottomTabInfo(time5));
        result.add(getVideoLiveBottomTabInfo(time6));
        result.add(getVideoLiveBottomTabInfo(time7));

        return result;
    }

    /**
     * Shortens a full Chinese weekday name to its two-character form, so 星期三 becomes 周三. Any other
     * input, such as a weekday name formatted in a non-Chinese default locale, returns an empty
     * string and leaves that tab title blank.
     */
    private String toChineseWeekday(String week) {

        String result = "";

        if(TextUtils.equals(week,"星期一")){
            result = "周一";
        }else if(TextUtils.equals(week,"星期二")){
            result = "周二";
        }else if(TextUtils.equals(week,"星期三")){
            result = "周三";
        }else if(TextUtils.equals(week,"星期四")){
            result = "周四";
        }else if(TextUtils.equals(week,"星期五")){
            result = "周五";
        }else if(TextUtils.equals(week,"星期六")){
            result = "周六";
        }else if(TextUtils.equals(week,"星期日")){
            result = "周日";
        }

        return result;
    }

    /**
     * Builds one day entry from an epoch-millisecond time. The title is the weekday from the
     * "EEEE" pattern passed through toChineseWeekday, and the date is the same instant formatted
     * as yyyyMMdd. Both use the default locale and time zone, and this date string is what
     * setCurrentTime later compares against.
     */
    public VideoLiveBottomTabInfo getVideoLiveBottomTabInfo(long l) {
        VideoLiveBottomTabInfo result = new VideoLiveBottomTabInfo();

        Date date = new Date(l);
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        String format = sdf.format(date);
        String chineseWeekday = toChineseWeekday(format);
        result.setTitle(chineseWeekday);
        MyLog.e(chineseWeekday);

        date = new Date(l);
        sdf = new SimpleDateFormat("yyyyMMdd");
        String format1 = sdf.format(date);
        result.setDate(format1);
        MyLog.e(format1);

        return result;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // -1 marks a view that matches no tab id, so no page change is made for it.
        int clickIndex = -1;
        switch (v.getId()) {
            case R.id.tab_item0:
                clickIndex = 0;
                break;

            case R.id.tab_item1:
                clickIndex = 1;
                break;

            case R.id.tab_item2:
                clickIndex = 2;
                break;

            case R.id.tab_item3:
                clickIndex = 3;
                break;

            case R.id.tab_item4:
                clickIndex = 4;
                break;

            case R.id.tab_item5:
                clickIndex = 5;
                break;

            case R.id.tab_item6:
                clickIndex = 6;
                break;
        }

        if(clickIndex>=0) {
            // Changing the page fires onPageSelected above, which repaints the tab backgrounds and
            // pushes the stored time and flag to the new page.
            viewPager.setCurrentItem(clickIndex);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setOnVideoLiveBottomItemFragmentListener(VideoLiveBottomItemFragment.OnVideoLiveBottomItemFragmentListener listener) {
        this.listener = listener;
    }

    boolean btnClick;
    /**
     * Stores the flag so that pages selected later receive it in onPageSelected, then also pushes
     * it to the page now showing. viewPager and adapter are not null-checked here, so this must
     * not be called before initView.
     */
    public void setBtnClick(boolean btnClick) {
        this.btnClick = btnClick;

        // 获得当前显示的Fragment
        int currentItem = viewPager.getCurrentItem();
        Object object = adapter.instantiateItem(viewPager,currentItem);

        if(object != null && object instanceof VideoLiveBottomItemFragment) {
            VideoLiveBottomItemFragment fragment = (VideoLiveBottomItemFragment) object;

            fragment.setBtnClick(btnClick);
        }
    }

    /**
     * Defaults to the clock at construction; the last value set is what onPageSelected hands to
     * each newly shown page.
     */
    long currentTime = TimeUtils.currentTimeMillis();
    /**
     * Finds the tab whose yyyyMMdd date equals the new time's date. If that tab is not the current
     * page, it records the index in pendingIndex, switches to it and posts a
     * BottomItemTimeRunnable to the pager's queue; if it is the current page, it pushes the time
     * straight to that page. A time outside the seven-day window matches no tab and is only
     * stored. For example, a time from yesterday matches index 2, so from today's page at 3 the
     * pager moves to 2.
     */
    public void setCurrentTime(long timestamp) {
        currentTime = timestamp;
        // Before initData has filled the adapter, this only stores the time and does nothing else.
        if(adapter!=null && adapter.getCount()>0) {
            int currentIndex = viewPager.getCurrentItem();

            for(int i=0;i<videoLiveBottomTabInfos.size();i++) {
                VideoLiveBottomTabInfo videoLiveBottomTabInfo = videoLiveBottomTabInfos.get(i);

                String date = videoLiveBottomTabInfo.getDate();

                Date date1 = new Date(currentTime);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String format = sdf.format(date1);

                if(TextUtils.equals(date,format)) {
                    if(currentIndex!= i) {
                        pendingIndex = i;
                        viewPager.setCurrentItem(i);

                        viewPager.post(new BottomItemTimeRunnable(this));
                    }else {
                        Object object = adapter.instantiateItem(viewPager, currentIndex);

                        if(object != null && object instanceof VideoLiveBottomItemFragment) {
                            ((VideoLiveBottomItemFragment) object).setCurrentTime(currentTime);
                        }
                    }
                    // The first matching date ends the search.
                    break;
                }
            }
        }
    }

    /**
     * When flag is true, this works like the one-argument form but passes the flag on to the page
     * and posts a BottomItemTimeWithFlagRunnable instead. When flag is false, it never changes the
     * tab and only forwards the time and flag to the page currently shown.
     */
    public void setCurrentTime(long timestamp, boolean flag) {
        currentTime = timestamp;
        if(adapter!=null && adapter.getCount()>0) {
            int currentIndex = viewPager.getCurrentItem();

            if(flag) {
                for (int i = 0; i < videoLiveBottomTabInfos.size(); i++) {
                    VideoLiveBottomTabInfo videoLiveBottomTabInfo = videoLiveBottomTabInfos.get(i);

                    String date = videoLiveBottomTabInfo.getDate();

                    Date date1 = new Date(currentTime);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    String format = sdf.format(date1);

                    if (TextUtils.equals(date, format)) {
                        if(currentIndex!= i) {
                            pendingIndex = i;
                            viewPager.setCurrentItem(i);

                            viewPager.post(new BottomItemTimeWithFlagRunnable(this, flag));
                        }else {
                            Object object = adapter.instantiateItem(viewPager, currentIndex);

                            if(object != null && object instanceof VideoLiveBottomItemFragment) {
                                ((VideoLiveBottomItemFragment) object).setCurrentTime(currentTime,flag);
                            }
                        }
                        break;
                    }
                }
            }else {
                Object object = adapter.instantiateItem(viewPager, currentIndex);

                if(object != null && object instanceof VideoLiveBottomItemFragment) {
                    ((VideoLiveBottomItemFragment) object).setCurrentTime(currentTime,flag);
                }
            }
        }
    }

    public VideoLiveBottomInfo getVideoLiveBottomInfo() {
        return videoLiveBottomInfo;
    }

    /**
     * Set to the target tab index just before setCurrentTime switches pages and posts its
     * runnable; it starts at -1.
     */
    int pendingIndex=-1;
}

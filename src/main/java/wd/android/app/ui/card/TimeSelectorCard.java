/*
 * Shows a year, month and day picker built from three cyclic numeric wheels and reports the picked
 * date to a listener. Wheel positions are zero-based indices: the year is the index plus 1980, and
 * the month and day are the index plus one. Turning the year or month wheel calls onChanged, which
 * rebuilds the day wheel for the new month length. The set button stores the picked date in the
 * selected fields and passes it on, and setLastCurrentItem later moves the wheels back to those
 * fields, so unconfirmed scrolling can be reverted.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;

import wd.android.app.tool.ScreenUtils;
import wd.android.custom.wheel.adapter.NumericWheelAdapter;
import wd.android.custom.wheel.widget.WheelView;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class TimeSelectorCard extends FrameLayout implements View.OnClickListener, WheelView.OnWheelChangedListener {

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private Button setButton;
    private Button cancelButton;
    private View lineView;
    private View rootView;
    private View buttonRoot;
    private Context context;
    private OnTimeSelectorCardListener listener;

    /**
     * Last date reported through onCheckClick, as a full year, a 1-based month and a day of month.
     * Before any confirm, it holds yesterday's date.
     */
    private int selectedDay;
    private int selectedYear;
    private int selectedMonth;

    public interface OnTimeSelectorCardListener {

        void onCheckClick(View view, int year, int month, int day);

        void onCancelClick(View view);
    }

    public TimeSelectorCard(Context context) {
        this(context, null);
    }

    public TimeSelectorCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSelectorCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    /**
     * Description:初始化布局
     */
    private void initViews() {
        // Seeds the wheels' last-confirmed values from yesterday's date, the date the callers
        // show before a pick; setLastCurrentItem turns these back into wheel indices.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        selectedYear = c.get(Calendar.YEAR);
        selectedMonth= c.get(Calendar.MONTH) + 1;
        selectedDay = c.get(Calendar.DATE);

        View view = View.inflate(context, R.layout.datapick_time_selector_layout, this);

        yearWheel = (WheelView) view.findViewById(R.id.year);
        setupYearWheel(selectedYear);

        monthWheel = (WheelView) view.findViewById(R.id.month);
        setupMonthWheel();

        dayWheel = (WheelView) view.findViewById(R.id.day);
        // The day wheel starts sized for the seeded month; for example, it has 30 entries when
        // yesterday fell in April.
        setupDayWheel(selectedYear, selectedMonth);
        // Only year and month drive onChanged, so turning the day wheel never rebuilds anything.
        yearWheel.setOnWheelChangedListener(this);
        monthWheel.setOnWheelChangedListener(this);

        yearWheel.setVisibleItems(5);
        monthWheel.setVisibleItems(5);
        dayWheel.setVisibleItems(5);

        setButton = (Button) view.findViewById(R.id.set);
        cancelButton = (Button) view.findViewById(R.id.cancel);
        lineView = UIUtils.findView(this, R.id.line);
        rootView = UIUtils.findView(this, R.id.root);
        buttonRoot = UIUtils.findView(this, R.id.btn_root);
        applyLayoutSizes();
        bindClickListeners();
    }

    /**
     * Description: 初始化年份日历
     *
     * @param year
     */
    private void setupYearWheel(int year) {
        // The range 1980 to 2080 fixes the mapping used elsewhere: the index is the year minus
        // 1980, so 2023 sits at index 43 and the wheel has 101 entries.
        NumericWheelAdapter adapter = new NumericWheelAdapter(context, 1980, 2080);
        adapter.setLabel(" 年");
        adapter.setTextSize(ScreenUtils.toPx(35));
        yearWheel.setViewAdapter(adapter);
        yearWheel.setCyclic(true);
    }

    /**
     * Description:初始化日历
     *
     * @param year
     */
    private void setupDayWheel(int year, int month) {
        // Runs again on each year or month change; a day past the new month's end moves to its last day.
        dayWheel.setCurrentItem(Math.min(dayWheel.getCurrentItem(), daysInMonth(year, month) - 1));
        // Days run from 1 to the month length, so index j shows day j + 1; February 2024 yields 29
        // entries, indices 0 to 28.
        NumericWheelAdapter adapter = new NumericWheelAdapter(context, 1, daysInMonth(year, month), "%02d");
        adapter.setLabel(" 日");
        adapter.setTextSize(ScreenUtils.toPx(35));
        dayWheel.setViewAdapter(adapter);
        dayWheel.setCyclic(true);
    }

    /**
     * Description:计算某月的天数
     *
     * @param year  年份
     * @param month 月份
     * @return 天数
     */
    private int daysInMonth(int year, int month) {
        // Any year divisible by four counts as a leap year; across the wheel's 1980 to 2080 range
        // this matches the Gregorian calendar, since 2000 is divisible by 400. Months 4, 6, 9 and
        // 11, and any value outside 1 to 12, fall through to 30.
        boolean leapYear;

        switch (year % 4) {
            case 0:
                leapYear = true;
                break;
            default:
                leapYear = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return leapYear ? 29 : 28;
            default:
                return 30;
        }
    }

    @Override
    public void onChanged(WheelView wheel) {
        // Maps the indices back to calendar values; for example, year index 44 and month index 1
        // become February 2024, and the day wheel is resized to 29 days.
        setupDayWheel(yearWheel.getCurrentItem() + 1980, monthWheel.getCurrentItem() + 1);
    }

    /**
     * Description:设置点击事件
     */
    private void bindClickListeners() {
        setButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * 设置各种控件大小
     */
    private void applyLayoutSizes() {
        //线条的长宽
        lineView.getLayoutParams().height = ScreenUtils.toPx(2);
        //父控件的长宽
        rootView.getLayoutParams().width = ScreenUtils.toPx(840);
        //确定按钮与取消按钮大小
        setButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(35));
        // COMPLEX_UNIT_PX applies the toPx result as raw pixels, the same toPx(35) value the wheel
        // adapters receive.
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(35));
    }

    /**
     * Description:初始化月份日历
     */
    private void setupMonthWheel() {
        NumericWheelAdapter adapter = new NumericWheelAdapter(context, 1, 12, "%02d");
        adapter.setLabel(" 月");
        adapter.setTextSize(ScreenUtils.toPx(35));
        monthWheel.setViewAdapter(adapter);
        monthWheel.setCyclic(true);
    }

    @Override
    public void onClick(View view) {
        // The trace enter and exit calls bracket the whole switch, so exit runs on every branch,
        // including unknown ids.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int viewId = view.getId();
        // 确定，取消按钮的点击事件
        switch (viewId) {
            case R.id.set:
                // The picked date is stored only when a listener is set; with none, tapping set
                // changes nothing and setLastCurrentItem keeps restoring the older date.
                if (listener != null) {
                    selectedYear = yearWheel.getCurrentItem() + 1980;
                    selectedMonth = monthWheel.getCurrentItem() + 1;
                    selectedDay = dayWheel.getCurrentItem() + 1;
                    listener.onCheckClick(view, yearWheel.getCurrentItem() + 1980, monthWheel.getCurrentItem() + 1, dayWheel.getCurrentItem() + 1);
                }
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onCancelClick(view);
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setLastCurrentItem() {
        // Inverse of the index mapping: 2023-05-09 becomes year index 43, month index 4 and day
        // index 8.
        yearWheel.setCurrentItem(selectedYear - 1980);
        monthWheel.setCurrentItem(selectedMonth - 1);
        dayWheel.setCurrentItem(selectedDay - 1);
    }

    public void setOnTimeSelectorCardListener(OnTimeSelectorCardListener listener) {
        this.listener = listener;
    }

}

/*
 * Shows three number pickers for day, month and year, set to today's date when the card is built.
 * The constructor inflates the layout, reads the current date through setCurrentLocale, and then
 * sets up each picker's range, value and change listener. Each listener object is built with this
 * card. Months are kept 1-based. getMaxDay can be used on its own to find how many days a month
 * has.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.solnemex.R;

import java.util.Calendar;

import wd.android.custom.view.NumberPicker;

public class NumberPickerCard extends FrameLayout {

    int selectedMonth, selectedDay;
    int selectedYear;
    private Context context;

    //NumberPicker
    private NumberPicker dayPicker;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;

    //日期
    private int day;
    private int month;
    private int year;
    private int maxDay;

    //监听
    private NumberPicker.OnValueChangeListener dayListener
            = new NumberPickerSecondValueListener(this);
    /**
     * These are field initializers, so they run before the constructor body, and the listeners
     * already exist when initPickers attaches them.
     */
    private NumberPicker.OnValueChangeListener monthListener
            = new NumberPickerFirstValueListener(this);
    private NumberPicker.OnValueChangeListener yearListener
            = new NumberPickerThirdValueListener(this);

    public NumberPickerCard(Context context) {
        this(context, null);
    }

    public NumberPickerCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPickers();
    }

    private void initPickers() {
        View.inflate(context, R.layout.card_number_picker_layout, this);
        //得到年月日
        setCurrentLocale();
        //day
        dayPicker = (NumberPicker) findViewById(R.id.day);
        // The upper bound comes from maxDay, which setCurrentLocale leaves at 31 whatever the
        // current month is.
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(maxDay);
        dayPicker.setValue(day);
        dayPicker.setOnValueChangedListener(dayListener);

        //month
        monthPicker = (NumberPicker) findViewById(R.id.month);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(month);
        monthPicker.setOnValueChangedListener(monthListener);

        //year
        yearPicker = (NumberPicker) findViewById(R.id.year);
        // The year picker covers 2001 to 2100. The current year is then set as its value.
        yearPicker.setMinValue(2001);
        yearPicker.setMaxValue(2100);
        yearPicker.setValue(year);
        yearPicker.setOnValueChangedListener(yearListener);
    }

    /**
     * 得到对应月、年的最大日数
     */
    public static int getMaxDay(int mYear, int mMonth) {
        // mMonth is 1-based, but Calendar.MONTH is 0-based, so the set call below lands on the
        // first day of the following month. Stepping back one day gives the last day of mMonth.
        // For example, mMonth 2 gives March 1, then February's last day, 28 or 29. mMonth 12 rolls
        // over, because Calendar is lenient by default, to January 1 of the next year, then
        // December 31.
        Calendar cal = Calendar.getInstance();
        //设置年、月，日为1
        cal.set(mYear, mMonth, 1);
        //减去一天，得到该月的最后一天
        cal.add(Calendar.DAY_OF_YEAR, -1);
        int maxDay = cal.get(Calendar.DAY_OF_MONTH);
        return maxDay;
    }

    public void setCurrentLocale() {
        Calendar cal = Calendar.getInstance();

        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 makes month match the 1-to-12 range of the
        // month picker.
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        maxDay = getMaxDay(year, month);
        // This replaces the result of getMaxDay just above, so the day picker starts with a bound
        // of 31.
        maxDay = 31;
    }
}

/*
 * Lays out a horizontal row of time labels for a time-shift ruler, as TextViews placed in a
 * FrameLayout only by their left margin. Each setTime call clears the old labels and builds new
 * ones, one per day, one per hour or one per 20 minutes. The label step in pixels is minSpanWidth
 * times the num field, and each label after the first moves left by half its width minus lineWidth
 * so it centers over a tick. The setters only store values, so they take effect at the next
 * setTime call.
 */
package wd.android.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import wd.android.app.ui.utils.TimeUtils;

/**
 * 尺寸刻度值内容
 */

public class TimeShiftScaleValueView extends FrameLayout {

    //属性变量，可以外部引用，可以自己配置
    private int num = 10;
    private int minSpanWidth = 30;
    private int lineWidth = 5;
    private float textSize = 30;
    private @ColorInt int colorInt = Color.DKGRAY;

    /**
     * Used only to measure label widths for centering; the labels themselves are drawn by
     * TextViews.
     */
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TimeShiftScaleValueViewType mTimeShiftScaleValueViewType;

    public TimeShiftScaleValueView(Context context) {
        this(context, null);
    }

    public TimeShiftScaleValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeShiftScaleValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addTimeView(int leftMargin, String timeText) {
        FrameLayout.LayoutParams lpTime = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lpTime.setMargins(leftMargin, 0, 0, 0);
        TextView tvTime = new TextView(getContext());
        tvTime.setLayoutParams(lpTime);
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvTime.setTextColor(colorInt);
        tvTime.setText(timeText);
        addView(tvTime);
    }

    private void drawLinesScaleValue_DAY(int num, long startTime) {
        for (int index = 0; index < num; index++) {
            // Each label is index * 86400 later than startTime, one day per step when times are in
            // seconds. The parameter num here is the label count, not the num field.
            String timeText = TimeUtils.getDateFormat(startTime + index * 60 * 60 * 24, "MM月dd");

            mTextPaint.setTextSize(textSize);
            // The width is measured with one extra character appended, so day labels shift
            // slightly further left than labels in the other modes.
            int timeTextWidth = (int) mTextPaint.measureText(timeText + "2");

            // The first label stays at margin 0; the others are centered, e.g. defaults give 30 *
            // 10 * 2 = 600, and a 50 px label then sits at 600 - (50 - 5) / 2 = 578.
            int leftMargin = minSpanWidth * this.num * index;
            if (leftMargin != 0) {
                leftMargin = leftMargin - (timeTextWidth - lineWidth) / 2;
            }
            addTimeView(leftMargin, timeText);
        }
    }

    private void drawLinesScaleValue_HOUR(int num, final long startTime) {

        for (int index = 0; index < num; index++) {
            //index为小时
            String timeText = null;
            final long curTimeTemp = startTime + (index) * 60 * 60;

            // Every 24th hour, starting with the first label, shows the month and day instead of
            // the clock time.
            if (index % 24 == 0) {
                timeText = TimeUtils.getDateFormat(curTimeTemp, "MM月dd");
            } else {
                timeText = TimeUtils.getDateFormat(curTimeTemp, "HH:mm");
            }

            mTextPaint.setTextSize(textSize);
            int timeTextWidth = (int) mTextPaint.measureText(timeText);

            int leftMargin = minSpanWidth * this.num * index;
            if (leftMargin != 0) {
                leftMargin = leftMargin - (timeTextWidth - lineWidth) / 2;
            }

            addTimeView(leftMargin, timeText);
        }
    }

    private void drawLinesScaleValue_Minute(int num, final long startTime) {

        // num arrives in hours and becomes a count of 20-minute slots, three per hour.
        num *= 3;

        for (int i = 0; i < num; i++) {
            //i为20分钟
            String timeText = null;
            final long curTimeTemp = startTime + i * 20 * 60;

            // 72 slots of 20 minutes make a day, so slot 0 and each day boundary get a date, each
            // whole hour gets an HH:mm label, and the slots between show only the minutes.
            if (i % 72 == 0) {
                timeText = TimeUtils.getDateFormat(curTimeTemp, "MM月dd");
            } else if (i % 3 == 0) {
                timeText = TimeUtils.getDateFormat(curTimeTemp, "HH:mm");
            } else {
                timeText = TimeUtils.getDateFormat(curTimeTemp, "mm");
            }

            mTextPaint.setTextSize(textSize);
            int timeTextWidth = (int) mTextPaint.measureText(timeText);

            // Multiplying before dividing by 3 makes the step a third of the hour spacing: with
            // defaults, slot 1 sits at 300 / 3 = 100 px and slot 4 at 1200 / 3 = 400 px.
            int leftMargin = minSpanWidth * this.num * i / 3;
            if (leftMargin != 0) {
                leftMargin = leftMargin - (timeTextWidth - lineWidth) / 2;
            }

            addTimeView(leftMargin, timeText);
        }
    }

    public enum TimeShiftScaleValueViewType {
        DAY, HOUR;
    }

    public TimeShiftScaleValueViewType getTimeShiftScaleValueViewType() {
        return mTimeShiftScaleValueViewType;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setMinSpanWidth(int minSpanWidth) {
        this.minSpanWidth = minSpanWidth;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTextColor(@ColorInt int colorInt) {
        this.colorInt = colorInt;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTimeDay(int num, long startTime) {
        removeAllViews();
        drawLinesScaleValue_DAY(num, startTime);
    }

    public void setTimeHour(int num, long startTime) {
        removeAllViews();
        drawLinesScaleValue_HOUR(num, startTime);
    }

    public void setTimeMinute(int num, long startTime) {
        removeAllViews();
        drawLinesScaleValue_Minute(num, startTime);
    }

    public void setTimeShiftScaleValueViewType(TimeShiftScaleValueViewType mTimeShiftScaleValueViewType) {
        this.mTimeShiftScaleValueViewType = mTimeShiftScaleValueViewType;
    }
}

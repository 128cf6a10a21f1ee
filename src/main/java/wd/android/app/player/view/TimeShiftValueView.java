/*
 * Draws one row of time labels for a time-shift scale. Each setTime call clears the list, builds
 * labels for a number of days, hours or thirds of an hour from a start time, and invalidates, and
 * onDraw then only paints the stored labels with the shared paint. One major unit spans
 * minSpanWidth times unitNum pixels (300 with the defaults). Each label is centred over a tick of
 * lineWidth at its unit position, except the first, which stays at x 0.
 */
package wd.android.app.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.ui.utils.TimeUtils;

public class TimeShiftValueView extends View {
    private int unitNum = 10;//几个大单位
    private int minSpanWidth = 30;//最小单位间隔
    private int lineWidth = 5;
    private float textSize = 30;
    @ColorInt
    private int textColor = Color.DKGRAY;
    private List<Label> labels = new ArrayList<>();
    private Paint paint;
    private float textBaseline;

    public TimeShiftValueView(Context context) {
        this(context, null);
    }

    public TimeShiftValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeShiftValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        // The ascent is negative, so its negation is the baseline offset that puts the top of the
        // text at the view's top edge.
        textBaseline = -paint.getFontMetrics().ascent;
    }

    private void addMinuteLabels(int total,long startTime){
        // There are three labels per hour: every 72nd label (one per day) shows the date, every
        // third shows the full time, and the rest show only minutes.
        int minNum = 3*total;
        int unit = 60*20;

        for (int i = 0; i < minNum; i++) {
            long time = startTime+i*unit;
            String text;
            if (i%72 == 0) {
                text = TimeUtils.getDateFormat(time, "MM月dd");
            }else if (i%3 == 0){
                text = TimeUtils.getDateFormat(time, "HH:mm");
            }else {
                text = TimeUtils.getDateFormat(time, "mm");
            }
            paint.setTextSize(textSize);
            int textWidth = (int) paint.measureText(text);
            // x grows by a third of a major unit per label. With the defaults, i = 4 gives 300*4/3
            // = 400 before centring, and because the multiplication runs first, spans that do not
            // divide by three lose only the final fraction.
            int x = minSpanWidth *unitNum*i/3;
            if (x != 0) {
                // Example: a 45-pixel label with lineWidth 5 shifts left by 20, centring the text
                // over the tick.
                x -= (textWidth - lineWidth)/2;
            }
            labels.add(new Label(text, x, textBaseline));
        }
    }

    private void addHourLabels(int total,long startTime){
        for (int i = 0; i < total; i++) {
            long time = startTime + i*3600;
            String text;
            if (i%24 == 0) {
                text = TimeUtils.getDateFormat(time, "MM月dd");
            }else {
                text = TimeUtils.getDateFormat(time, "HH:mm");
            }
            paint.setTextSize(textSize);
            int textWidth = (int) paint.measureText(text);
            int x = minSpanWidth *unitNum*i;
            if (x != 0) {
                x -= (textWidth - lineWidth)/2;
            }
            labels.add(new Label(text, x, textBaseline));
        }
    }

    private void addDayLabels(int total,long startTime){
        for (int i = 0; i < total; i++) {
            String text = TimeUtils.getDateFormat(startTime + i*3600*24, "MM月dd");
            paint.setTextSize(textSize);
            // Measures the text with an extra character appended, so day labels shift a little
            // further left than their own width needs.
            int textWidth = (int) paint.measureText(text+"2");
            int x = minSpanWidth *unitNum*i;
            if (x != 0) {
                x -= (textWidth - lineWidth)/2;
            }
            labels.add(new Label(text, x, textBaseline));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < labels.size(); i++) {
            Label label = labels.get(i);
            canvas.drawText(label.text, label.x, label.y, paint);
        }
    }

    /**
     * This and the next two setters only affect labels built by the next setTime call, and they do
     * not invalidate.
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setMinSpanWidth(int minSpanWidth) {
        this.minSpanWidth = minSpanWidth;
    }

    public void setNum(int num) {
        this.unitNum = num;
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        this.paint.setColor(textColor);
    }

    /**
     * Existing labels keep the positions and baselines they were built with, but onDraw uses this
     * paint, so they redraw at the new size.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        this.paint.setTextSize(textSize);
        textBaseline = -paint.getFontMetrics().ascent;
    }

    public void setTimeDay(int total,long startTime){
        labels.clear();
        addDayLabels(total,startTime);
        invalidate();
    }
    public void setTimeHour(int total,long startTime){
        labels.clear();
        addHourLabels(total,startTime);
        invalidate();
    }
    public void setTimeMinute(int total,long startTime){
        labels.clear();
        addMinuteLabels(total,startTime);
        invalidate();
    }

    private class Label {

        public String text = "";
        public float x;
        public float y;

        public Label(String text, float x, float y) {
            this.text = text;
            this.x = x;
            this.y = y;
        }
    }
}

/*
 * Places one program-title label per schedule entry on a horizontal time axis inside a
 * FrameLayout. setEPGList clears the old labels and records the axis start. For each entry it
 * derives a left margin from the entry's start offset and a width from its duration, at
 * minSpanWidth pixels per 3600 / num seconds. setNum must get a nonzero value first, since num
 * starts at 0 and the span length divides by it.
 */
package wd.android.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.tool.ScreenUtils;

/**
 * 标题内容
 */

public class TimeShiftTitleView extends FrameLayout {

    //属性变量，可以外部引用，可以自己配置
    private float textSize = ScreenUtils.toPx(30);
    private @ColorInt int colorInt = Color.DKGRAY;
    private int minSpanWidth = ScreenUtils.toPx(30);
    private long startTime;
    private int num;

    public TimeShiftTitleView(Context context) {
        this(context, null);
    }

    public TimeShiftTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeShiftTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void clearView() {
        removeAllViews();
    }

    private View getView(LiveProgramListInfo epgInfo) {

        // Duration and start arrive as strings parsed as whole numbers; non-numeric text throws
        // NumberFormatException.
        int diff = Integer.parseInt(epgInfo.getDuration());

        int startT = Integer.parseInt(epgInfo.getSt());

        long start = (startT - startTime);

        // Example: num = 6 gives 3600 / 6 = 600 s per span; with minSpanWidth 30, a 1800 s program
        // is 1800 * 30 / 600 = 90 px wide, and one starting 600 s after startTime sits at 30 px.
        int width = Math.round(diff * 1.0F * minSpanWidth / (3600 / num));

        int offsetLeft = Math.round(start * 1.0F * minSpanWidth / (3600 / num));

        FrameLayout.LayoutParams lpTime = new FrameLayout.LayoutParams(width, LayoutParams.MATCH_PARENT);
        lpTime.setMargins(offsetLeft, 0, 0, 0);
        FocusTextView tvTime = new FocusTextView(getContext());
        tvTime.setLayoutParams(lpTime);
        tvTime.setTextColor(colorInt);
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Labels start on one line, cut off with an ellipsis; a click switches that label to a
        // marquee that repeats five times.
        tvTime.setEllipsize(TextUtils.TruncateAt.END);
        tvTime.setSingleLine(true);

        tvTime.setText(epgInfo.getShowTime() + " " + epgInfo.getT());

        tvTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trace engine's enter and exit calls bracket the handler body.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                FocusTextView focusTextView = (FocusTextView) view;
                focusTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                focusTextView.setMarqueeRepeatLimit(5);
                focusTextView.setSingleLine(true);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return tvTime;
    }

    private void init() {
    }


    public void setEPGList(List<LiveProgramListInfo> list, long startTime) {
        clearView();
        this.startTime = startTime;
        int size = list.size();
        for (int index = 0; index < size; index++) {
            LiveProgramListInfo epg = list.get(index);
            View view = getView(epg);
            addView(view);
        }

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
}

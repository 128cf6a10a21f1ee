/*
 * Draws the tick marks of a time-shift ruler as vertical segments in a single drawLines call.
 * setTime stores the size and builds a float array with four coordinates per tick, which onDraw
 * then paints in white. Ticks sit spanWidth apart and are trimmed at both ends by offsetSm. Every
 * countLm ticks the trim is offsetLm instead, and every countLm * countSm ticks there is no trim.
 */
package wd.android.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

/**
 * 尺寸刻度内容
 */

public class TimeShiftScaleView extends View {

    private int width;
    private int height;

    private Paint paint;
    private float[] lines = null;

    //属性变量，可以外部引用，可以自己配置
    private int spanWidth = 30;
    private int lineWidth = 5;
    private int offsetLm = 10;
    private int offsetSm = 20;
    private int countLm = 6;
    private int countSm = 6;

    public TimeShiftScaleView(Context context) {
        this(context, null);
    }

    public TimeShiftScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeShiftScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * @param num 刻度线条数
     */
    private void drawLines(int num) {
        // Each line takes x0, y0, x1, y1, so slot i belongs to line i / 4, and i % 4 picks which
        // coordinate it holds.
        lines = new float[num * 4];
        float dot = 0;
        for (int i = 0; i < num * 4; i++) {
            switch (i % 4) {
                case 0:
                    // lineWidth / 2 is integer division, so the default 5 shifts every x by 2.
                    dot = (i / 4) * spanWidth + lineWidth / 2;
                    break;
                case 1:
                    if ((i - 1) % (countLm * 4 * countSm) == 0) {
                        dot = 0;
                    } else if ((i - 1) % (countLm * 4) == 0) {
                        dot = offsetLm;
                    } else {
                        dot = offsetSm;
                    }
                    break;
                case 2:
                    dot = ((i - 2) / 4) * spanWidth + lineWidth / 2;
                    break;
                case 3:
                    if ((i - 3) % (countLm * 4 * countSm) == 0) {
                        dot = height;
                    } else if ((i - 3) % (countLm * 4) == 0) {
                        dot = height - offsetLm;
                    } else {
                        dot = height - offsetSm;
                    }
                    break;
            }
            lines[i] = dot;
        }
        invalidate();
    }

    /**
     * 初始化画笔
     */
    private void init() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(ScreenUtils.toPx(2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.e("lkr","onDraw");
        super.onDraw(canvas);
        if (lines != null) canvas.drawLines(lines, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public void setCountLm(int countLm) {
        // Values below 2 are stored as 1, so the modulo tests in drawLines never get a zero
        // divisor.
        if (countLm < 2) countLm = 1;
        this.countLm = countLm;
    }

    public void setCountSm(int countSm) {
        if (countSm < 2) countSm = 1;
        this.countSm = countSm;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setOffsetLm(int offsetLm) {
        this.offsetLm = offsetLm;
    }

    public void setOffsetSm(int offsetSm) {
        this.offsetSm = offsetSm;
    }

    public void setSpanWidth(int spanWidth) {
        this.spanWidth = spanWidth;
    }

    /**
     * 根据时长和宽高计算刻度线并绘画
     * @param num 时长（小时）
     * @param width 宽度
     * @param height 高度
     */
    public void setTime(int num, int width, int height) {
        this.width = width;
        this.height = height;
        // One tick per span plus a closing one: num = 2 with default counts gives 2 * 6 * 6 + 1 =
        // 73 lines. The array keeps the height from this call even if onMeasure later changes the
        // field.
        drawLines(num * countSm * countLm + 1);
    }
}

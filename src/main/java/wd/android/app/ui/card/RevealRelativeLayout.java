/*
 * Provides a RelativeLayout that can clip every child to a circle, for circular reveal animations.
 * While normal is true, children draw unclipped. Once it is false, drawChild clips each child to
 * the circle given by centerX, centerY and revealRadius. Callers set the centre, switch normal
 * off, then change the radius over time. Only setRevealRadius triggers a redraw, so it should be
 * called after the other setters.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * @字段摘要
 * @类描述 圆形揭示效果的相对布局
 */
public class RevealRelativeLayout extends RelativeLayout
{
    /**
     * 属性摘要
     * 中心点横坐标
     * 中心点纵坐标
     * 显示范围
     * 是否是标准显示
     * 路径
     */
    float centerX, centerY;
    float revealRadius;
    boolean normal = true;
    /**
     * Allocated once and reset on each child draw, avoiding an allocation per frame.
     */
    Path clipPath;


    public RevealRelativeLayout(Context context)
    {
        this(context, null);
    }


    public RevealRelativeLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    public RevealRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Software rendering is forced because clipping to an arbitrary Path is not supported by
        // hardware-accelerated canvases on older Android versions.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clipPath = new Path();
    }


    /**
     * 字段摘要
     * 类描述 执行画图操作，保存画布状态
     * @param canvas
     * @param child
     * @param drawingTime
     * @return
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime)
    {
        boolean result = true;
        if (normal)
            result = super.drawChild(canvas, child, drawingTime);
        else
        {
            // The clip is applied per child and restored right after, so it never leaks to the
            // next child or to the parent's later drawing.
            int state = canvas.save();
            clipPath.reset();
            // With radius 0 nothing shows; with a radius at least the distance from the centre to
            // the farthest corner, the whole child shows.
            clipPath.addCircle(centerX, centerY, revealRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
            result = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(state);
        }
        return result;
    }


    public void setCenter(float x, float y)
    {
        // Does not invalidate, so a new centre appears only on the next redraw, for example the
        // one setRevealRadius requests.
        centerX = x;
        centerY = y;
    }


    public void setNormal(boolean normal)
    {
        this.normal = normal;
    }


    public void setRevealRadius(float revealRadius)
    {
        this.revealRadius = revealRadius;
        invalidate();
    }


}

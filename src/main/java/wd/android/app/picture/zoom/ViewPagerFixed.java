/*
 * Wraps ViewPager's touch interception and touch handling so that an IllegalArgumentException
 * thrown inside either one is printed instead of propagating to the caller.
 */
package wd.android.app.picture.zoom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerFixed extends ViewPager
{
    public ViewPagerFixed(Context context)
    {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // After a caught exception false is returned, so the event counts as neither intercepted
        // nor consumed.
        boolean result = false;
        try
        {
            result = super.onInterceptTouchEvent(ev);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        boolean result = false;
        try
        {
            result = super.onTouchEvent(ev);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        return result;
    }
}

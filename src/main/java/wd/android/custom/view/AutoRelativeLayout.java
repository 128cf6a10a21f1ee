/*
 * Scales a RelativeLayout over 300 ms to factors read from XML attributes when it gains focus, and
 * back to 1.0 when it loses focus. When the flag is set, it first brings itself to the front of
 * its parent.
 */
package wd.android.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.solnemex.R;

public class AutoRelativeLayout extends RelativeLayout {

    //floating scaling
    private float mScaleX = 1.0f;
    private float mScaleY = 1.0f;

    private boolean isBringToFront = false;

    public AutoRelativeLayout(Context context) {
        this(context, null);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Indexes 0, 1 and 2 are read as scale X, scale Y and the bring-to-front flag; when an
        // attribute is absent, its default means no change.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Auto_Layout);
        mScaleX = typedArray.getFloat(0, 1.0f);
        mScaleY = typedArray.getFloat(1, 1.0f);
        isBringToFront = typedArray.getBoolean(2, false);
        typedArray.recycle();
    }


    private void animateInfoHeight(boolean shown) {
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        ViewCompat.animate(this).cancel();
        if (shown) {
            scaleX = mScaleX;
            scaleY = mScaleY;
        }
        ViewCompat.animate(this).scaleX(scaleX).scaleY(scaleY).setDuration(300).start();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Bringing the view to the front first keeps the enlarged view drawn above its siblings.
        if (isBringToFront) {
            bringToFront();
        }
        animateInfoHeight(gainFocus);
    }
}

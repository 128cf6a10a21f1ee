/*
 * A placeholder whose height is always forced to the system status bar height so layouts can
 * reserve that space. Below KitKat it hides itself; from KitKat it inflates view_status_bar, and
 * from Marshmallow it also hides that layout's bg_status child.
 */
package wd.android.custom.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;

/**
 * 描述:占位View-状态栏高度
 */

public final class StatusBarView extends FrameLayout {

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View.inflate(context, R.layout.view_status_bar, this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                findViewById(R.id.bg_status).setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's height constraint and any layout_height; the width is measured by
        // FrameLayout as usual.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtils.getStatusBarHeight(getContext()), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

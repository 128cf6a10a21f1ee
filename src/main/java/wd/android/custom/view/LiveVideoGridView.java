/*
 * Makes the grid report touch mode whenever it lacks focus, and its real touch mode while it has
 * focus, for remote-control focus handling.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 处理遥控器焦点
 */

public class LiveVideoGridView extends GridView {

    public LiveVideoGridView(Context context) {
        this(context, null);
    }

    public LiveVideoGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveVideoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isInTouchMode() {
        // Without focus this always returns true; with focus it returns whatever the superclass
        // reports.
        return !hasFocus() || super.isInTouchMode();
    }
}

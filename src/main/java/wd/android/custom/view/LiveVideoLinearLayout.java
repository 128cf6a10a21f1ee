/*
 * Lets an outside listener observe every key event that passes through this layout, for handling
 * remote-control keys.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

/**
 * 处理遥控器按键
 */

public class LiveVideoLinearLayout extends LinearLayout {

    private OnDispatchKeyEventListener mDispatchKeyEventListener;

    public LiveVideoLinearLayout(Context context) {
        super(context);
    }

    public LiveVideoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVideoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The listener only observes: its call has no return value, so the event is still
        // dispatched normally and the result comes from the superclass.
        if (mDispatchKeyEventListener != null){
            mDispatchKeyEventListener.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    public void setOnDispatchKeyEventListener(OnDispatchKeyEventListener listener){
        mDispatchKeyEventListener = listener;
    }

    /**
     * The callback receives each key event before the layout's own dispatch runs, and it cannot
     * stop that dispatch.
     */
    public interface OnDispatchKeyEventListener{
        void dispatchKeyEvent(KeyEvent event);
    }
}

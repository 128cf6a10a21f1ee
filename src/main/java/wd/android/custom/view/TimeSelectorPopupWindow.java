/*
 * Shows a TimeSelectorCard as a centered, wrap-sized, transparent popup over the current activity.
 * The card reports cancel and confirm clicks to an inner listener. That listener dismisses the
 * popup first, then forwards the same call, with hour, minute and position, to the listener the
 * caller registered. The context must be, or wrap, an Activity, because show() looks one up to
 * anchor on.
 */
package wd.android.custom.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import wd.android.app.ui.card.TimeSelectorCard;

public class TimeSelectorPopupWindow extends PopupWindow {

    private final TimeSelectorCard mTimeSelectorCard;
    private int[] location = new int[2];
    TimeSelectorCard.OnTimeSelectorCardListener mListener;
    private long mInitTime;
    private Context mContext;

    public TimeSelectorPopupWindow(Context context, long initTime) {
        super(context);
        mInitTime = initTime;
        mContext = context;
        mTimeSelectorCard = new TimeSelectorCard(context);
        mTimeSelectorCard.setOnTimeSelectorCardListener(mOnTimeSelectorCardListener);

        mTimeSelectorCard.setBackgroundColor(Color.TRANSPARENT);

        mTimeSelectorCard.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        setContentView(mTimeSelectorCard);

        // 设置PopupWindow是否能响应外部点击事件
        setOutsideTouchable(true);
        // 设置PopupWindow是否可获得焦点
        setFocusable(true);
    }


    public void setOnTimeSelectorCardListener(TimeSelectorCard.OnTimeSelectorCardListener listener) {
        mListener = listener;
    }

    /**
     * Installed on the card in the constructor, so the popup closes before the outer listener
     * runs; when no outer listener is set, only the forwarding is skipped.
     */
    private TimeSelectorCard.OnTimeSelectorCardListener mOnTimeSelectorCardListener = new TimeSelectorCard.OnTimeSelectorCardListener() {
        @Override
        public void onCancelClick(View view) {
            dismiss();
            if (mListener != null) {
                mListener.onCancelClick(view);
            }
        }

        @Override
        public void onCheckClick(View view, int hour, int min, int selectPos) {
            dismiss();
            if (mListener != null) {
                mListener.onCheckClick(view, hour, min, selectPos);
            }
        }
    };

    public void show() {
        // The decor view of the activity window serves as the anchor; if findActivity returns null
        // this line throws, so show() needs an Activity-backed context.
        final View parentView = findActivity(mContext).getWindow().getDecorView();
        showAtLocation(parentView, Gravity.CENTER, 0, 0);
        if (mTimeSelectorCard != null) {
            mTimeSelectorCard.setLastCurrentItem();
        }

    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers through getBaseContext until an Activity turns up; a
        // context that is not a wrapper, or a chain with no Activity in it, ends in null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }


}

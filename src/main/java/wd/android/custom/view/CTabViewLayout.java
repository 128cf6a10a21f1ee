/*
 * A RelativeLayout used as a tab's view that recolours a registered title TextView whenever its
 * selected state changes.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 自定义TabView
 */
public class CTabViewLayout extends RelativeLayout {

    private TextView mTextView;

    public CTabViewLayout(Context context) {
        super(context);
    }

    public CTabViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CTabViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Selected and unselected each get one fixed text colour; until setTextView is called, only
     * the view's own selected state changes.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (mTextView != null) {
            if (selected) {
                mTextView.setTextColor(0xff009eff);
            } else {
                mTextView.setTextColor(0xff666666);
            }
        }
    }

    /**
     * Not applied right away; the colour only updates on the next setSelected call.
     */
    public void setTextView(TextView mTextView) {
        this.mTextView = mTextView;
    }
    
}

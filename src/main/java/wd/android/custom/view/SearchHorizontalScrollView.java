/*
 * A HorizontalScrollView that flings at a quarter of the requested speed and forwards every scroll
 * change to one optional listener.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class SearchHorizontalScrollView extends HorizontalScrollView {
    // 滚动接口
    private ScrollViewListener scrollViewListener = null;

    public SearchHorizontalScrollView(Context context) {
        super(context);
    }

    public SearchHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchHorizontalScrollView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void fling(int velocityX) {
        // Example: a fling at 4000 px/s starts at 1000 px/s, so it travels a shorter distance.
        super.fling(velocityX / 4);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The parent updates first, and the listener then receives the new and previous positions.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }

    }

    /**
     * A later call replaces the listener, and null stops the callbacks.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    // 可滚动视图状态改变监听
    public interface ScrollViewListener {
        void onScrollChanged(HorizontalScrollView scrollView, int x, int y,
                             int oldx, int oldy);
    }
}

/*
 * Holds a view and a height callback, and registers on the view's tree observer a pre-draw
 * listener built from this object. The fields are package-private, so that listener can read them.
 */
package wd.android.app.tool;

import android.view.View;

public class CalDeviceTextViewHeight {
    View view;
    simpleGetViewHeightListener listener;
    boolean measured;

    public CalDeviceTextViewHeight(View view) {
        this.view = view;
    }

    public void getMaxHeighPerPage(simpleGetViewHeightListener listener) {
        // When the view is null, nothing is stored or registered. Each call adds another listener.
        if(view != null) {
            this.listener = listener;
            view.getViewTreeObserver().addOnPreDrawListener(new CalDeviceTextViewHeightPreDrawListener(this));
        }
    }

    public void setSimpleGetViewHeightListener(simpleGetViewHeightListener listener) {
        // A null argument leaves the current callback in place.
        if(listener != null) {
            this.listener = listener;
        }
    }

    public interface getViewHeightListener {
        /**
         * 获取viewheight
         * @param height viewheight
         */
        void getViewHeight(int height);
    }

    /**
     * An empty implementation, so callers override only the method they need.
     */
    public static class simpleGetViewHeightListener implements getViewHeightListener{
        @Override
        public void getViewHeight(int height) {

        }
    }
}

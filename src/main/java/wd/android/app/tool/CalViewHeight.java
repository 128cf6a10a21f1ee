/*
 * Holds a view, an optional maximum height and a callback. It registers on the view's tree
 * observer a pre-draw listener built from this object. The callback interface has separate
 * height-only, width-only and height-and-width methods. The fields are package-private, so the
 * listener can read them.
 */
package wd.android.app.tool;

import android.view.View;

public class CalViewHeight {

    View view;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    int maxHeight;
    simpleGetViewHeightListener listener;
    boolean measured;

    public CalViewHeight(View view) {
        this.view = view;
        measured = false;
    }

    public CalViewHeight(View view, int maxHeight) {
        this.view = view;
        this.maxHeight = maxHeight;
        measured = false;
    }

    public void getMaxHeighPerPage(simpleGetViewHeightListener listener) {
        // When the view is null, nothing is stored or registered. Each call adds a new listener
        // instance, so calling twice registers two.
        if(view != null) {
            this.listener = listener;
            view.getViewTreeObserver().addOnPreDrawListener(new CalViewHeightPreDrawListener(this));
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

        void getViewHeight(int height, int width);

        void getViewWidth(int width);

        void getViewWidth(int width, int height);
    }

    /**
     * Implements all four methods as no-ops, so callers override only the ones they need.
     */
    public static class simpleGetViewHeightListener implements getViewHeightListener{
        @Override
        public void getViewHeight(int height) {

        }

        @Override
        public void getViewHeight(int height, int width) {

        }

        @Override
        public void getViewWidth(int width) {

        }

        @Override
        public void getViewWidth(int width, int height) {

        }
    }
}

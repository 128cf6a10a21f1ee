/*
 * Exposes a view's layout-param width, height, left margin and top margin as getter and setter
 * pairs. Each setter writes the value into the view's current layout params and requests a new
 * layout. Only setWidth reports to the single registered listener.
 */
package wd.android.custom.view;

import android.view.View;
import android.view.ViewGroup;

public class ScaleView {
    private AnimatorUpdateListener mUpdateListeners;
    private View view;

    public ScaleView(View view) {
        this.view = view;
    }

    /**
     * Returns the requested size, which can be MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than
     * a measured pixel size.
     */
    public int getHeight() {
        return this.view.getLayoutParams().height;
    }

    public int getLeftMargin() {
        // The margin methods need MarginLayoutParams; any other params type fails the cast with
        // ClassCastException.
        return ((ViewGroup.MarginLayoutParams) this.view.getLayoutParams()).leftMargin;
    }

    public int getTopMargin() {
        return ((ViewGroup.MarginLayoutParams) this.view.getLayoutParams()).topMargin;
    }

    public int getWidth() {
        return this.view.getLayoutParams().width;
    }

    public void setHeight(int height) {
        this.view.getLayoutParams().height = height;
        this.view.requestLayout();
    }

    public void setLeftMargin(int left) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.view.getLayoutParams();
        // setMargins rewrites all four margins, so the other three are read back to keep them
        // unchanged.
        layoutParams.setMargins(left, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        this.view.requestLayout();
    }

    public void setTopMargin(int top) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, top, layoutParams.rightMargin, layoutParams.bottomMargin);
        this.view.requestLayout();
    }

    public void setUpdateListener(AnimatorUpdateListener listener) {
        this.mUpdateListeners = listener;
    }

    public void setWidth(int width) {
        this.view.getLayoutParams().width = width;
        this.view.requestLayout();
        if (this.mUpdateListeners != null) {
            this.mUpdateListeners.onAnimationUpdate();
        }
    }

    public interface AnimatorUpdateListener {
        void onAnimationUpdate();
    }
}

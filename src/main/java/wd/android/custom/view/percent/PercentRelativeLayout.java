/*
 * Subclasses the support library layout only to give its children this package's LayoutParams
 * type.
 */
package wd.android.custom.view.percent;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RelativeLayout whose children can be sized in percent of it; the support library's percent
 * layout under the package the cards use, with its own LayoutParams type.
 */
public class PercentRelativeLayout extends android.support.percent.PercentRelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every child declared in XML gets this LayoutParams, which reads the percent attributes
     * through the support library constructor.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends android.support.percent.PercentRelativeLayout.LayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }
}

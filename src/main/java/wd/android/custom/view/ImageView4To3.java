/*
 * Keeps the image view's measured width and sets its height to three quarters of that width,
 * giving a 4:3 landscape box.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageView4To3 extends ImageView {

    public ImageView4To3(Context context) {
        super(context);
    }

    public ImageView4To3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView4To3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Math.round is used here, not truncation. A width of 102 gives 76.5, which rounds to 77,
        // and a width of 1000 gives 750.
        setMeasuredDimension(getMeasuredWidth(),
                Math.round(getMeasuredWidth() * 3f / 4f));
    }

}

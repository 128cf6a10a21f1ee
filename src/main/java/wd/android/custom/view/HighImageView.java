/*
 * Keeps the image view's measured width and replaces its measured height with 1.2 times that
 * width, so the view is always taller than wide.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * @Description: 特定比例高大于宽的ImageView
 */

public class HighImageView extends ImageView {

    public HighImageView(Context context) {
        super(context);
    }

    public HighImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The product is truncated by the int cast, so a width of 301 gives 361.2 and then a
        // height of 361.
        setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * 1.2));
    }
}

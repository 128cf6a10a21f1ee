/*
 * An ImageView whose measured height is always three quarters of its measured width, giving a 4:3
 * box whatever height the parent offers.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {

	public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	public MyImageView(Context context) {
		super(context);
	}

	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// A width of 400 gives a height of 300; the cast truncates, so a width of 401 also gives
		// 300.
		setMeasuredDimension(getMeasuredWidth(),(int)(getMeasuredWidth() * 0.75));
	}

}

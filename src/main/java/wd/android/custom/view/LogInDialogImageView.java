/*
 * ImageView that always measures itself as a square whose side is its measured height.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LogInDialogImageView extends ImageView {

	public LogInDialogImageView(Context context) {
		super(context);
	}

	public LogInDialogImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LogInDialogImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Both dimensions take the height the superclass measured, and the measured width is
		// dropped, e.g. 300 by 120 becomes 120 by 120.
		setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
	}
}

/*
 * A plain ImageView subclass that adds no behaviour; the two-argument constructor is the one that
 * layout inflation calls.
 */
package cn.solnemex.cache;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of list rows whose picture is let go when the row is recycled
 * (see ImageRecycleListener).
 */
public class RecyclingImageView extends ImageView {

	public RecyclingImageView(Context context) {
		super(context);
	}

	public RecyclingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

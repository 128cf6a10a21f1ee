package cn.solnemex.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of small squares, one per view of a ViewFlow; the current one is drawn larger and solid.
 */
public class RectFlowIndicator extends View {

	private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mRadius = 4;
	private float mSeparation = 8;
	private float mActiveRadius = 5;
	private int mOffset;
	private int mCount;
	private int mCurrent;

	public RectFlowIndicator(Context context) {
		this(context, null);
	}

	public RectFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mActivePaint.setColor(Color.WHITE);
		mInactivePaint.setColor(Color.GRAY);
	}

	/**
	 * Half the side of a square, the space between squares, half the side of the current square,
	 * a left offset in pixels, and whether the other squares are filled (else outlined).
	 */
	public void setProperty(float radius, float separation, float activeRadius, int offset, boolean fill) {
		mRadius = radius;
		mSeparation = separation;
		mActiveRadius = activeRadius;
		mOffset = offset;
		mInactivePaint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
		requestLayout();
		invalidate();
	}

	void setCount(int count) {
		mCount = count;
		requestLayout();
		invalidate();
	}

	void setCurrent(int current) {
		mCurrent = current;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) (getPaddingLeft() + getPaddingRight() + mOffset + mCount * (2 * mActiveRadius + mSeparation));
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mActiveRadius + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cy = getPaddingTop() + mActiveRadius;
		for (int i = 0; i < mCount; i++) {
			float cx = getPaddingLeft() + mOffset + mActiveRadius + i * (2 * mActiveRadius + mSeparation);
			float r = i == mCurrent ? mActiveRadius : mRadius;
			canvas.drawRect(cx - r, cy - r, cx + r, cy + r, i == mCurrent ? mActivePaint : mInactivePaint);
		}
	}
}

/*
 * Shows an image on black that outside code zooms and pans by calling setZoomMatrix,
 * setDragMatrix, onDoubleClick and reSetMatrix, each acting only after setIsMove(true). The first
 * such call switches the view to MATRIX scaling and stores the current image matrix in mMatrix as
 * the baseline. mCurrentMatrix is scratch space, rebuilt each time from the baseline or the
 * displayed matrix and then applied. onMeasure and setImageBitmap record the view and bitmap sizes
 * that bound all the zoom and pan math.
 */
package wd.android.custom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MatrixImageView extends ImageView {

	/**
	 * Baseline matrix captured in isMatrixEnable; mValues holds its nine values, and its x scale
	 * is the smallest zoom setZoomMatrix allows.
	 */
	private Matrix mMatrix = new Matrix();
	private float mViewWidth, mViewHeight;
	private float[] mValues = new float[9];
	private float mBitmapWidth, mBitmapHeight;
	float mMaxScale= 6.0f;
	/**
	 * Factor onDoubleClick applies to the baseline when the image is not yet taller than the view.
	 */
	float mDobleClickScale= 2.0f;
	private Matrix mCurrentMatrix = new Matrix();
	private boolean isMove = false;

	public MatrixImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFF000000);
		setScaleType(ScaleType.CENTER_INSIDE);

	}

	/**
	 * True when the displayed x scale is below the baseline's, e.g. baseline 0.5 and displayed
	 * 0.4, so reSetMatrix restores the baseline only after the image has been shrunk below it.
	 */
	private boolean checkRest() {
		float[] resValues = new float[9];
		this.getImageMatrix().getValues(resValues);
		float preScaleW = resValues[Matrix.MSCALE_X];
		mMatrix.getValues(resValues);
		float nowScaleW = resValues[Matrix.MSCALE_X];
		return preScaleW < nowScaleW;
	}

	/**
	 * 若不能改变缩放，就不要Point到imageview的matrix
	 */
	private void isMatrixEnable() {
		// The capture runs only while the scale type is not yet MATRIX, so mMatrix and mValues are
		// set once and later calls leave them alone.
		if (getScaleType() != ScaleType.MATRIX) {
			this.setScaleType(ScaleType.MATRIX);
			mMatrix.set(getImageMatrix());
			mMatrix.getValues(mValues);
		}
	}

	/**
	 * 是否改变了图片的缩放比例
	 */
	private boolean isZoomChanged() {
		float[] values = new float[9];
		this.getImageMatrix().getValues(values);
		float scale = values[0];
		return scale*mBitmapHeight > mViewHeight;
	}

	public void onDoubleClick() {
		if (isMove) {
			isMatrixEnable();
		}
		// If the image is already taller than the view, a factor of 1 on the baseline simply
		// returns to the baseline; otherwise the baseline is doubled around the view centre.
		float mScale = isZoomChanged() ? 1 : mDobleClickScale;
		
		mCurrentMatrix.set(mMatrix);
		mCurrentMatrix.postScale(mScale, mScale, this.getWidth() / 2, getHeight() / 2);
		setImageMatrix(mCurrentMatrix);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		mViewWidth = getMeasuredWidth();
		mViewHeight = getMeasuredHeight();
	}

	public void reSetMatrix() {
		if (checkRest()) {
			mCurrentMatrix.set(mMatrix);
			this.setImageMatrix(mCurrentMatrix);
		}
	}

	/**
	 * Pans only when the image is taller than the view. x passes through unchanged, while y is
	 * clamped so the image's top never moves below the view top and its bottom never moves above
	 * the view bottom.
	 */
	public void setDragMatrix(float x, float y) {
		if (isMove) {
			isMatrixEnable();
			if (isZoomChanged()) {
				mCurrentMatrix.set(getImageMatrix());
				float[] values = new float[9];
				mCurrentMatrix.getValues(values);
				if (y < 0) {
					// Example: view 1000, scale 1, bitmap 1500, transY -400 and y -200 give -600 <
					// -500, so y becomes -500 + 400 = -100 and the bottom edge lands on the view
					// bottom.
					if ((values[Matrix.MTRANS_Y] + y) < mViewHeight
							- values[Matrix.MSCALE_Y] * mBitmapHeight) {
						y = mViewHeight - values[Matrix.MSCALE_Y]
								* mBitmapHeight - values[Matrix.MTRANS_Y];
					}
				}
				if (y > 0) {
					if ((values[Matrix.MTRANS_Y] + y) > 0) {
						y = 0 - values[Matrix.MTRANS_Y];
					}
				}
				
				mCurrentMatrix.postTranslate(x, y);
				this.setImageMatrix(mCurrentMatrix);
			}
		}

	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// bm must not be null, because getWidth on null throws; these sizes feed every bound in
		// the zoom and drag math.
		mBitmapWidth = bm.getWidth();
		mBitmapHeight = bm.getHeight();
	}

	public void setIsMove(boolean isMove) {
		this.isMove = isMove;
	}

	/**
	 * scale is a factor relative to the displayed matrix, with pivot at the view centre. Growth is
	 * capped at the view width, and shrinking snaps back to the baseline once the image would be
	 * narrower than it.
	 */
	public void setZoomMatrix(float scale) {
		if (isMove) {
			isMatrixEnable();

			mCurrentMatrix.set(getImageMatrix());
			float[] values = new float[9];
			mCurrentMatrix.getValues(values);

			// The growth is dropped when the result would be wider than the view, e.g. x scale
			// 0.5, factor 1.5 and bitmap 1000 give 750 > view 700, so the factor becomes 1.
			if (scale > 1 && values[Matrix.MSCALE_X] * scale * mBitmapWidth > mViewWidth) {
				scale = 1.0f;
			}

			// When the shrunk width would fall below the baseline width, the baseline is applied
			// as it stands instead of the partial shrink.
			if (scale < 1 && values[Matrix.MSCALE_X] * scale * mBitmapWidth < mBitmapWidth * mValues[Matrix.MSCALE_X]) {
				mCurrentMatrix.set(mMatrix);
				setImageMatrix(mCurrentMatrix);
				return;
			} else {
				if (scale < 1) {
					mCurrentMatrix.postScale(scale, scale, this.getWidth() / 2, getHeight() / 2);
					float[] valuesScale = new float[9];
					mCurrentMatrix.getValues(valuesScale);
					// If the image is still taller than the view, a gap above the top is removed
					// by moving up to transY 0, and a gap below the bottom is closed by moving
					// down until the bottom meets the view.
					if (mBitmapHeight * valuesScale[Matrix.MSCALE_X] > mViewHeight) {
						if ((valuesScale[Matrix.MTRANS_Y]) > 0) {
							mCurrentMatrix.postTranslate(0, -valuesScale[Matrix.MTRANS_Y]);
						}
						if( valuesScale[Matrix.MTRANS_Y] < 0 ){
							if( (valuesScale[Matrix.MSCALE_Y] * mBitmapHeight +((valuesScale[Matrix.MTRANS_Y]))) < mViewHeight){
								float nowTransY = mViewHeight-  (valuesScale[Matrix.MSCALE_Y] * mBitmapHeight +((valuesScale[Matrix.MTRANS_Y])));
							    mCurrentMatrix.postTranslate(0, nowTransY );
							}
						}
					} else {

						// If the image is now shorter than the view, it is centred vertically,
						// e.g. view 1000 and a scaled height of 600 give transY 200.
						valuesScale[Matrix.MTRANS_Y] = (mViewHeight - mBitmapHeight * valuesScale[Matrix.MSCALE_Y]) / 2;
						mCurrentMatrix.setValues(valuesScale);
					}
					setImageMatrix(mCurrentMatrix);
				} else {
					mCurrentMatrix.postScale(scale, scale, this.getWidth() / 2, getHeight() / 2);
					setImageMatrix(mCurrentMatrix);
				}
			}
		}
	}

}

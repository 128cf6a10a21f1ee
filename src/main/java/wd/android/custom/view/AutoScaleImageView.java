/*
 * onSizeChanged resets the matrix to the fitting scale and centres the picture, which drops any
 * earlier zoom or move. zoomTo and postTranslate then change that same matrix and push it to the
 * view each time. All scaling is uniform, so getScale reads MSCALE_X alone.
 */
package wd.android.custom.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView for a picture album page: the picture is drawn through a matrix that starts at the
 * scale that fits the view (getScaleRate) and can then be zoomed about a point and moved.
 */
public class AutoScaleImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];

    public AutoScaleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public AutoScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        matrix.setScale(getScaleRate(), getScaleRate());
        setImageMatrix(matrix);
        layoutToCenter();
    }

    public int getImageWidth() {
        Drawable d = getDrawable();
        return d == null ? 0 : d.getIntrinsicWidth();
    }

    public int getImageHeight() {
        Drawable d = getDrawable();
        return d == null ? 0 : d.getIntrinsicHeight();
    }

    /**
     * The scale at which the whole picture fits the view.
     */
    public float getScaleRate() {
        // With no drawable, or before layout, a size is 0, so 1 is returned instead of dividing by
        // zero.
        if (getImageWidth() <= 0 || getImageHeight() <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return 1.0f;
        }
        // The smaller ratio wins so that both sides fit: a 2160x1080 picture in a 1080x1920 view
        // gives min(0.5, 1.78) = 0.5.
        return Math.min((float) getWidth() / getImageWidth(), (float) getHeight() / getImageHeight());
    }

    public float getScale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void zoomTo(float scale, float centerX, float centerY) {
        // Scaling is relative, so the step is the target over the current scale. Going from 0.5 to
        // 1.0 scales the matrix by 2 about (centerX, centerY), and that point stays fixed on
        // screen.
        float delta = scale / getScale();
        matrix.postScale(delta, delta, centerX, centerY);
        setImageMatrix(matrix);
    }

    public void zoomTo(final float scale, final float centerX, final float centerY, float durationMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
        animator.setDuration((long) durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame calls the absolute zoomTo, so frames do not compound and the last
                // frame lands exactly on scale.
                zoomTo((Float) animation.getAnimatedValue(), centerX, centerY);
            }
        });
        animator.start();
    }

    public void postTranslate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    /**
     * Moves the picture vertically by dy over the given time.
     */
    public void postTranslateDur(final float dy, float durationMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, dy);
        animator.setDuration((long) durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            float done;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Animated values are cumulative, so only the part not yet applied is moved.
                // Frames at 100 then 300 shift by 100 and then by 200, which adds up to dy.
                postTranslate(0f, value - done);
                done = value;
            }
        });
        animator.start();
    }

    public void layoutToCenter() {
        matrix.getValues(values);
        float w = getImageWidth() * values[Matrix.MSCALE_X];
        float h = getImageHeight() * values[Matrix.MSCALE_Y];
        // Shifts by the gap between the centred position and the current offset. A picture 540
        // pixels high in a 1920 view with MTRANS_Y 0 moves down (1920 - 540) / 2 = 690.
        postTranslate((getWidth() - w) / 2 - values[Matrix.MTRANS_X], (getHeight() - h) / 2 - values[Matrix.MTRANS_Y]);
    }
}

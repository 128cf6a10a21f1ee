/*
 * ImageView in matrix mode whose touch handling lives in a PhotoViewAttacher; a new drawable or a
 * changed frame makes the attacher refit the image, and the tap and long-press listeners are
 * stored on the attacher.
 */
package wd.android.app.picture.zoom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that zooms by pinch and double tap and pans when zoomed (see PhotoViewAttacher).
 */
public class PhotoView extends ImageView {
    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect in MATRIX mode.
        setScaleType(ScaleType.MATRIX);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.photoTapListener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        attacher.longClickListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor may set a drawable before attacher is assigned, hence the null
        // check.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && attacher != null) {
            attacher.update();
        }
        return changed;
    }
}

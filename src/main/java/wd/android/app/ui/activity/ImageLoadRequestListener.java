/*
 * Glide request listener that hides the ImageViewActivity's loading view once an image load ends.
 * It does this on failure as well as on success, so the indicator never stays up after a load.
 */
package wd.android.app.ui.activity;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadRequestListener implements RequestListener<String, GlideDrawable> {
    final ImageViewActivity.ImageAdapter adapter;

    ImageLoadRequestListener(ImageViewActivity.ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        adapter.activity.hideLoadingView();
        // Returning false leaves Glide's normal handling in place, so the target still gets its
        // error drawable if one is set.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        adapter.activity.hideLoadingView();
        // Returning false lets Glide set the loaded drawable on the target as usual.
        return false;
    }
}

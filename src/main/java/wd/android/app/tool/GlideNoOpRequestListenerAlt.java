/*
 * Second Glide request listener returning false from both callbacks, leaving failure and success
 * handling to Glide's defaults.
 */
package wd.android.app.tool;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

final class GlideNoOpRequestListenerAlt implements RequestListener {
    GlideNoOpRequestListenerAlt() {
	}

	@Override
	public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
		return false;
	}

	@Override
	public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
		return false;
	}
}

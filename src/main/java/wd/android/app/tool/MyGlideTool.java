/*
 * Loads a URL into an ImageView with Glide as a bitmap, then resizes the view to a fixed width and
 * to the height that keeps the bitmap's aspect ratio before showing it.
 */
package wd.android.app.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class MyGlideTool {

	public static void showImage(Context mContext, String imgUrl, int maxWidth, int placeholderId, ImageView imageView) {
		// Does nothing when the context, URL or view is missing. The request skips Glide's memory
		// cache and stores the transformed result on disk.
		if(mContext != null && !TextUtils.isEmpty(imgUrl) && imageView != null) {
			Glide.with(mContext).load(imgUrl)
			.asBitmap()
			.priority(Priority.HIGH)
			.skipMemoryCache(true)
			.fitCenter().diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(placeholderId).into(new ResizingTarget(imageView, maxWidth));
		}
	}
	
	private static class ResizingTarget extends BitmapImageViewTarget {
	    private ImageView imageView;
	    private int maxWidth;

	    public ResizingTarget(ImageView view,int maxWidth) {
	      super(view);
	      this.imageView = view;
	      this.maxWidth = maxWidth;
	    }

	    @Override public void onResourceReady(Bitmap bm, GlideAnimation<? super Bitmap> glideAnimation) {
	      resizeAndShow(bm, glideAnimation);
	    }

	    public void resizeAndShow(Bitmap bm, GlideAnimation<? super Bitmap> glideAnimation) {
	      if(bm != null) {
	        int width = maxWidth;
	        // Height keeps the bitmap's aspect ratio using integer division. For example, maxWidth
	        // 600 with a 1200x800 bitmap gives 600*800/1200 = 400.
	        int height = width * bm.getHeight() / bm.getWidth();
	        if(width > 0 && height > 0) {
	    	    // The view's layout params must be LinearLayout.LayoutParams, or this cast throws.
	    	    // When width or height is not positive, the layout is left unchanged.
	    	    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageView.getLayoutParams();
		        params.width = width;
		        params.height = height;
		        imageView.setLayoutParams(params);
	        }
	      }
	      // The superclass call puts the bitmap into the view after any resize.
	      super.onResourceReady(bm, glideAnimation);
	    }
	}

}

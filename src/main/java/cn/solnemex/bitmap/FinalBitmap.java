/*
 * Wraps Universal Image Loader behind one shared object. The first create initialises the loader
 * once with the application context, and every display call uses the options most recently built
 * from the loading drawable. clearCache and its two parts empty the loader's memory and disk
 * caches, plus the contents of the folder given to create, if one was given.
 */
package cn.solnemex.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.DiscCacheUtil;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;

import java.io.File;

/**
 * Loads images from the network into ImageViews, keeping them in a memory and a disk cache.
 * The work is Universal Image Loader's; there is one FinalBitmap for the app.
 */
public class FinalBitmap {

	private static FinalBitmap sInstance;

	private final BitmapDisplayConfig mConfig = new BitmapDisplayConfig();
	private DisplayImageOptions mOptions;
	/** The folder that clearDiskCache empties besides the image loader's, or null. */
	private String mDiskCachePath;

	private FinalBitmap(Context context) {
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			// The isInited guard sets the loader up only once, even if it was already initialised
			// somewhere else. Using the application context keeps the loader from holding an
			// Activity.
			loader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext()).build());
		}
		buildOptions();
	}

	/**
	 * Later calls return the same instance and ignore their context.
	 */
	public static synchronized FinalBitmap create(Context context) {
		if (sInstance == null) {
			sInstance = new FinalBitmap(context);
		}
		return sInstance;
	}

	/** The one FinalBitmap, whose clearDiskCache also empties diskCachePath. */
	public static synchronized FinalBitmap create(Context context, String diskCachePath) {
		FinalBitmap finalBitmap = create(context);
		// Set on every call, so the last path given applies to every user of the one instance.
		finalBitmap.mDiskCachePath = diskCachePath;
		return finalBitmap;
	}

	/** The drawable shown while an image loads and when it fails. */
	public FinalBitmap configLoadingImage(int resId) {
		mConfig.setLoadingImage(resId);
		buildOptions();
		return this;
	}

	private void buildOptions() {
		int loading = mConfig.getLoadingImage();
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565);
		// With the default id 0, no stub, fail or empty-address image is set at all.
		if (loading != 0) {
			builder.showStubImage(loading).showImageOnFail(loading).showImageForEmptyUri(loading);
		}
		mOptions = builder.build();
	}

	/** Shows the image at url in imageView (an ImageView). */
	public void display(View imageView, String url) {
		// Any other kind of View is ignored without error.
		if (imageView instanceof ImageView) {
			ImageLoader.getInstance().displayImage(url, (ImageView) imageView, mOptions);
		}
	}

	/** Forgets the image at url, in memory and on disk. */
	public void clearCache(String url) {
		ImageLoader loader = ImageLoader.getInstance();
		MemoryCacheUtil.removeFromCache(url, loader.getMemoryCache());
		DiscCacheUtil.removeFromCache(url, loader.getDiscCache());
	}

	/** Forgets all images, in memory and on disk. */
	public void clearCache() {
		clearMemoryCache();
		clearDiskCache();
	}

	public void clearMemoryCache() {
		ImageLoader.getInstance().clearMemoryCache();
	}

	public void clearDiskCache() {
		ImageLoader.getInstance().clearDiscCache();
		if (mDiskCachePath != null) {
			deleteChildren(new File(mDiskCachePath));
		}
	}

	private static void deleteChildren(File folder) {
		File[] children = folder.listFiles();
		// listFiles returns null for a missing path or a plain file, which ends the recursion at
		// that point.
		if (children != null) {
			for (File child : children) {
				deleteChildren(child);
				// Children are emptied first because File.delete removes a folder only when it is
				// empty; the top folder itself is never deleted.
				child.delete();
			}
		}
	}

	/** Stops the loads still running. */
	public void onDestroy() {
		ImageLoader.getInstance().stop();
	}
}

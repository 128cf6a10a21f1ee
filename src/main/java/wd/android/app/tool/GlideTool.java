/*
 * Wraps Glide image loading in static helpers that push a drawable resource or an image URL into
 * an ImageView, and adds helpers that clear or locate Glide's caches. Most loaders first give up
 * with a log line on a null Context or ImageView, then pick a source. A non-empty URL or a
 * positive resource id is loaded with high priority, fitCenter and RESULT disk caching. An empty
 * URL or a non-positive id falls back to a placeholder or error resource loaded with no disk
 * caching, or to nothing at all. Every request here skips Glide's memory cache.
 */
package wd.android.app.tool;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.solnemex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

import wd.android.custom.MainApp;

public class GlideTool {
    /**
     * Logcat tag for every log call in this class; the messages also carry a "== GlideTool"
     * prefix, so either can be used to filter them.
     */
    private static final String DEBUG_TAG = "GlideTool";

    /**
     * One shared listener for requests whose model is a String URL. Its generic types must match
     * load(String), which is why a second, Integer-typed listener is kept for resource loads. The
     * same instance is attached to many requests at once, possibly from several screens, so it
     * should not hold per-request state.
     */
    private static RequestListener<String, GlideDrawable> stringRequestListener = new GlideNoOpRequestListener();
    /**
     * Counterpart of the field above for load(int) requests. Every fallback branch that loads a
     * placeholder or error resource uses this one, even in methods that were given a String
     * listener by the caller.
     */
    private static RequestListener<Integer, GlideDrawable> integerRequestListener = new GlideNoOpRequestListenerAlt();

    /**
     * Clears the in-memory cache first and then deletes the disk cache files. Each step logs and
     * does nothing if mContext is null. Because Glide's clearMemory must run on the main thread,
     * this method needs the main thread as well.
     */
    public static void cleanCache(Context mContext) {
        Log.d(DEBUG_TAG,"== GlideTool cleanCache");
        clearMemoryCache(mContext);
        cleanFileCache(mContext);
    }

    /**
     * Deletes the direct children of Glide's photo cache directory one by one and logs each path.
     * The directory itself is left in place. File.delete cannot remove a non-empty subdirectory,
     * and any failed delete is only logged, not retried.
     */
    public static void cleanFileCache(Context mContext) {
        Log.d(DEBUG_TAG,"== GlideTool cleanFileCache");
        if (mContext == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null");
        }else {
            // getPhotoCacheDir can return null when no cache directory can be obtained, so both
            // null and a non-directory result are skipped below.
            File cache = Glide.getPhotoCacheDir(mContext);
            if (cache != null && cache.isDirectory()) {
                Log.w(DEBUG_TAG, "== GlideTool cache path: " + cache.getPath());
                for (File child : cache.listFiles()) {
                    if (child != null) {
                        Log.w(DEBUG_TAG, "== GlideTool file path: " + child.getPath());
                        // A failed delete is logged and the loop goes on to the next entry, so one
                        // file that cannot be removed does not stop the rest from being deleted.
                        if (!child.delete()) {
                            Log.w(DEBUG_TAG, "== GlideTool cannot delete: " + child);
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops Glide's memory cache for the whole app through the singleton returned by Glide.get.
     * The Context is only used to reach that singleton, and disk files are not touched.
     */
    public static void clearMemoryCache(Context mContext) {
        Log.d(DEBUG_TAG,"== GlideTool clearMemoryCache");
        if (mContext == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null");
        }else {
            Glide.get(mContext).clearMemory();
        }
    }

    /**
     * Returns the path of Glide's photo cache directory. It returns an empty string, never null,
     * when mContext is null or Glide reports no directory, so callers can test the result with
     * TextUtils.isEmpty.
     */
    public static String getFileCachePath(Context mContext) {
        String getString;
        if (mContext == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null");
            getString = "";
        }else {
            File cache = Glide.getPhotoCacheDir(mContext);
            if (cache != null) {
                getString = cache.getPath();
            }else {
                getString = "";
            }
        }
        return getString;
    }

    /**
     * Loads a drawable resource by id, with no placeholder and no error image. Android resource
     * ids are positive, so an id of 0 or below means "no image". In that case the view is left
     * untouched and keeps whatever drawable it showed before.
     */
    public static void loadImage(Context mContext, int imageResId, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        // Only a positive id reaches Glide; for example, imageResId = 0 just logs. The valid
        // branch uses RESULT disk caching, which stores the fitCenter-transformed bitmap on disk.
        // Because skipMemoryCache(true) is also set, repeated loads are served from that disk copy
        // and not from memory.
        if (imageResId <= 0) {
            //return directly
            Log.d(DEBUG_TAG,"== GlideTool imageResId is 0 or smaller than 0");
        }else {
            // display as imageResId
            Glide.with(mContext)
                    .load(imageResId)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .listener(integerRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Same as the three-argument resource loader, except that defaultResId has two roles. It is
     * the placeholder shown while imageResId loads, and it is the image shown instead when
     * imageResId is not positive.
     */
    public static void loadImage(Context mContext, int imageResId, ImageView myImageView, int defaultResId) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        // When imageResId is positive the else branch runs: defaultResId is shown as the
        // placeholder, and the loaded image cross-fades in over it once ready.
        if (imageResId <= 0) {
            // display as defaultResId
            Log.d(DEBUG_TAG,"== GlideTool imageResId is 0 or smaller than 0");
            // Fallback example: with imageResId = 0 and defaultResId = 5, resource 5 is loaded
            // directly with DiskCacheStrategy.NONE, so it is neither kept in memory nor written to
            // disk. With defaultResId = 0 as well, nothing is loaded and the view stays as it was.
            if (defaultResId > 0) {
                Glide.with(mContext)
                        .load(defaultResId)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .listener(integerRequestListener)
                        .into(myImageView);
            }else {
                //return directly
                Log.d(DEBUG_TAG,"== GlideTool defaultResId can't be 0 or smaller than 0");
            }
        }else {
            // display as imageResId
            Glide.with(mContext)
                    .load(imageResId)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(defaultResId)
                    .crossFade()
                    .listener(integerRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Adds an error image to the resource loader. For a positive imageResId, errorResId replaces
     * the drawable if the load fails, and defaultResId is the placeholder while loading. For a
     * non-positive imageResId, a single fallback is chosen below, with defaultResId preferred over
     * errorResId.
     */
    public static void loadImage(Context mContext, int imageResId, ImageView myImageView, int errorResId, int defaultResId) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (imageResId <= 0) {
            // display as realResId
            Log.d(DEBUG_TAG,"== GlideTool imageResId is 0 or smaller than 0");
            // -1 means "no fallback found". Only positive ids are ever assigned, so it cannot
            // clash with a real id. Examples: defaultResId = 0 and errorResId = 9 give 9;
            // defaultResId = 4 and errorResId = 9 give 4; both 0 leave -1.
            int realResId = -1;
            if (defaultResId > 0) {
                realResId = defaultResId;
                Log.d(DEBUG_TAG,"== GlideTool use defaultResId to display");
            }else {
                if (errorResId > 0) {
                    realResId = errorResId;
                    Log.d(DEBUG_TAG,"== GlideTool use errorResId to display");
                }
            }
            // The chosen fallback is loaded without disk or memory caching, like the other
            // fallback branches. If none was chosen, no request is made and the view keeps its
            // current drawable.
            if (realResId != -1) {
                Glide.with(mContext)
                        .load(realResId)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .listener(integerRequestListener)
                        .into(myImageView);
            }else {
                //return directly
                Log.d(DEBUG_TAG,"== GlideTool realResId can't be 0 or smaller than 0");
            }
        }else {
            // display as imageResId
            Glide.with(mContext)
                    .load(imageResId)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(errorResId)
                    .placeholder(defaultResId)
                    .crossFade()
                    .listener(integerRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * URL counterpart of the three-argument resource loader. TextUtils.isEmpty treats both null
     * and "" as "no URL", and in that case nothing is loaded. A non-empty URL is handed to Glide
     * unchecked, so a malformed or unreachable address only shows up as a failed load reported to
     * stringRequestListener.
     */
    public static void loadImage(Context mContext, String imageUrl, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            //return directly
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
        }else {
            // display as imageUrl
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Loads imageUrl with defaultResId as the placeholder and a cross-fade, or loads defaultResId
     * itself when the URL is null or empty. The fallback request has an int model, so it gets
     * integerRequestListener, while the URL request uses stringRequestListener.
     */
    public static void loadImage(Context mContext, String imageUrl, ImageView myImageView, int defaultResId) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // display as defaultResId
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            // Example: imageUrl = "" and defaultResId = 3 loads resource 3 with no caching. With
            // defaultResId = 0, nothing is loaded and the view keeps its current drawable.
            if (defaultResId > 0) {
                Glide.with(mContext)
                        .load(defaultResId)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .listener(integerRequestListener)
                        .into(myImageView);
            }else {
                //return directly
                Log.d(DEBUG_TAG,"== GlideTool defaultResId can't be 0 or smaller than 0");
            }
        }else {
            // display as imageUrl
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(defaultResId)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * URL form of the five-argument resource loader. On a real URL, errorResId is shown if the
     * load fails and defaultResId is shown while loading. On an empty URL, the same
     * defaultResId-then-errorResId choice decides what is shown instead.
     */
    public static void loadImage(Context mContext, String imageUrl, ImageView myImageView, int errorResId, int defaultResId) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // display as realResId
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            // Same sentinel scheme as the resource version: -1 remains only when neither
            // defaultResId nor errorResId is positive, and then no request is issued.
            int realResId = -1;
            if (defaultResId > 0) {
                realResId = defaultResId;
                Log.d(DEBUG_TAG,"== GlideTool use defaultResId to display");
            }else {
                if (errorResId > 0) {
                    realResId = errorResId;
                    Log.d(DEBUG_TAG,"== GlideTool use errorResId to display");
                }
            }
            if (realResId != -1) {
                Glide.with(mContext)
                        .load(realResId)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .listener(integerRequestListener)
                        .into(myImageView);
            }else {
                //return directly
                Log.d(DEBUG_TAG,"== GlideTool realResId can't be 0 or smaller than 0");
            }
        }else {
            // display as imageUrl
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(errorResId)
                    .placeholder(defaultResId)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Same as the previous method, except that the URL request reports to the caller's
     * requestListener instead of the shared one. The fallback path still uses
     * integerRequestListener, because requestListener is typed for String models, so the caller's
     * listener is never told when the URL is empty.
     */
    public static void loadImage(Context mContext, String imageUrl, ImageView myImageView, int errorResId, int defaultResId, RequestListener<String, GlideDrawable> requestListener) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // display as realResId
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            // Fallback choice order is defaultResId first, then errorResId. For example,
            // defaultResId = -1 and errorResId = 2 give realResId = 2, so the error image is shown
            // even though no load was attempted.
            int realResId = -1;
            if (defaultResId > 0) {
                realResId = defaultResId;
                Log.d(DEBUG_TAG,"== GlideTool use defaultResId to display");
            }else {
                if (errorResId > 0) {
                    realResId = errorResId;
                    Log.d(DEBUG_TAG,"== GlideTool use errorResId to display");
                }
            }
            if (realResId != -1) {
                Glide.with(mContext)
                        .load(realResId)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .listener(integerRequestListener)
                        .into(myImageView);
            }else {
                //return directly
                Log.d(DEBUG_TAG,"== GlideTool realResId can't be 0 or smaller than 0");
            }
        }else {
            // display as imageUrl
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(errorResId)
                    .placeholder(defaultResId)
                    .crossFade()
                    .listener(requestListener)
                    .into(myImageView);
        }
    }

    /**
     * Placeholder variant that takes a caller listener. An empty URL loads defaultResId (if
     * positive) under integerRequestListener. A non-empty URL is loaded with defaultResId as the
     * placeholder and reports to requestListener.
     */
    public static void loadImage(Context mContext, String imageUrl, ImageView myImageView, int defaultResId, RequestListener<String, GlideDrawable> requestListener) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // The caller's requestListener is not attached on this path, so it receives nothing
            // when imageUrl is empty.
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            if (defaultResId > 0) {
                Glide.with(mContext)
                        .load(defaultResId)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .listener(integerRequestListener)
                        .into(myImageView);
            }else {
                //return directly
                Log.d(DEBUG_TAG,"== GlideTool defaultResId can't be 0 or smaller than 0");
            }
        }else {
            // display as imageUrl
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(defaultResId)
                    .crossFade()
                    .listener(requestListener)
                    .into(myImageView);
        }
    }

    /**
     * The plainest URL loader that takes a listener: no placeholder and no error image. An empty
     * URL loads nothing, so requestListener is attached only when a non-empty URL is submitted.
     */
    public static void loadImage(Context mContext, String imageUrl, ImageView myImageView, RequestListener<String, GlideDrawable> requestListener) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            //return directly
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
        }else {
            // display as imageUrl
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .listener(requestListener)
                    .into(myImageView);
        }
    }

    /**
     * Uses the same empty-URL fallback and placeholder pattern as the four-argument URL loader,
     * but with the fixed default_1_1 drawable, so callers pass no resource id. Several methods
     * below repeat this template with a different fixed drawable.
     */
    public static void loadImage1_1(Context mContext, String imageUrl, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        // The fixed drawable always exists, so once both arguments are non-null this method always
        // issues a request. Unlike the generic loaders, it never leaves the view unchanged.
        if (TextUtils.isEmpty(imageUrl)) {
            // display as defaultResId
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            Glide.with(mContext)
                    .load(R.drawable.default_1_1)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(integerRequestListener)
                    .into(myImageView);
        }else {
            // display as imageUrl
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.default_1_1)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Same template as loadImage1_1, with default_3_1 as both the empty-URL fallback and the
     * placeholder while the URL loads.
     */
    public static void loadImage3_1(Context mContext, String imageUrl, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // display as defaultResId
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            Glide.with(mContext)
                    .load(R.drawable.default_3_1)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(integerRequestListener)
                    .into(myImageView);
        }else {
            // display as imageUrl
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.default_3_1)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Same template with default_4_3. The fallback request uses DiskCacheStrategy.NONE, while the
     * URL request caches its transformed result on disk.
     */
    public static void loadImage4_3(Context mContext, String imageUrl, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // display as defaultResId
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            Glide.with(mContext)
                    .load(R.drawable.default_4_3)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(integerRequestListener)
                    .into(myImageView);
        }else {
            // display as imageUrl
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.default_4_3)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Same template with default_4_5 as fallback and placeholder.
     */
    public static void loadImage4_5(Context mContext, String imageUrl, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // display as defaultResId
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            Glide.with(mContext)
                    .load(R.drawable.default_4_5)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(integerRequestListener)
                    .into(myImageView);
        }else {
            // display as imageUrl
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.default_4_5)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Loads imageUrl with no placeholder, no empty-URL fallback and no null or empty checks.
     * Unlike the neighbouring fixed-drawable loaders, every argument goes straight to Glide.with
     * and load.
     */
    public static void loadImage5_4(Context mContext, String imageUrl, ImageView myImageView) {
        Glide.with(mContext)
                .load(imageUrl)
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(stringRequestListener)
                .into(myImageView);
    }

    /**
     * Same template as loadImage1_1, with default_6_5 as fallback and placeholder.
     */
    public static void loadImage6_5(Context mContext, String imageUrl, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // display as defaultResId
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            Glide.with(mContext)
                    .load(R.drawable.default_6_5)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(integerRequestListener)
                    .into(myImageView);
        }else {
            // display as imageUrl
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.default_6_5)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Same template with default_horizontal as fallback and placeholder.
     */
    public static void loadImageHorizontal(Context mContext, String imageUrl, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // display as defaultResId
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            Glide.with(mContext)
                    .load(R.drawable.default_horizontal)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(integerRequestListener)
                    .into(myImageView);
        }else {
            // display as imageUrl
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.default_horizontal)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * mContext is checked for null, but both requests are built from the static MainApp.context.
     * Glide ties a request to the lifecycle of the context given to Glide.with, so these loads
     * follow MainApp.context, not the caller's mContext.
     */
    public static void loadImage_16_9(Context mContext, String imageUrl, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // display as defaultResId
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            Glide.with(MainApp.context)
                    .load(R.drawable.default_16_9)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(integerRequestListener)
                    .into(myImageView);
        }else {
            // display as imageUrl
            Glide.with(MainApp.context)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.default_16_9)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Same as loadImage_16_9, except that the URL request also uses DiskCacheStrategy.NONE.
     * Together with skipMemoryCache(true), neither Glide cache is used, so every call requests the
     * image from its source again.
     */
    public static void loadImage_16_9_noCache(Context mContext, String imageUrl, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // display as defaultResId
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            Glide.with(MainApp.context)
                    .load(R.drawable.default_16_9)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(integerRequestListener)
                    .into(myImageView);
        }else {
            // display as imageUrl
            Glide.with(MainApp.context)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.default_16_9)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Also builds its requests from MainApp.context instead of mContext, with default_big_16_9 as
     * fallback and placeholder.
     */
    public static void loadImage_big_16_9(Context mContext, String imageUrl, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // display as defaultResId
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            Glide.with(MainApp.context)
                    .load(R.drawable.default_big_16_9)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(integerRequestListener)
                    .into(myImageView);
        }else {
            // display as imageUrl
            Glide.with(MainApp.context)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.default_big_16_9)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Goes back to building requests from mContext, unlike the 16:9 loaders above, with
     * default_big_4_3 as fallback and placeholder.
     */
    public static void loadImage_big_4_3(Context mContext, String imageUrl, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // display as defaultResId
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            Glide.with(mContext)
                    .load(R.drawable.default_big_4_3)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(integerRequestListener)
                    .into(myImageView);
        }else {
            // display as imageUrl
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.default_big_4_3)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Same template with default_1968_160, but null arguments return without any log line.
     */
    public static void loadImage_default_1968_160(Context mContext, String imageUrl, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // The fallback request is written on one line but has the same settings as the other
            // fallbacks: no memory cache, no disk cache, fitCenter, integer listener.
            Glide.with(mContext).load(R.drawable.default_1968_160).skipMemoryCache(true).fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).listener(integerRequestListener).into(myImageView);
        }else {
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.default_1968_160)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Shows the fixed default_4_3 drawable with no URL involved. Unlike the fallback branches
     * elsewhere, this request uses HIGH priority and RESULT disk caching, so the
     * fitCenter-transformed drawable is written to Glide's disk cache.
     */
    public static void loadImage_default_4_3(Context mContext, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        Glide.with(mContext)
                .load(R.drawable.default_4_3)
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(integerRequestListener)
                .into(myImageView);
    }

    /**
     * Same as loadImage_default_4_3 but for default_4_5, with the same high-priority, disk-cached
     * settings.
     */
    public static void loadImage_default_4_5(Context mContext, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        Glide.with(mContext)
                .load(R.drawable.default_4_5)
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(integerRequestListener)
                .into(myImageView);
    }

    /**
     * Same URL-or-fallback template with default_546_84, and it keeps the null-argument and
     * empty-URL log lines.
     */
    public static void loadImage_default_546_84(Context mContext, String imageUrl, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // display as defaultResId
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            Glide.with(mContext)
                    .load(R.drawable.default_546_84)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(integerRequestListener)
                    .into(myImageView);
        }else {
            // display as imageUrl
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.default_546_84)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Fixed-drawable loader for default_6_5 with RESULT disk caching, mirroring
     * loadImage_default_4_3.
     */
    public static void loadImage_default_6_5(Context mContext, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        Glide.with(mContext)
                .load(R.drawable.default_6_5)
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(integerRequestListener)
                .into(myImageView);
    }

    /**
     * Same shape as loadImage_default_1968_160 with default_960_340. Null arguments return
     * silently, and the single-line fallback request is uncached.
     */
    public static void loadImage_default_960_340(Context mContext, String imageUrl, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(mContext).load(R.drawable.default_960_340).skipMemoryCache(true).fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).listener(integerRequestListener).into(myImageView);
        }else {
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.default_960_340)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }

    /**
     * Fixed-drawable loader for default_big_4_3, using high priority and RESULT disk caching like
     * the other loadImage_default_* helpers that take no URL.
     */
    public static void loadImage_default_big_4_3(Context mContext, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        Glide.with(mContext)
                .load(R.drawable.default_big_4_3)
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(integerRequestListener)
                .into(myImageView);
    }

    /**
     * Same URL-or-fallback template with default_grid as fallback and placeholder. Requests are
     * built from mContext, and the URL request caches its transformed result on disk.
     */
    public static void loadImage_grid(Context mContext, String imageUrl, ImageView myImageView) {
        if (mContext == null || myImageView == null) {
            Log.d(DEBUG_TAG,"== GlideTool mContext == null ||myImageView == null");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // display as defaultResId
            Log.d(DEBUG_TAG,"== GlideTool imageUrl Url is emtpy");
            Glide.with(mContext)
                    .load(R.drawable.default_grid)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(integerRequestListener)
                    .into(myImageView);
        }else {
            // display as imageUrl
            Glide.with(mContext)
                    .load(imageUrl)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.default_grid)
                    .crossFade()
                    .listener(stringRequestListener)
                    .into(myImageView);
        }
    }
}

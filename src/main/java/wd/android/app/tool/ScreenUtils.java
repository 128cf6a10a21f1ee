/*
 * Screen-size helpers built on the app-wide MainApp.context. They read the default display size
 * and derive a scale that maps a 2048-pixel long edge onto the real screen. Toolbar and small
 * video window sizes come from that scale or from the long edge. getSWidth and getSHeight take the
 * long and short edge, so results do not change with orientation. toPx computes the scale on first
 * use and caches it in a static field.
 */
package wd.android.app.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import wd.android.custom.MainApp;

/**
 * 
 * @Description: 获取屏幕大小的公有方法
 */
public class ScreenUtils {

    /**
     * API 13 added Display.getSize; older releases fall back to getWidth and getHeight, so both
     * branches give the display size in pixels.
     */
    public static Point getScreenPoint(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point outSize = null;
        if (Build.VERSION.SDK_INT >= 13) {
            outSize = new Point();
            display.getSize(outSize);
        } else {
            outSize = new Point(display.getWidth(), display.getHeight());
        }
        return outSize;
    }

    /**
     * Same as the Activity overload but reaches the WindowManager through MainApp.context, so it
     * needs no Activity, only that the context is set.
     */
    public static Point getScreenPoint() {
        WindowManager windowManager  =  (WindowManager) MainApp.context.getSystemService(MainApp.context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        
        Point outSize = null;
        
        if (Build.VERSION.SDK_INT >= 13) {
            outSize = new Point();
            display.getSize(outSize);
        } else {
            outSize = new Point(display.getWidth(), display.getHeight());
        }

        return outSize;
    }

    /**
     * Short edge in either orientation: a 1080 by 1920 screen gives 1080.
     */
    public static int getSHeight() {
        Point outSize = getScreenPoint();
        return Math.min(outSize.x, outSize.y);
    }

    /**
     * Long edge in either orientation; the small video window widths scale from this value.
     */
    public static int getSWidth() {
        Point outSize = getScreenPoint();
        return Math.max(outSize.x, outSize.y);
    }

    /**
     * Long edge divided by 2048: a 1920 edge gives 0.9375, a 2048 edge gives 1.
     */
    public static float getScreenScale() {
        Point outSize = getScreenPoint();
        float maxWidth = Math.max(outSize.x, outSize.y);
        float scaleH = maxWidth / 2048f;
        return scaleH;
    }

    /**
     * @Description: 获取底部栏的高度
     * @return int
     */
    public static int getBottomBarHeight() {
        // 118 design units through toPx: at scale 0.9375 that is round(110.625) = 111 pixels.
        return ScreenUtils.toPx(118);
    }

    /**
     * 获取底部虚拟按键高度
     * @return int
     */
    public static int getNavigationBarHeight() {
        int navigationBarHeight = 0;
        // getIdentifier returns 0 when the system dimen is absent, so the height stays 0 in that
        // case.
        int resourceId = MainApp.context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = MainApp.context.getResources().getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }
    /**
     * 获取状态栏高度
     * @return int
     */
    public static int getStatusBarHeight() {
        return getStatusBarHeight(MainApp.context);
    }

    public static int getStatusBarHeight(Context c) {
        int statusBarHeight = 0;
        // Looks up the status bar dimen on the given context's resources; a missing resource
        // leaves the result at 0.
        int resourceId = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = c.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 获取top bar 的高度
     * 
     * @return int
     */
    public static int getTopBarHeight() {
        // 88 design units: at scale 0.9375, 82.5 rounds to 83 pixels.
        return ScreenUtils.toPx(88);
    }
/**
 * 
 * @Description: 获取小视图的高度
 * @return
 */
    public static int getSmallWindowVideoHeight() {
        // 16:9 height of the small window: a 1152 width gives 648.
        int h = Math.round(ScreenUtils.getSmallWindowVideoWidth() * 9f / 16f);
        return h;
    }
    
    public static int getSmallWindowVideoWidth() {
        // Three fifths of the long edge: 1920 gives 1152.
        int w = Math.round(ScreenUtils.getSWidth() * (3f / 5f));
        return w;
    }
    
    /**
     * 
     * @Description: 获取互动直播小视图的宽度
     * @return
     */
    public static int getHuDongLiveSmallWindowVideoWidth() {
        // 0.6568 of the long edge: 1920 gives round(1261.056) = 1261.
        int w = Math.round(ScreenUtils.getSWidth() * 0.6568f);
        return w;
    }
    /**
     * 
     * @Description: 获取互动直播小视图的高度
     * @return
     */
    public static int getHuDongLiveSmallWindowVideoHeight() {
        // 16:9 height from that width: 1261 * 9 / 16 = 709.3125, rounded to 709.
        int h = Math.round(ScreenUtils.getHuDongLiveSmallWindowVideoWidth() * 9f / 16f);
        return h;
    }
    /**
     * 
     * @Description: 获取点播小视图的宽度
     * @return
     */
    public static int getVodSmallWindowVideoWidth() {
        // Five eighths of the long edge: 1920 gives 1200.
        int w = Math.round(ScreenUtils.getSWidth() * (5f / 8f));
        return w;
    }
    
    public static int getVodSmallWindowVideoHeight() {
        // 1200 at 16:9 gives 675.
        int h = Math.round(ScreenUtils.getVodSmallWindowVideoWidth() * 9f / 16f);
        return h;
    }

    public static int toPx(int dp) {
        // The -1 start value marks the scale as not yet computed; once set it is kept, so every
        // later conversion uses the scale from the first call.
        if (screenScale <= 0) {
            screenScale = ScreenUtils.getScreenScale();
        }
        return Math.round((float) dp * screenScale);
    }

    /**
     * Uses the caller's scale and bypasses the cache: 100 at 0.5 gives 50.
     */
    public static int toPx(int dp, float scale) {
        return Math.round((float) dp * scale);
    }
    
    /**
     * Cached design-to-screen scale shared by toPx; zero or below means not yet computed.
     */
    private static float screenScale = -1f;

    public static int dp2px(float dipValue) { 
        // Uses display density, unlike toPx's design scale; adding 0.5 before the int cast rounds
        // positive values half up, so 10 dp at density 2.75 gives 28.
        final float scale = MainApp.context.getResources().getDisplayMetrics().density; 
        return (int) (dipValue * scale + 0.5f); 
}
    public static int px2dp(float pxValue) {
        final float scale = MainApp.context.getResources().getDisplayMetrics().density; 
        // Inverse of dp2px with the same half-up rounding: 28 px at density 2.75 is 10.18, giving
        // 10.
        return (int) (pxValue / scale + 0.5f); 
}
}

/*
 * Reads and changes screen brightness in two ways: the system-wide setting through a content
 * resolver, and the brightness of one activity's window. The getters return fallback values
 * instead of throwing when a setting can't be read. Each method checks only the field it uses, so
 * a tool built with a null resolver or a null activity still runs the other methods.
 */
package wd.android.app.tool;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 本类用于操作背光亮度。
 */
public class BacklightTool
{
    // 表示背光最大值。
    public static final int maxValue      = 255;

    // 用于存储内容解析器。
    private ContentResolver    resolver;           // 内容解析器。

    // 用于存储指定的活动。
    private Activity           activity;           // 指定的活动。

    /**
     * Either argument may be null. isAutoBrightness and saveBrightness need resolver; every other
     * method needs activity and does nothing, or returns -1, without it.
     */
    public BacklightTool(ContentResolver resolver, Activity activity)
    {
        this.resolver = resolver;
        this.activity = activity;
    }

    /**
     * @Description 获取屏幕亮度的值(0-255)。
     * @return 获取成功，返回0-255；获取失败，返回0；当前未设置activity，返回-1。
     */
    public int getScreenBrightness()
    {
        int value = -1;
        if (activity != null)
        {
            value = 0;
            // Reads through the activity's own resolver, not the stored one, so this works even
            // when the constructor got a null resolver.
            ContentResolver cr = activity.getContentResolver();
            try
            {
                value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
            }
            catch (Exception e)
            {
                // The 0 set above stays as the result when the setting can't be read.
                e.printStackTrace();
            }
        }
        return value;
    }

    public boolean isAutoBrightness()
    {
        boolean automicBrightness = false;
        if (resolver != null)
        {
            try
            {
                // Any mode other than automatic, including manual, gives false; a missing setting
                // also leaves false.
                automicBrightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
            }
            catch (Settings.SettingNotFoundException e)
            {
                e.printStackTrace();
            }
        }
        return automicBrightness;
    }

    public void saveBrightness(int brightness)
    {
        if (resolver != null)
        {
            // Looked up so that observers of the brightness setting can be notified after the
            // write below.
            Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
            resolver.notifyChange(uri, null);
        }
    }

    /**
     * @param brightness 要设置的亮度值
     */
    public void setBrightness(int brightness)
    {
        if (activity != null)
        {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Maps the 0-255 scale to the window's 0.0-1.0 scale; for example, 128 becomes 128 /
            // 255, about 0.502.
            lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
            // The changed attributes must be set back on the window for the new brightness to take
            // effect.
            activity.getWindow().setAttributes(lp);
        }
    }

    public void startAutoBrightness()
    {
        if (activity != null)
        {
            // Changes only the mode setting; the stored brightness value is left as it is.
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        }
    }

    public void stopAutoBrightness()
    {
        if (activity != null)
        {
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        }
    }
}

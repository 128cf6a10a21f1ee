/*
 * Builds a HardwareInfo from the platform in one static call: the secure Android id, the model and
 * maker from Build, the display size in pixels, and PackageManager feature checks mapped to
 * Constant.TRUE or Constant.FALSE.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.alnonia.mobiledissector.configuration.Constant;
import com.alnonia.mobiledissector.entity.HardwareInfo;

/**
 * Reads the device: id, name, maker, screen and the sensors and camera it has.
 */
public class HardwareProvider {

	public static HardwareInfo getHardwareInfo(Context context) {
		HardwareInfo info = new HardwareInfo();
		PackageManager pm = context.getPackageManager();
		info.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
		info.setDeviceName(Build.MODEL);
		info.setManufacturer(Build.MANUFACTURER);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Width comes first, so a 1080 by 1920 display held upright gives "1080*1920"; the order
		// flips with the current orientation.
		info.setResolution(dm.widthPixels + "*" + dm.heightPixels);
		info.setHasAccelerometer(has(pm, PackageManager.FEATURE_SENSOR_ACCELEROMETER));
		info.setHasGPS(has(pm, PackageManager.FEATURE_LOCATION_GPS));
		info.setHasCompass(has(pm, PackageManager.FEATURE_SENSOR_COMPASS));
		info.setHasGyroscope(has(pm, PackageManager.FEATURE_SENSOR_GYROSCOPE));
		// Only the rear camera feature is checked, so a device with only a front camera reports
		// CAMERA_NONE.
		info.setCameraType(pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) ? Constant.CAMERA_REAR : Constant.CAMERA_NONE);
		return info;
	}

	private static int has(PackageManager pm, String feature) {
		return pm.hasSystemFeature(feature) ? Constant.TRUE : Constant.FALSE;
	}
}

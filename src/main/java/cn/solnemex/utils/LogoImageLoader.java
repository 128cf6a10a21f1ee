package cn.solnemex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import cn.solnemex.constants.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Loads the splash image: from its file under Constants.CACHE_DIR when it has been fetched
 * before, else (off the main thread only) from the network, keeping a copy in that file.
 */
public class LogoImageLoader {

	private static final LogoImageLoader INSTANCE = new LogoImageLoader();

	public static LogoImageLoader getInstance() {
		return INSTANCE;
	}

	public Bitmap loadBitmap(String url) {
		if (StringTools.isEmpty(url)) {
			return null;
		}
		File file = new File(Constants.CACHE_DIR, "logo_" + MD5.Md5(url));
		if (!file.exists() && Looper.myLooper() != Looper.getMainLooper()) {
			try {
				file.getParentFile().mkdirs();
				InputStream in = new URL(url).openStream();
				OutputStream out = new FileOutputStream(file);
				byte[] b = new byte[4096];
				int n;
				while ((n = in.read(b)) != -1) {
					out.write(b, 0, n);
				}
				out.close();
				in.close();
			} catch (Exception e) {
				file.delete();
				return null;
			}
		}
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}
}

/*
 * Static helpers for HTTP GET requests and for reading streams. The three endpoint fields are
 * public and must be set before the matching getter runs; otherwise the built URL begins with
 * "null". getRemoteFile opens a GET connection and returns its stream or null, and the get methods
 * build a URL from it, read the whole body as a UTF-8 string and return null on failure.
 * getEPGJson is the only one that retries.
 */
package cn.solnemex.activity.live.timeshift;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileUtil {
	private static final String TAG = "FileUtil";
	private static final int TRY_NUMBER = 5;
	public static String GET_VDN_URL;
	public static String GET_COPYRIGHT_URL;
	public static String EPG_JSON_URL;


	public static String getEPGJson(String path){
		InputStream is = null;
		// Up to TRY_NUMBER (5) attempts, with a 2-second sleep after each failed one, including
		// the last. If all attempts fail, the calling thread blocks for about 10 seconds, so this
		// must not run on the UI thread.
		for(int j=0;j<FileUtil.TRY_NUMBER;j++){
			is = FileUtil.getRemoteFile(EPG_JSON_URL+"?"+path);
			if(is != null){
				break;
			}
			SystemClock.sleep(2000);
		}
		if(is != null){
			try {
				return( FileUtil.InputStreamTOString(is));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	
		return null;
	}
	
		/**
		 * Returns null when the fetch fails or decodeStream cannot decode the data; the stream is
		 * closed only when it was opened.
		 */
		public static Bitmap getRemoteBitmap(String u){
		Bitmap bitmap = null;
		try {
			InputStream is = FileUtil.getRemoteFile(u);
			if(is != null){
				bitmap  = BitmapFactory.decodeStream(is);
				is.close();
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return bitmap;
	}
	public static String getVDN(String path){
			InputStream is = FileUtil.getRemoteFile(GET_VDN_URL+"?client=androidapp&channel="+path);
			if(is != null){
				try {
					return( FileUtil.InputStreamTOString(is));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return null;
		}
	public static String getCopyRight(String path){
		InputStream is = FileUtil.getRemoteFile(GET_COPYRIGHT_URL+"?"+path);
		if(is != null){
			try {
				return( FileUtil.InputStreamTOString(is));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * Here path is the full URL, with nothing added to it.
	 */
	public static String getServerTimeDiff(String path){
		InputStream is = FileUtil.getRemoteFile(path);
		if(is != null){
			try {
				return( FileUtil.InputStreamTOString(is));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	
	/**
	 * 从远程服务器下载一个文件
	 * 
	 * @param u
	 * @return 如果成功，返回InputStream文件，否则返回null
	 */
	public static InputStream getRemoteFile(String u) {
		URL url;
		InputStream inputStream = null;

		// A null or empty address returns null without touching the network.
		if (!TextUtils.isEmpty(u)) {
			try {
				url = new URL(u);
				HttpURLConnection urlConnection = (HttpURLConnection) url
						.openConnection();
				urlConnection.setRequestProperty("user-agent",
						"mozilla/4.0 (compatible; msie 6.0; windows 2000)");
				urlConnection.setRequestMethod("GET");
				urlConnection.setDoOutput(false);
				urlConnection.connect();
				// Any exception while connecting or reading, including the IOException that
				// HttpURLConnection throws for error status codes, is logged and leaves the result
				// null.
				inputStream = urlConnection.getInputStream();
			} catch (MalformedURLException e) {
				Log.e(TAG, "MalformedURLException:" + e.toString());
			} catch (IOException e) {
				Log.e(TAG, "IOException" + e.toString());
			} catch (Exception e) {
				Log.e(TAG, "Exception" + e.toString());
			}
		}

		return inputStream;
	}


	/**
	 * 读取本地文件，如果filePath存在，返回InputStream；否则，返回 null
	 */
	public static InputStream getLocalFile(String filePath) {
		InputStream inputStream = null;
		if (filePath == null) {
			Log.e(TAG, "Invalid param. filePath: " + filePath);
		} else {
			try {
				// A path that does not exist gives null, and a failure to open an existing path is
				// caught and also gives null.
				if (fileIsExist(filePath)) {
					File f = new File(filePath);
					inputStream = new FileInputStream(f);
				}
			} catch (Exception ex) {
				Log.e(TAG, "Exception, ex: " + ex.toString());
				inputStream = null;
			}
		}

		return inputStream;
	}

	/**
	 * 如果filePath存在，返回true；否则，返回 false
	 */

	public static boolean fileIsExist(String filePath) {
		boolean exist = false;
		// An empty string is treated as a path that does not exist, the same as null.
		if (filePath == null || filePath.length() < 1) {
			Log.e(TAG, "param invalid, filePath: " + filePath);
		} else {
			File f = new File(filePath);
			if (f.exists()) {
				exist = true;
			}
		}

		return exist;
	}

	/**
	 * 字符串转换成数字
	 */
	public static Long getLong(Object obj) {

		// Only plain digit strings are accepted: "123" gives 123, while "-5", "1.5" or "" give 0.
		// Digits beyond the range of long make Long.valueOf throw NumberFormatException.
		if (obj == null || !(obj + "").matches("\\d+")) {
			return 0L;
		}
		return Long.valueOf(obj + "");
	}

	/**
	 * Reads one byte at a time until end of stream and leaves the input stream open.
	 */
	public static byte[] InputStreamToByte(InputStream is) throws IOException {
		ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
		int ch;
		while ((ch = is.read()) != -1) {
			bytestream.write(ch);
		}
		byte imgdata[] = bytestream.toByteArray();
		bytestream.close();
		return imgdata;
	}

	public static String InputStreamTOString(InputStream in) throws Exception {

		// The data is collected in 4096-byte chunks and decoded once at the end, so a multi-byte
		// UTF-8 character split across two chunks still decodes correctly.
		int BUFFER_SIZE = 4096;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] data = new byte[BUFFER_SIZE];
		int count = -1;
		while ((count = in.read(data, 0, BUFFER_SIZE)) != -1)
			outStream.write(data, 0, count);
		data = null;

		byte[] bs = data;

		return new String(outStream.toByteArray(), "UTF-8");
	}
}

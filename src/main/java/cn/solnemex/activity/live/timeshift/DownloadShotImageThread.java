/*
 * Background thread that downloads one bitmap from the given URL and posts it to the handler with
 * what 1100; the message's obj is null when the download or decoding fails.
 */
package cn.solnemex.activity.live.timeshift;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
* 从服务器下载缩略图
*/
public class DownloadShotImageThread extends Thread{
	String TAG ="DownloadShotImage";
	private Context that;
	private Handler myHandler;
	private Bitmap screenShotPic;
	private String picUrl;
	
	public DownloadShotImageThread(Context context , Handler handler,String pUrl){
		that = context;
		myHandler = handler;
		picUrl = pUrl;
	}
	
	@Override
	public void run() {
		screenShotImage();
	}
		
	private void screenShotImage() {
		screenShotPic = FileUtil.getRemoteBitmap(picUrl);
		Message message =new Message();
		message.obj = screenShotPic;
		message.what = 1100;
		myHandler.sendMessage(message);
		// The field is cleared after posting, so the thread no longer refers to the bitmap it
		// sent.
		screenShotPic = null;
	}
		
	
}

/*
 * Fetches the server time once on its own thread. It stores local time minus the server's GT value
 * as diff, then posts diff as a string to the handler with what set to SERVER_TIME_SUCCESS.
 */
package cn.solnemex.activity.live.timeshift;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Date;

import org.json.JSONObject;

public class ServerTimeThread extends Thread {
	
	private String TAG = "ServerTimeThread";
	
	private Context that;
	private Handler myHandler;
	private String serverTimeUrl;
	private long diff;

	public ServerTimeThread(Context context, Handler handler, String serverTimeUrl) {		
		that = context;		
		myHandler = handler;
		this.serverTimeUrl = serverTimeUrl;
		this.diff = 0;
	}
	
	
	/*
	 * 格式化 json 字符串，算出本地时间与服务器时间的差
	 */
	private void formatJson(String httpBack ){// 格式化字符串
		try {
			
			JSONObject jsonObject = new JSONObject(httpBack);
			
			// If parsing throws, diff keeps its earlier value, which is 0 from the constructor,
			// and that value is what gets posted.
			diff = jsonObject.getLong("GT");
			Date now = new Date();
			
			diff  = now.getTime() - diff; 

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		
		try {
			
			String httpEpgBack  = FileUtil.getServerTimeDiff(serverTimeUrl);
			
			if(httpEpgBack != null && httpEpgBack.length() >1){
				// Only the text after the first '=' is parsed. A reply with no '=' throws here,
				// and then no message is sent.
				formatJson(httpEpgBack.split("=")[1] );
			}
		
			Message msgSend = new Message();
			msgSend.obj = ""+diff;
			msgSend.what = TimeShiftStaticParam.SERVER_TIME_SUCCESS;
			myHandler.sendMessage(msgSend);
				
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}

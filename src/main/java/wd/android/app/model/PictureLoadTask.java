/*
 * Downloads the captcha image on a pool thread and, on a 200 response, decodes it and posts
 * PictureCookieTask with the same client, so the session cookie set by this response can be read
 * on the handler's thread. A non-200 status or an exception ends the task with no listener call.
 */
package wd.android.app.model;

import android.graphics.Bitmap;
import android.os.Handler;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

import wd.android.app.model.interfaces.IRegistModel;
import wd.android.util.thread.ThreadPool;

@NBSInstrumented
class PictureLoadTask implements Runnable {

	final RegistModel model;
	final IRegistModel.getPictureListener listener;
	

	
	public PictureLoadTask(RegistModel model,IRegistModel.getPictureListener listener){
		this.model = model;
		this.listener = listener;
	}
	
	@Override
	public void run() {
		DefaultHttpClient httpclient = new DefaultHttpClient();
		// 30 * 1000 = 30000 ms, so connecting gives up after 30 seconds.
		httpclient.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 30 * 1000);
		HttpGet httpget = new HttpGet(model.picturePath);
		try {
			HttpResponse response ;
			if(httpclient instanceof HttpClient){
				response = NBSInstrumentation.execute(httpclient,httpget);
			}else{
				response = httpclient.execute(httpget);
			}
			

			if (response.getStatusLine().getStatusCode() != 200) {
				return;
			}
			InputStream content = response.getEntity().getContent();
			
			final Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(content);
			// The client itself is handed over because its cookie store, filled by this response,
			// is read later in PictureCookieTask.
			Handler handler = model.mHandler.getHandler();
			//向主线程发送消息
			handler.post(new PictureCookieTask(this,httpclient,bitmap));
			content.close();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Runs on every path, including the early return on a bad status.
			ThreadPool.remove(this);
		}

	}

}

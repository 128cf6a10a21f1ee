/*
 * Sends the SMS verification-code request on a pool thread and routes the outcome back through the
 * model's handler: a 200 body goes to MessageResultTask, another status to MessageFailTask, an
 * exception to MessageErrorTask. The request carries the session id captured when the captcha
 * image loaded, so loadPicture must have finished first.
 */
package wd.android.app.model;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import wd.android.app.model.interfaces.IRegistModel;
import wd.android.util.thread.ThreadPool;

@NBSInstrumented
class MessageSendTask implements Runnable {
	
	final RegistModel model;
	final String url;
	final IRegistModel.getMessageListener listener;
	
	public MessageSendTask(RegistModel model,String url,IRegistModel.getMessageListener listener){
		this.model = model;
		this.url = url;
		this.listener = listener;
	}
	
	@Override
	public void run() {
		try {
			HttpGet httpget = new HttpGet(url);
			// The session ties this request to the captcha the user typed; before any picture load
			// has stored it, model.JSESSIONID is null and the header reads JSESSIONID=null.
			httpget.addHeader("Cookie", "JSESSIONID=" + model.JSESSIONID);
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse response ;
			if(httpClient instanceof HttpClient){
				response = NBSInstrumentation.execute(httpClient,httpget);
			}else{
				response = httpClient.execute(httpget);
			}

			if (response.getStatusLine().getStatusCode() == 200) {
				String result = EntityUtils.toString(response.getEntity());
				// Listener calls are posted rather than made here so they run on the handler's
				// thread, not the pool thread.
				model.mHandler.getHandler().post(new MessageResultTask(this, result));
			
			} else {
				model.mHandler.getHandler().post(new MessageFailTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			model.mHandler.getHandler().post(new MessageErrorTask(this));
		}finally{
			// Runs on every path: success, bad status or exception.
			ThreadPool.remove(this);
		}
	}

}

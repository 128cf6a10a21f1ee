/*
 * Sends a phone-number registration on a pool thread: it builds a GET query from the phone, SMS
 * code and password, sends it with the model's referrer and client headers, and posts one
 * follow-up task to the model's handler. A 200 body is read by MobileRegistResultTask; another
 * status or any exception ends in the fixed failure text.
 */
package wd.android.app.model;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IRegistModel;
import wd.android.util.thread.ThreadPool;

@NBSInstrumented
class MobileRegistTask implements Runnable {
	
	final RegistModel model;
	final String mobile;
	final String yanzhengma;
	final String passWd;
	final IRegistModel.regsitListener listener;
	
	public MobileRegistTask(RegistModel model,String mobile,String yanzhengma,String passWd,IRegistModel.regsitListener listener){
		this.model = model;
		this.mobile = mobile;
		this.yanzhengma = yanzhengma;
		this.passWd = passWd;
		this.listener = listener;
	}
	
	
	@Override
	public void run() {
		try {
			// Every value is URL-encoded as UTF-8; a null argument makes URLEncoder throw
			// NullPointerException, which the catch below turns into MobileRegistExceptionTask.
			String url = model.registUrl + "method=saveMobileRegisterM&mobile=" + URLEncoder.encode(mobile, "UTF-8")
					+ "&verfiCode=" + URLEncoder.encode(yanzhengma, "UTF-8")
					+ "&passWd=" + URLEncoder.encode(passWd, "UTF-8")
					+ "&verfiCodeType=1&addons="
					+ URLEncoder.encode(model.from, "UTF-8");
			HttpGet httpget = new HttpGet(url);

			// The Referer carries the same encoded mark value that is sent as the addons
			// parameter.
			httpget.addHeader("Referer",
					URLEncoder.encode(model.from, "UTF-8"));
			httpget.addHeader("User-Agent", UrlData.uc_client);
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse response;
			if(httpClient instanceof HttpClient){
				response = NBSInstrumentation.execute(httpClient,httpget);
			}else{
				response = httpClient.execute(httpget);
			}
			
			
			if (response.getStatusLine().getStatusCode() == 200) {
				String result = EntityUtils.toString(response.getEntity());
				model.mHandler.getHandler().post(new MobileRegistResultTask(this,result));
				
			} else {
				//注册失败
				model.mHandler.getHandler().post(new MobileRegistFailTask(this));
			}

		} catch (Exception e) {
			e.printStackTrace();
			model.mHandler.getHandler().post(new MobileRegistExceptionTask(this));
		}finally{
			// Runs whether the request succeeded, failed or threw.
			ThreadPool.remove(this);
		}

	}

}

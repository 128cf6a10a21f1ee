/*
 * Registers a mobile account on a ThreadPool worker by POSTing a form with the phone number, SMS
 * verification code and password to the owning RegistModel's registUrl. The outcome goes back
 * through the handler of model.mHandler as one of three posted tasks: MobileRegistResultTask with
 * the response body on HTTP 200, MobileRegistFailTask on any other status, or
 * MobileRegistExceptionTask if anything throws. Whichever path runs, the task removes itself from
 * ThreadPool in the finally block.
 */
package wd.android.app.model;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IRegistModel;
import wd.android.util.thread.ThreadPool;

@NBSInstrumented
class MobileRegistTask implements Runnable {
	
	/**
	 * Each posted result task receives this task, so these values reach the handler side with it.
	 */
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
			List<NameValuePair> form = new ArrayList<NameValuePair>();
			// method names the server operation, and verfiCodeType is sent as 1, the same value
			// getMessage puts in its SMS request URL.
			form.add(new BasicNameValuePair("method", "saveMobileRegisterM"));
			form.add(new BasicNameValuePair("mobile", mobile));
			form.add(new BasicNameValuePair("verfiCode", yanzhengma));
			form.add(new BasicNameValuePair("passWd", passWd));
			form.add(new BasicNameValuePair("verfiCodeType", "1"));
			form.add(new BasicNameValuePair("addons", model.from));
			HttpPost httppost = new HttpPost(model.registUrl);
			httppost.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));

			// The Referer is the URL-encoded mark URL from the model, the same value emailRegist
			// sends.
			httppost.addHeader("Referer",
					URLEncoder.encode(model.from, "UTF-8"));
			httppost.addHeader("User-Agent", UrlData.uc_client);
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse response;
			if(httpClient instanceof HttpClient){
				response = NBSInstrumentation.execute(httpClient,httppost);
			}else{
				response = httpClient.execute(httppost);
			}
			
			
			// Only an exact 200 reads the body; any other code, including other 2xx codes such as
			// 201, goes to the fail task without reading it.
			if (response.getStatusLine().getStatusCode() == 200) {
				String result = EntityUtils.toString(response.getEntity());
				// Posting to the handler moves result delivery off this worker thread onto the
				// handler's thread.
				model.mHandler.getHandler().post(new MobileRegistResultTask(this,result));
				
			} else {
				//注册失败
				model.mHandler.getHandler().post(new MobileRegistFailTask(this));
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Reached for failures while encoding, connecting or reading the body.
			model.mHandler.getHandler().post(new MobileRegistExceptionTask(this));
		}finally{
			ThreadPool.remove(this);
		}

	}

}

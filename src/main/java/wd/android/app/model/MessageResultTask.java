/*
 * Maps the SMS code response body, by its ending, to a user-facing text and passes it to the
 * listener on the handler's thread; every recognised ending, refusals included, goes through
 * onSucess.
 */
package wd.android.app.model;

class MessageResultTask implements Runnable {
	
	final MessageSendTask task;
	final String result;
	
	public MessageResultTask(MessageSendTask task,String result){
		this.task = task;
		this.result = result;
	}
	
	@Override
	public void run() {
		// Order matters: a body ending in ipsendagain also ends in sendagain, so the IP check must
		// stay first. A body with none of these endings produces no callback.
		if (result.endsWith("success")) {
			//短信发送成功
			task.listener.onSucess("发送成功");
		} else if (result.endsWith("registered")) {
			//手机号已注册
			task.listener.onSucess("您的手机号已注册");
		} else if (result.endsWith("sendfailure")) {
			// 短信发送失败
			task.listener.onSucess("验证码发送失败");
		} else if (result.endsWith("ipsendagain")) {
			// 同一IP用户请求校验码超过5次
			task.listener.onSucess("同一IP用户请求校验码超过5次");
		} else if (result.endsWith("sendagain")) {
			// 三分钟内只能获取一次
			task.listener.onSucess("三分钟内只能获取一次");
		} else if (result.endsWith("mobileoften")) {
			// 同一手机号用户请求校验码超过3次
			task.listener.onSucess("同一手机号用户请求校验码超过3次");
		} else if (result.endsWith("mobilecodeerror")) {
			//图形验证码输入错误
			task.listener.onSucess("图形验证码输入错误 ");
		}
		
		
		
	}

}

/*
 * Turns the phone registration response body into a listener call on the handler's thread: an
 * ending of success calls onSucess, each known error ending calls onFailure with its own text, and
 * any other ending calls nothing.
 */
package wd.android.app.model;

class MobileRegistResultTask implements Runnable {
	
	final MobileRegistTask task;
	final String result;
	
	public MobileRegistResultTask(MobileRegistTask task,String result){
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		if (result.endsWith("success")) {
			// 注册成功
			task.listener.onSucess("注册成功");
		} else if (result.endsWith("registered")) {
			// 该手机号已注册
			task.listener.onFailure("该手机号已注册");
		} else if (result.endsWith("error")) {
			// 短信验证码不正确
			task.listener.onFailure("短信验证码不正确");
		} else if (result.endsWith("mobilenull")) {
			// 手机号为空
			task.listener.onFailure("手机号为空");
		} else if (result.endsWith("timeout")) {
			// 校验码已超过有效时间
			task.listener.onFailure("校验码已超过有效时间");
		} else if (result.endsWith("passwordnull")) {
			// 密码为空
			task.listener.onFailure("密码为空");
		}
		
	}

}

/*
 * Posted by MobileRegistTask when building or sending the request throws; reports the fixed
 * phone-registration-failed text.
 */
package wd.android.app.model;

class MobileRegistExceptionTask implements Runnable {
	
	final MobileRegistTask task;
	
	public MobileRegistExceptionTask(MobileRegistTask task){
		this.task = task;
	}


	@Override
	public void run() {
		task.listener.onFailure("手机号注册失败");
	}

}

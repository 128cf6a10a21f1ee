/*
 * Posted by MobileRegistTask on a non-200 status; reports the fixed failure text.
 */
package wd.android.app.model;

class MobileRegistFailTask implements Runnable {
	
	final MobileRegistTask task;
	
	public MobileRegistFailTask(MobileRegistTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		task.listener.onFailure("手机号注册失败");
	}

}

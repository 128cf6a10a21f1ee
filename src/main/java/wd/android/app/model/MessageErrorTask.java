/*
 * Runs on the model's handler after MessageSendTask throws, reporting failure with no text.
 */
package wd.android.app.model;

class MessageErrorTask implements Runnable {
	
	final MessageSendTask task;
	
	MessageErrorTask(MessageSendTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		task.listener.onFailure();
	}

}

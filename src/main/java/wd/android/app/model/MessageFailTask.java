/*
 * Runs on the model's handler when MessageSendTask gets a status other than 200, reporting
 * failure.
 */
package wd.android.app.model;

class MessageFailTask implements Runnable {
	
	final MessageSendTask task;
	
	MessageFailTask(MessageSendTask task){
		this.task = task;
	}

	@Override
	public void run() {
		task.listener.onFailure();
	}

}

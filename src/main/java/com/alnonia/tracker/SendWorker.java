/*
 * Loops forever, sending the reporter's hits one at a time and retrying a failed send after a
 * one-second pause until it succeeds.
 */
package com.alnonia.tracker;

final class SendWorker extends Thread {
	private HttpReporter owner;

	SendWorker(HttpReporter r){
		owner = r;
	}

	@Override
	public final void run() {
		// 发送线程
		while (true){
			try {
				if (owner.current.first.equals(""))
					owner.current = owner.queue.take();
				if (owner.send(owner.current))
					owner.current = HttpReporter.EMPTY_ITEM;
				else Thread.sleep(1000);
			} catch (Exception e) {
			}
		}
	}

}

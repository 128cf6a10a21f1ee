/*
 * Timer task whose every run has its BufferingHandler add the time since the previous run to
 * loading or stall time.
 */
package com.alnonia.videotracker.core;

import java.util.TimerTask;

class BufferTickTask extends TimerTask {
	final BufferingHandler owner;

	BufferTickTask(BufferingHandler bufferingHandler) {
		this.owner = bufferingHandler;
	}

	@Override
	public void run() {
		this.owner.updateBufferTime();
	}
}

// Stand-in for Cling's control point: searches the registry's network and runs each action on a worker thread against the target service's state, as a UPnP control point answers asynchronously.
package org.fourthline.cling.controlpoint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.fourthline.cling.registry.Registry;

public class ControlPoint {
	private final Registry registry;
	private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "cling-control-point");
			thread.setDaemon(true);
			return thread;
		}
	});

	public ControlPoint(Registry registry) {
		this.registry = registry;
	}

	public void search() {
		registry.search();
	}

	/**
	 * Cling's execute returns a Future; this one returns nothing and runs the callbacks one at a
	 * time on a single thread.
	 */
	public void execute(ActionCallback callback) {
		executor.execute(callback);
	}

	public void shutdown() {
		executor.shutdown();
	}
}

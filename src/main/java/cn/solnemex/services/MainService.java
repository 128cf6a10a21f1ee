/*
 * Keeps one static queue of commands, drained by three worker threads that start on the first add.
 * The queue belongs to the class, so commands can be added without binding; binding only returns
 * the service object.
 */
package cn.solnemex.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import cn.solnemex.command.AbstractCommand;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * Runs the queued commands on worker threads. addTaskAtFirst puts a command at the head of the
 * queue (run next), addTaskAtLast at its tail.
 */
public class MainService extends Service {

	private static final int WORKERS = 3;
	private static final LinkedBlockingDeque<AbstractCommand<?>> TASKS = new LinkedBlockingDeque<AbstractCommand<?>>();
	private static boolean started;

	public class MainServiceBinder extends Binder {
		public MainService getService() {
			return MainService.this;
		}
	}

	private final IBinder binder = new MainServiceBinder();

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	public static void addTaskAtFirst(AbstractCommand<?> command) {
		// Head insertion means that adding A and then B with addTaskAtFirst runs B first. With
		// three workers, this only decides which command starts next.
		TASKS.offerFirst(command);
		startWorkers();
	}

	public static void addTaskAtLast(AbstractCommand<?> command) {
		TASKS.offerLast(command);
		startWorkers();
	}

	private static synchronized void startWorkers() {
		if (started) {
			return;
		}
		started = true;
		for (int i = 0; i < WORKERS; i++) {
			Thread worker = new Thread("MainService-" + i) {
				@Override
				public void run() {
					while (true) {
						try {
							TASKS.takeFirst().run();
						} catch (InterruptedException e) {
							return;
						}
					}
				}
			};
			// Daemon workers don't keep the VM alive, and each one loops until it is interrupted.
			worker.setDaemon(true);
			worker.start();
		}
	}
}

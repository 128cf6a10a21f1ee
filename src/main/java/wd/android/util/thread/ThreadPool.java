/*
 * Holds one static ThreadPoolExecutor. Each constructor call shuts down any earlier pool and
 * installs a new one, and the static execute, remove and release methods act on whichever pool is
 * current. All of them run under the class lock.
 */
package wd.android.util.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's shared worker pool. Constructing it (done once at start, as a service) makes it the
 * pool the static calls use.
 */
public class ThreadPool {
    private static ThreadPoolExecutor executor;

    public ThreadPool(int corePoolSize, int maxPoolSize) {
        synchronized (ThreadPool.class) {
            release();
            // The queue is unbounded, so tasks beyond the core threads wait in the queue instead
            // of starting more threads; threads above the core size are ended after 60 idle
            // seconds.
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
        }
    }

    /**
     * Does nothing when no pool was created or it was released.
     */
    public static synchronized void execute(Runnable task) {
        if (executor != null && task != null) {
            executor.execute(task);
        }
    }

    /**
     * Takes a queued task out before it starts; a running one is left alone.
     */
    public static synchronized void remove(Runnable task) {
        if (executor != null && task != null) {
            // Succeeds only for the exact Runnable object that was passed to execute, and only
            // while it is still queued.
            executor.remove(task);
        }
    }

    public static synchronized void release() {
        if (executor != null) {
            // shutdownNow interrupts running tasks and drops queued ones; after that, execute does
            // nothing until a new pool is constructed.
            executor.shutdownNow();
            executor = null;
        }
    }
}

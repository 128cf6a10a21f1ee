package cntv.player.engine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared worker threads for the P2P tasks.
 */
public class ThreadPool {
    private static ThreadPool instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized ThreadPool getInstance() {
        if (instance == null) instance = new ThreadPool();
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}

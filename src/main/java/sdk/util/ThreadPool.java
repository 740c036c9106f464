/*
 * Gives the SDK one lazily created pool that runs tasks on daemon threads named ox-pool-1,
 * ox-pool-2 and so on. A cached pool reuses idle threads and adds new ones on demand; null tasks
 * are ignored.
 */
package sdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One shared pool that runs the SDK's background work (init and action threads).
 */
public final class ThreadPool {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built pool to other
     * threads.
     */
    private static volatile ThreadPool instance;
    private final ExecutorService executor;

    private ThreadPool() {
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "ox-pool-" + count.incrementAndGet());
                // Daemon threads don't keep the process alive once other threads end.
                t.setDaemon(true);
                return t;
            }
        });
    }

    public static ThreadPool getInstance() {
        if (instance == null) {
            synchronized (ThreadPool.class) {
                if (instance == null) {
                    instance = new ThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        // The executor would throw on null, so a null task is dropped here.
        if (task != null) {
            executor.execute(task);
        }
    }
}

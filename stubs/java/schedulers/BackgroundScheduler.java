// Stand-in for the Rx-like io scheduler (library code not available here).
package schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs tasks on a pool of daemon worker threads. */
public final class BackgroundScheduler extends reactive.Scheduler {
    public static final BackgroundScheduler INSTANCE = new BackgroundScheduler();

    private final ExecutorService pool = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "io");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public reactive.Disposable scheduleDirect(Runnable task) {
        Future<?> future = pool.submit(task);
        return new reactive.Disposable() {
            @Override
            public void dispose() {
                future.cancel(false);
            }
        };
    }
}

// Stand-in for the analytics hub's worker thread (library code not available here).
package measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs posted tasks in order on one daemon thread that checkOnThread recognises.
 */
public class WorkScheduler extends base.HubComponent {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Measurement Worker");
        thread.setDaemon(true);
        worker = thread;
        return thread;
    });

    public WorkScheduler(Object service) {
        super(service);
    }

    public void checkOnThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}

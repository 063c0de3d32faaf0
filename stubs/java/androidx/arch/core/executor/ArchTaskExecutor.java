// Stand-in for the architecture task executor holder (library code not available here).
package androidx.arch.core.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Only the disk pool is kept here; the AndroidX class also offers executeOnDiskIO,
 * postToMainThread and setDelegate, which this stub lacks.
 */
public class ArchTaskExecutor {
    private static final ArchTaskExecutor INSTANCE = new ArchTaskExecutor();

    public final DefaultTaskExecutor mDelegate = new DefaultTaskExecutor();

    public static ArchTaskExecutor getInstance() {
        return INSTANCE;
    }

    public static class DefaultTaskExecutor {
        public final Executor mDiskIO = Executors.newFixedThreadPool(2, r -> {
            Thread thread = new Thread(r, "arch_disk_io");
            thread.setDaemon(true);
            return thread;
        });
    }
}

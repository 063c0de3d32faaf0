/*
 * Executor chosen by kind: kind 0 runs each task at once on the calling thread, and every other
 * kind hands the task to ArchTaskExecutor's disk-IO executor.
 */
package androidx.media3.exoplayer.dash.offline;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                // Running inline means any exception the task throws reaches the caller of
                // execute.
                runnable.run();
                return;
            default:
                androidx.arch.core.executor.ArchTaskExecutor.getInstance().mDelegate.mDiskIO.execute(runnable);
                return;
        }
    }
}

// Stand-in for a merged library Runnable, kind 8 the emoji metadata load (library code not available here).
package androidx.media3.common.util;

import java.util.concurrent.ExecutorService;

public final class i_2 implements Runnable {
    private final Object loader;
    private final Object callback;
    private final Object executor;
    private final int kind;

    public i_2(Object loader, Object callback, Object executor, int kind) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
            default:
                // No emoji font ships here: report failure, then end the one-shot pool.
                try {
                    ((emoji.MetadataRepoLoaderCallback) callback).onFailed(new IllegalStateException("No emoji font available for " + loader));
                } finally {
                    ((ExecutorService) executor).shutdown();
                }
        }
    }
}

/*
 * Static helpers for media decoding and executor teardown. emptyPattern builds a crypto pattern
 * with zero encrypted and zero skipped blocks. The awaitShutdown variants shut an executor down
 * and then block until it terminates. They skip the shared ForkJoinPool, escalate to shutdownNow
 * on the first interrupt, and restore the thread's interrupt flag at the end. The variants differ
 * only in the parameter type and in whether termination is read from the executor itself or from
 * its inner field s.
 */
package androidx.media3.decoder;

import android.media.MediaCodec;
import android.os.Build;

import h7.f_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import u3.d_2;

import x6.e0_2;
import x6.h0_2;

public abstract class a_2 {
    /**
     * Both block counts are zero, so the pattern describes neither encrypted nor skipped blocks.
     */
    public static MediaCodec.CryptoInfo.Pattern emptyPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Acts only when executor is not the common pool and its inner service s has not yet
     * terminated.
     */
    public static void shutdownNonCommonPool(f_2 executor) {
        if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || executor != ForkJoinPool.commonPool()) && !executor.s.isTerminated()) {
            executor.shutdown();
            throw null;
        }
    }

    /** Shuts down {@code executorService} and interrupts if an {@link InterruptedException} occurs. */
    public static void awaitShutdown(ExecutorService executorService) {
        // On API levels up to M the identity check is skipped, so ForkJoinPool.commonPool() is
        // only called on newer levels; on those, the common pool never terminates, so waiting on
        // it would loop forever.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || executorService != ForkJoinPool.commonPool()) {
            boolean shutdown = executorService.isTerminated();
            if (!shutdown) {
                executorService.shutdown();
                boolean interrupted = false;
                while (!shutdown) {
                    try {
                        // Waiting in one-day chunks repeats until termination is reported; for
                        // example, a pool that takes three days needs three passes.
                        shutdown = executorService.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // Only the first interrupt triggers shutdownNow; later interrupts just
                        // resume waiting, so the method still returns only once the pool has
                        // terminated.
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // The catch cleared the interrupt status, so it is set again here and callers
                    // can still see that an interrupt happened.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Same shutdown-and-wait sequence as awaitShutdown, applied to a d_2 executor.
     */
    public static void awaitShutdownAlt(d_2 executor) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || executor != ForkJoinPool.commonPool()) {
            boolean shutdown = executor.isTerminated();
            if (!shutdown) {
                executor.shutdown();
                boolean interrupted = false;
                while (!shutdown) {
                    try {
                        shutdown = executor.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executor.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public static void awaitShutdownExecutor(e0_2 executor) {
        // Termination is read from the inner service s, while shutdown and shutdownNow are called
        // on the wrapper itself.
        ExecutorService executorService = executor.s;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || executor != ForkJoinPool.commonPool()) {
            boolean isTerminated = executorService.isTerminated();
            if (!isTerminated) {
                executor.shutdown();
                boolean isInterrupted = false;
                while (!isTerminated) {
                    try {
                        isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!isInterrupted) {
                            executor.shutdownNow();
                            isInterrupted = true;
                        }
                    }
                }
                if (isInterrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Same as awaitShutdownExecutor: the wrapper receives the shutdown calls, and termination is
     * checked on its inner service s.
     */
    public static void awaitShutdownHandler(h0_2 executor) {
        ExecutorService executorService = executor.s;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || executor != ForkJoinPool.commonPool()) {
            boolean isTerminated = executorService.isTerminated();
            if (!isTerminated) {
                executor.shutdown();
                boolean isInterrupted = false;
                while (!isTerminated) {
                    try {
                        isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!isInterrupted) {
                            executor.shutdownNow();
                            isInterrupted = true;
                        }
                    }
                }
                if (isInterrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}

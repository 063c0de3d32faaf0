/*
 * Tests executor shutdown helpers and small media3 runnables: waiting for an executor to finish,
 * reacting to an interrupt during that wait, an offline executor that runs tasks inline or in the
 * background by kind, and reporting an ad preparation error.
 */
package androidx.media3.decoder;

import static org.junit.Assert.*;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class ShutdownHelpersTest {
    @Test
    public void awaitShutdownWaitsForRunningWork() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<?> work = executor.submit(() -> { Thread.sleep(200); return null; });
        // awaitShutdown returns only after the 200 ms task has finished and the executor has
        // terminated.
        a_2.awaitShutdown(executor);
        assertTrue(work.isDone());
        assertTrue(executor.isTerminated());
    }

    @Test
    public void interruptedWaitStopsTheWorkOnceAndKeepsTheInterrupt() throws Exception {
        ExecutorService inner = Executors.newSingleThreadExecutor();
        CountDownLatch started = new CountDownLatch(1);
        Future<?> work = inner.submit(() -> { started.countDown(); Thread.sleep(60000); return null; });
        started.await();
        // Interrupting before the call makes the wait see an interrupt; the helper then stops the
        // sleeping task and sets the flag again.
        Thread.currentThread().interrupt();
        a_2.awaitShutdownExecutor(new x6.e0_2(inner));
        // Thread.interrupted also clears the flag, so later tests on this thread start
        // uninterrupted.
        assertTrue(Thread.interrupted());
        // The interrupted sleep throws inside the task, so get reports an ExecutionException.
        assertThrows(ExecutionException.class, work::get);
    }

    @Test
    public void offlineExecutorRunsInlineOrInTheBackground() throws Exception {
        Thread[] ran = new Thread[2];
        new androidx.media3.exoplayer.dash.offline.a_2(0).execute(() -> ran[0] = Thread.currentThread());
        assertSame(Thread.currentThread(), ran[0]);
        CountDownLatch done = new CountDownLatch(1);
        new androidx.media3.exoplayer.dash.offline.a_2(1).execute(() -> { ran[1] = Thread.currentThread(); done.countDown(); });
        // Kind 1 runs the task on another thread, so the test waits up to 5 s for it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ran[1]);
    }

    @Test
    public void adCallReportsThePreparationError() {
        AdsMediaSource.AdPrepareListener listener = new AdsMediaSource.AdPrepareListener();
        MediaSource.MediaPeriodId period = new MediaSource.MediaPeriodId();
        IOException error = new IOException("ad");
        new androidx.media3.exoplayer.source.ads.d_2(listener, period, error, 0).run();
        assertSame(period, listener.failedPeriod);
        assertSame(error, listener.error);
    }
}

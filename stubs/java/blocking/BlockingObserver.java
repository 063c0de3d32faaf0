// Stand-in for the Rx-like blocking observer (library code not available here).
package blocking;

import java.util.concurrent.CountDownLatch;

public final class BlockingObserver implements reactive.MaybeObserver {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object value;
    private Throwable error;

    public BlockingObserver(int kind) {
    }

    @Override
    public void onSubscribe(reactive.Disposable d) {
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        done.countDown();
    }

    @Override
    public void onError(Throwable e) {
        this.error = e;
        done.countDown();
    }

    @Override
    public void onComplete() {
        done.countDown();
    }

    /** Waits for the result: the value, null after an empty completion, or the error thrown unchecked. */
    public Object blockingGet() {
        try {
            done.await();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return value;
    }
}

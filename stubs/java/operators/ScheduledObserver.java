// Stand-in for the Rx-like observe-on observer (library code not available here).
package operators;

import reactive.TaskScheduler;

/** Passes on-subscribe through at once and delivers value, error and completion on scheduler. */
public final class ScheduledObserver implements reactive.MaybeObserver, reactive.Disposable {
    private final reactive.MaybeObserver downstream;
    private final TaskScheduler scheduler;
    private final reactive.DisposableSlot upstream = new reactive.DisposableSlot();

    public ScheduledObserver(reactive.MaybeObserver downstream, TaskScheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(reactive.Disposable d) {
        reactive.DisposableHelper.replace(upstream, d);
        downstream.onSubscribe(this);
    }

    @Override
    public void onSuccess(Object value) {
        deliver(() -> downstream.onSuccess(value));
    }

    @Override
    public void onError(Throwable e) {
        deliver(() -> downstream.onError(e));
    }

    @Override
    public void onComplete() {
        deliver(downstream::onComplete);
    }

    private void deliver(Runnable signal) {
        // The handle returned by scheduleDirect is not kept, so a later dispose leaves the task
        // queued and only the isDisposed check inside skips the signal.
        scheduler.scheduleDirect(() -> {
            if (!isDisposed()) {
                signal.run();
            }
        });
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}

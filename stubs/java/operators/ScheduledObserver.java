// Stand-in for the Rx-like observe-on observer (library code not available here).
package operators;

import reactive.TaskScheduler;

/** Passes on-subscribe through at once and delivers value, error and completion on scheduler. */
public final class ScheduledObserver implements v9.a_2, x9.a_2 {
    private final v9.a_2 downstream;
    private final TaskScheduler scheduler;
    private final aa.a_2 upstream = new aa.a_2();

    public ScheduledObserver(v9.a_2 downstream, TaskScheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void a(x9.a_2 d) {
        aa.b_2.d(upstream, d);
        downstream.a(this);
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
        scheduler.b(() -> {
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

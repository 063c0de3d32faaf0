// Stand-in for the Rx-like single source (library code not available here).
package reactive;

/** A source that emits one value or an error; shares the maybe's subscribe machinery. */
public abstract class Single extends Maybe {

    /** Subscribes upstream from a task on scheduler. */
    @Override
    public Single subscribeOn(Scheduler scheduler) {
        return wrap(super.subscribeOn(scheduler), null);
    }

    /** Delivers the result on scheduler. */
    public Single observeOn(TaskScheduler scheduler) {
        return wrap(this, scheduler);
    }

    private static Single wrap(Maybe source, TaskScheduler scheduler) {
        return new Single() {
            @Override
            public void subscribe(MaybeObserver observer) {
                source.subscribe(scheduler == null ? observer : new operators.ScheduledObserver(observer, scheduler));
            }
        };
    }
}

// Stand-in for the Rx-like single source (library code not available here).
package a;

/** A source that emits one value or an error; shares the maybe's subscribe machinery. */
public abstract class a_2 extends android.support.v4.media.session.a_2 {

    /** Subscribes upstream from a task on scheduler. */
    public a_2 A(v9.f_2 scheduler) {
        return wrap(z(scheduler), null);
    }

    /** Delivers the result on scheduler. */
    public a_2 w(reactive.TaskScheduler scheduler) {
        return wrap(this, scheduler);
    }

    public void y(v9.a_2 observer) {
        x(observer);
    }

    private static a_2 wrap(android.support.v4.media.session.a_2 source, reactive.TaskScheduler scheduler) {
        return new a_2() {
            @Override
            public void x(v9.a_2 observer) {
                source.x(scheduler == null ? observer : new operators.ScheduledObserver(observer, scheduler));
            }
        };
    }
}

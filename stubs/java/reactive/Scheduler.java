// Stand-in for the Rx-like scheduler base (library code not available here).
package reactive;

public abstract class Scheduler {
    /** Runs task on this scheduler's thread; disposing the result cancels it if not started. */
    public abstract Disposable scheduleDirect(Runnable task);
}

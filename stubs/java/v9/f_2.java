// Stand-in for the Rx-like scheduler base (library code not available here).
package v9;

public abstract class f_2 {
    /** Runs task on this scheduler's thread; disposing the result cancels it if not started. */
    public abstract x9.a_2 b(Runnable task);
}

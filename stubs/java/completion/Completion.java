// Stand-in for the Rx-like completable source (library code not available here).
package completion;

/** A source that only completes or fails; subscribing runs its work. */
public abstract class Completion extends reactive.Maybe {
    public void subscribe(reactive.MaybeObserver observer) {
        subscribe(observer);
    }
}

// Stand-in for the Rx-like completable source (library code not available here).
package completion;

/** A source that only completes or fails; subscribing runs its work. */
public abstract class Completion extends android.support.v4.media.session.a_2 {
    public void subscribe(v9.a_2 observer) {
        x(observer);
    }
}

// Stand-in for the Rx-like completable built from an action (library code not available here).
package actions;

/** Runs action (a Runnable) on subscribe, then completes; a throw from it is delivered as the error. */
public final class ActionCompletion extends completion.Completion {
    public final Object action;

    public ActionCompletion(int kind, Object action) {
        this.action = action;
    }

    @Override
    public void subscribe(reactive.MaybeObserver observer) {
        emit(observer, () -> {
            ((Runnable) action).run();
            return null;
        });
    }
}

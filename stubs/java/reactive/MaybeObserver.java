// Stand-in for the Rx-like observer interface (library code not available here).
package reactive;

/** One observer for maybe, single and completable sources: a(d) first, then one terminal call. */
public interface MaybeObserver {
    void onSubscribe(Disposable d);

    void onSuccess(Object value);

    void onError(Throwable e);

    void onComplete();
}

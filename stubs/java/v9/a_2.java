// Stand-in for the Rx-like observer interface (library code not available here).
package v9;

/** One observer for maybe, single and completable sources: a(d) first, then one terminal call. */
public interface a_2 {
    void a(x9.a_2 d);

    void onSuccess(Object value);

    void onError(Throwable e);

    void onComplete();
}

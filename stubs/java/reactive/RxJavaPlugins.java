// Stand-in for the Rx-like global error hook (library code not available here).
package reactive;

import android.util.Log;

public final class RxJavaPlugins {
    /** Reports an error that could not be delivered to an observer. */
    public static void onError(Throwable t) {
        Log.e("RxJavaPlugins", "undeliverable error", t);
    }
}

// Stand-in for the remote-config settings storage (library code not available here).
package v7;

import android.content.SharedPreferences;

public class n_2 {
    public final SharedPreferences a;
    public final Object b = new Object();

    public n_2(SharedPreferences a) {
        this.a = a;
    }
}

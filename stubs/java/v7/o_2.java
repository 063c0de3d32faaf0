// Stand-in for the remote-config file store (library code not available here).
package v7;

import android.content.Context;

public class o_2 {
    public final Context a;
    // The file name inside the app's files directory.
    public final String b;

    public o_2(Context a, String b) {
        this.a = a;
        this.b = b;
    }
}

// Stand-in for the appcompat AlertDialog params (library code not available here).
package i;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 {
    public final Context a;
    /** Title. */
    public CharSequence d;
    /** Items. */
    public CharSequence[] k;
    public DialogInterface.OnClickListener m;
    /** Single-choice mode. */
    public boolean o;
    /** Checked item. */
    public int p = -1;

    public b_2(Context context) {
        this.a = context;
    }
}

// Stand-in for the appcompat AlertDialog.Builder (library code not available here).
package i;

import android.app.AlertDialog;
import android.content.Context;

public class f_2 {
    public final b_2 a;

    public f_2(Context context) {
        this.a = new b_2(context);
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(a.a).setTitle(a.d);
        if (a.k != null) {
            if (a.o) builder.setSingleChoiceItems(a.k, a.p, a.m);
            else builder.setItems(a.k, a.m);
        }
        return builder.create();
    }
}

// Stand-in for library helper code with static utilities (library code not available here).
package com.google.android.gms.internal.measurement;

import android.util.Log;

public final class a4_2 {
    /** Shows a single-choice list dialog. */
    public static android.app.AlertDialog L(android.content.Context context, String title, String[] items, int checkedItem, android.content.DialogInterface.OnClickListener listener) {
        return new android.app.AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(items, checkedItem, listener).show();
    }

    /** Reports an error that could not be delivered to an observer. */
    public static void D(Throwable t) {
        Log.e("a4_2", "undeliverable error", t);
    }
}

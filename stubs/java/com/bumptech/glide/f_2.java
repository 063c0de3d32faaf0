// Stand-in for the merged library helpers: Room's blocking database call and the close-with-cause helper (library code not available here).
package com.bumptech.glide;

import persistence.BaseDatabase;
import persistence.ConnectionBlock;

public class f_2 {
    // As an instance: the emoji metadata load callback.

    public void onFailed(Throwable reason) {
    }

    public static void t(android.content.Context context, int resId) {
        android.widget.Toast.makeText(context, resId, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void u(android.content.Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Runs block on the calling thread with db's connection; writes pass inTransaction. */
    public static Object o(BaseDatabase db, boolean isReadOnly, boolean inTransaction, ConnectionBlock block) {
        return db.perform(inTransaction, block);
    }

    public static void e(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable error) {
            if (cause != null) {
                cause.addSuppressed(error);
            } else if (error instanceof RuntimeException) {
                throw (RuntimeException) error;
            } else if (error instanceof Error) {
                throw (Error) error;
            } else {
                throw new RuntimeException(error);
            }
        }
    }
}

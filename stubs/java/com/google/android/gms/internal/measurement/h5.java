// Stand-in for merged library static helpers (library code not available here).
package com.google.android.gms.internal.measurement;

public final class h5 {
    public static void V(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException(paramName);
        }
    }

    public static int w(long a, long b) {
        return Long.compare(a, b);
    }
}

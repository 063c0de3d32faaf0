// Stand-in for library helper code with static utilities (library code not available here).
package com.bumptech.glide;

public final class g_2 {
    /** Rethrows t when it is a fatal JVM error; returns for ordinary failures. */
    public static void H(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}

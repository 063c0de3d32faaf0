// Stand-in for the Rx-like fatal-error check (library code not available here).
package reactive;

public final class Exceptions {
    /** Rethrows t when it is a fatal JVM error; returns for ordinary failures. */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}

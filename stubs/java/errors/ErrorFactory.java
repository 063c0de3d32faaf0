// Stand-in for the Rx-like subscribe failure wrapper (library code not available here).
package errors;

public final class ErrorFactory {
    /** Rethrows a fatal error; otherwise returns (does not throw) an NPE with message and cause. */
    public static NullPointerException wrapFailure(Throwable error, String message, Throwable cause) {
        reactive.Exceptions.throwIfFatal(error);
        NullPointerException failure = new NullPointerException(message);
        failure.initCause(cause);
        return failure;
    }
}

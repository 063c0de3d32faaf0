// Stand-in for an animation composition load result (library code not available here).
package com.airbnb.lottie;

public class LottieResult {
    // The loaded content, or the error that stopped the load.
    public final String value;
    public final Throwable error;

    public LottieResult(String value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}

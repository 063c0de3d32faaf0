// Stand-in for the animation view (library code not available here).
package com.airbnb.lottie;

import android.content.Context;
import android.view.View;

public class LottieAnimationView extends View {
    // True when loaded compositions are cached under "asset_" + name.
    public boolean cacheComposition = true;

    public LottieAnimationView(Context context) {
        super(context);
    }
}

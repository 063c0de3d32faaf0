// Stand-in for the animation composition factory (library code not available here).
package com.airbnb.lottie;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class LottieCompositionFactory {
    // Results by cache key.
    public static final HashMap taskCache = new HashMap();

    // Reads the asset; a null cacheKey skips the cache.
    public static synchronized LottieResult fromAssetSync(Context context, String name, String cacheKey) {
        if (cacheKey != null && taskCache.containsKey(cacheKey)) {
            return (LottieResult) taskCache.get(cacheKey);
        }
        LottieResult result;
        try (InputStream in = context.getAssets().open(name)) {
            result = new LottieResult(new String(in.readAllBytes(), StandardCharsets.UTF_8), null);
        } catch (IOException e) {
            result = new LottieResult(null, e);
        }
        if (cacheKey != null) {
            taskCache.put(cacheKey, result);
        }
        return result;
    }
}

// Stand-in for the animation composition factory (library code not available here).
package y2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class m_2 {
    // Results by cache key.
    public static final HashMap a = new HashMap();

    // Reads the asset; a null cacheKey skips the cache.
    public static synchronized a0_2 b(Context context, String name, String cacheKey) {
        if (cacheKey != null && a.containsKey(cacheKey)) {
            return (a0_2) a.get(cacheKey);
        }
        a0_2 result;
        try (InputStream in = context.getAssets().open(name)) {
            result = new a0_2(new String(in.readAllBytes(), StandardCharsets.UTF_8), null);
        } catch (IOException e) {
            result = new a0_2(null, e);
        }
        if (cacheKey != null) {
            a.put(cacheKey, result);
        }
        return result;
    }
}

// Stand-in for the AndroidX ViewCompat statics (library code not available here).
package viewcompat;

import java.util.WeakHashMap;

public class ViewHelper {
    public static WeakHashMap tags = new WeakHashMap();
}

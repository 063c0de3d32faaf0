// Stand-in for the image loader's bitmap-to-drawable resource (library code not available here).
package drawable;

import android.content.res.Resources;

public class LazyDrawableResource implements engine.CachedResource {
    public final Resources resources;
    public final engine.CachedResource inner;

    public LazyDrawableResource(Resources resources, engine.CachedResource inner) {
        this.resources = resources;
        this.inner = inner;
    }
}

package androidx.media3.datasource;

import r6.y_2;

/**
 * Each get() call delegates to DataSourceBitmapLoader.b(); nothing is cached here.
 */
public final class b_2 implements y_2 {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.b();
    }
}

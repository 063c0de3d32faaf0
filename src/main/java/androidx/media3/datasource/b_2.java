/*
 * Supplier that, on each call to get, returns the result of DataSourceBitmapLoader.b().
 */
package androidx.media3.datasource;

import com.google.common.base.Supplier;

public final class b_2 implements Supplier {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.b();
    }
}

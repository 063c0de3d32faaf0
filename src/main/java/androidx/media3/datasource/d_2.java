/*
 * Guava Predicate picked by kind: 0 tests a header map entry, 1 tests a string through
 * NullFilteringHeadersMap, and any other kind tests a string through e_2.a.
 */
package androidx.media3.datasource;

import java.util.Map;

import com.google.common.base.Predicate;

public final class d_2 implements Predicate {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object value) {
        switch (kind) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.b((Map.Entry) value);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.c((String) value);
            default:
                return e_2.a((String) value);
        }
    }
}

// Stand-in for the library list-builder finisher (library code not available here).
package collect;

import java.util.List;

public final class Lists {
    public static List build(ListBuilder builder) {
        return builder;
    }
}

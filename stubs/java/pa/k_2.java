// Stand-in for a merged library helper class (library code not available here).
package pa;

import java.util.Collection;

public class k_2 {
    /** Initial capacity for a list holding one entry per item. */
    public static int L(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}

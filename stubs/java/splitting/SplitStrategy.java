// Stand-in for a text splitter strategy (library code not available here).
package splitting;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator findMatches(TextSplitter splitter, CharSequence input);
}

// Stand-in for a text splitter's piece iterator (library code not available here).
package splitting;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class SplitIterator implements Iterator {
    private final CharSequence input;
    private final char separator;
    private int start;

    public SplitIterator(SplitStrategy strategy, TextSplitter splitter, CharSequence input, int kind) {
        this.input = input;
        this.separator = splitter.separator;
    }

    @Override
    public boolean hasNext() {
        return start <= input.length();
    }

    // Yields the text between separators, empty pieces included ("a,,b" gives "a", "", "b").
    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = start;
        while (end < input.length() && input.charAt(end) != separator) {
            end++;
        }
        String piece = input.subSequence(start, end).toString();
        start = end + 1;
        return piece;
    }
}

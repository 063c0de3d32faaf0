// Stand-in for a text splitter (library code not available here).
package splitting;

public class TextSplitter {
    public final char separator;

    public TextSplitter(char separator) {
        this.separator = separator;
    }
}

// Stand-in for the appcompat search query listener (library code not available here).
package compatwidget;

public interface QueryTextListener {
    boolean submitSearch(String query);
}

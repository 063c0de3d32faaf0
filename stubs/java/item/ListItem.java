// Stand-in for the program-guide library's channel item interface (library code not available here).
package item;

public interface ListItem {
}

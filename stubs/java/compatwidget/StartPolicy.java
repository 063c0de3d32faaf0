// Stand-in for an appcompat start-policy callback (library code not available here).
package compatwidget;

public interface StartPolicy {
    boolean shouldStart();
}

// Stand-in for the leanback search bar's delayed follow-up action (library code not available here).
package runnables;

import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditorActionListener;

public class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 2:
                // After IME_ACTION_GO: submit the search bar's current query.
                ((SearchBar) ((SearchEditorActionListener) this.target).group).submitQuery();
                return;
            default:
                return;
        }
    }
}

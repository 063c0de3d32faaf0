// Stand-in for the Rx-like composite disposable (library code not available here).
package disposables;

import java.util.ArrayList;
import java.util.List;

/** Disposes its members together; a member added after that is disposed at once. */
public final class DisposableGroup implements x9.a_2 {
    private final List<x9.a_2> members = new ArrayList<>();
    private boolean disposed;

    public void add(x9.a_2 d) {
        a(d);
    }

    public void a(x9.a_2 d) {
        synchronized (this) {
            if (!disposed) {
                members.add(d);
                return;
            }
        }
        d.dispose();
    }

    @Override
    public void dispose() {
        List<x9.a_2> all;
        synchronized (this) {
            disposed = true;
            all = new ArrayList<>(members);
            members.clear();
        }
        for (x9.a_2 d : all) {
            d.dispose();
        }
    }
}

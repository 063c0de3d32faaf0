// Stand-in for the Rx-like composite disposable (library code not available here).
package disposables;

import java.util.ArrayList;
import java.util.List;

/** Disposes its members together; a member added after that is disposed at once. */
public final class DisposableGroup implements reactive.Disposable {
    private final List<reactive.Disposable> members = new ArrayList<>();
    private boolean disposed;

    public void add(reactive.Disposable d) {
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
        List<reactive.Disposable> all;
        synchronized (this) {
            disposed = true;
            all = new ArrayList<>(members);
            members.clear();
        }
        for (reactive.Disposable d : all) {
            d.dispose();
        }
    }
}

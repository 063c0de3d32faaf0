// Stand-in for the Room invalidation tracker state (library code not available here).
package persistence;

import java.util.concurrent.locks.ReentrantLock;

public final class TrackerState {
    public final ReentrantLock lock = new ReentrantLock();
    public boolean initialized;
}

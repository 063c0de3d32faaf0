// Stand-in for the Room invalidation tracker (library code not available here).
package persistence;

public final class InvalidationTracker {
    public final TriggerTracking tracking = new TriggerTracking();
    public final Object syncLock = new Object();
}

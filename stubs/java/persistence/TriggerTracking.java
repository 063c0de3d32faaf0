// Stand-in for the Room trigger-based change tracking settings (library code not available here).
package persistence;

public final class TriggerTracking {
    public final boolean useTempTable = true;
    public final TrackerState state = new TrackerState();
}

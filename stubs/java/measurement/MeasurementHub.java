// Stand-in for the analytics service hub (library code not available here).
package measurement;

/**
 * Builds logger, scheduler and prefs, marks each started at once, and checks components only by
 * that flag.
 */
public class MeasurementHub {
    public Object clock = new Object();
    public final Logger logger = new Logger(this);
    public final WorkScheduler scheduler = new WorkScheduler(this);
    public final MeasurementPrefs prefs = new MeasurementPrefs(this);
    public final HubConfig config = new HubConfig();
    public volatile boolean blocked;

    public MeasurementHub() {
        logger.started = true;
        scheduler.started = true;
        prefs.started = true;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public static void requireStarted(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!((base.HubComponent) component).started) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    public static void requireReady(Object component) {
        requireStarted(component);
    }
}

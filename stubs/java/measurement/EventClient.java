// Stand-in for the client-side analytics event logger (library code not available here).
package measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventClient {
    public MeasurementHub hub;
    // {appId, name, params} of each event logged through LogEventTask.
    public final List<Object[]> events = Collections.synchronizedList(new ArrayList<>());

    public EventClient(MeasurementHub hub) {
        this.hub = hub;
    }

    public WorkScheduler scheduler() {
        return hub.scheduler;
    }
}

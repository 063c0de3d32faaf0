// Stand-in for the service-side analytics event recorder (library code not available here).
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventRecorder extends base.HubComponent {
    // {origin, name, params, timestampMillis} of each recorded event.
    public final List<Object[]> events = Collections.synchronizedList(new ArrayList<>());

    public EventRecorder(Object service) {
        super(service);
    }

    public void recordEvent(String origin, String name, Bundle params, boolean flagA, boolean flagB, long timestampMillis) {
        events.add(new Object[]{origin, name, params, timestampMillis});
    }
}

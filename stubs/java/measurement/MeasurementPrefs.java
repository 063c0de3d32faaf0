// Stand-in for the analytics hub's stored values (library code not available here).
package measurement;

public class MeasurementPrefs extends base.HubComponent {
    public final StringPref lastUri = new StringPref();
    public final TimestampPref lastUriTime = new TimestampPref();

    public MeasurementPrefs(Object service) {
        super(service);
    }
}

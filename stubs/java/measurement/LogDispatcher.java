// Stand-in for the analytics log-level router (library code not available here).
package measurement;

public class LogDispatcher extends base.HubComponent {
    public LogDispatcher(Object service) {
        super(service);
    }
}

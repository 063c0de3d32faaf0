// Stand-in for the analytics library's hub-owned component base (library code not available here).
package base;

public abstract class HubComponent {
    public Object service;
    // Set once the owning hub has set the component up; MeasurementHub.requireStarted checks it.
    public boolean started;

    protected HubComponent(Object service) {
        this.service = service;
    }
}

// Stand-in for the date-time library's zone id (library code not available here).
package time;

public class ZoneRef {
    private final String id;

    public ZoneRef(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

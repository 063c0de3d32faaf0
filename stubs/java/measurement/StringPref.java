// Stand-in for a stored analytics string value (library code not available here).
package measurement;

public class StringPref {
    public volatile String value;

    public void save(String value) {
        this.value = value;
    }
}

// Stand-in for one analytics config flag (library code not available here).
package measurement;

public final class Flag {
    public final String name;
    public final long defaultValue;

    public Flag(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}

// Stand-in for the analytics flag table (library code not available here).
package measurement;

public final class Flags {
    // Milliseconds a saved params URI stays fresh.
    public static final Flag maxUriAge = new Flag("max_uri_age", 86400000L);
}

// Stand-in for the remote-config settings (library code not available here).
package u7;

public class g_2 {
    // Minimum fetch interval in seconds.
    public final long a;

    public g_2(long a) {
        this.a = a;
    }
}

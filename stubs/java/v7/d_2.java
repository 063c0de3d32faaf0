// Stand-in for the remote-config storage client (library code not available here).
package v7;

public class d_2 {
    public final o_2 b;

    public d_2(o_2 b) {
        this.b = b;
    }
}

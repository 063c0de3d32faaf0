// Stand-in for the remote-config instance (library code not available here).
package u7;

public class b_2 {
    public final v7.n_2 g;

    public b_2(v7.n_2 g) {
        this.g = g;
    }
}

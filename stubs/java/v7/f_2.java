// Stand-in for a remote-config value set to persist (library code not available here).
package v7;

public class f_2 {
    // Its toString() is the stored file content.
    public final Object a;

    public f_2(Object a) {
        this.a = a;
    }
}

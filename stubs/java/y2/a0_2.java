// Stand-in for an animation composition load result (library code not available here).
package y2;

public class a0_2 {
    public a0_2(String value, Throwable error) {
    }
}

// Stand-in for one day entry of the program guide (library code not available here).
package r4;

public class a_2 {
    /** The label. */
    public String a;
}

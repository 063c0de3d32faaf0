// Stand-in for the program-guide fragment (library code not available here).
package n4;

public class h_2 extends fragment.BaseFragment {
    /** The selected day index. */
    public int z0;
}

// Stand-in for the AndroidX fragment-result launch record (library code not available here).
package fragments;

public class LaunchedFragment {
    public String who;
    public int requestCode;
}

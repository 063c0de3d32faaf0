// Stand-in for a leanback interface whose methods no caller shows (library code not available here).
package androidx.leanback.widget;

public interface n0_2 {
}

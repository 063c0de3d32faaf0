// Stand-in for one day entry of the program guide (library code not available here).
package programguide;

public class GuideDay {
    public String label;
}

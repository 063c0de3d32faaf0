// Stand-in for the program-guide fragment (library code not available here).
package programguide;

public class ProgramGuideFragment extends fragment.BaseFragment {
    /** The selected day index. */
    public int selectedDayIndex;
}

// Stand-in for the AndroidX FragmentTransaction (library code not available here).
package n1;

import java.util.ArrayList;

import fragment.BaseFragment;
import fragments.FragmentController;

public class a_2 {
    public final FragmentController manager;
    private final ArrayList<Object[]> adds = new ArrayList<>();

    public a_2(FragmentController manager) {
        this.manager = manager;
    }

    /** Adds the fragment to the container when committed. */
    public void h(int containerId, BaseFragment fragment) {
        adds.add(new Object[] {containerId, fragment});
    }

    /** Commits now; the added fragments follow the host's lifecycle from here. */
    public void d(boolean allowStateLoss) {
        for (Object[] add : adds) {
            manager.add((Integer) add[0], (BaseFragment) add[1]);
        }
        adds.clear();
    }
}

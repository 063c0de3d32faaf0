// Stand-in for the AndroidX FragmentTransaction (library code not available here).
package fragments;

import java.util.ArrayList;

import fragment.BaseFragment;

public class FragmentTransaction {
    public final FragmentController manager;
    private final ArrayList<Object[]> adds = new ArrayList<>();

    public FragmentTransaction(FragmentController manager) {
        this.manager = manager;
    }

    /** Adds the fragment to the container when committed. */
    public void add(int containerId, BaseFragment fragment) {
        adds.add(new Object[] {containerId, fragment});
    }

    /** Commits now; the added fragments follow the host's lifecycle from here. */
    public void commitInternal(boolean allowStateLoss) {
        for (Object[] add : adds) {
            manager.add((Integer) add[0], (BaseFragment) add[1]);
        }
        adds.clear();
    }
}

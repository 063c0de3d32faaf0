// Stand-in for the AndroidX FragmentManager (library code not available here).
package fragments;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayDeque;
import java.util.ArrayList;

import fragment.BaseFragment;

public class FragmentController {
    public final ArrayDeque launchedFragments = new ArrayDeque();
    public final Store store = new Store();
    public final activities.BaseActivity host;
    /** The host's state: 0 destroyed, 1 created, 2 started, 3 resumed. */
    public int state;

    public FragmentController(activities.BaseActivity host) {
        this.host = host;
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public BaseFragment findFragmentById(int containerId) {
        for (int i = store.active.size() - 1; i >= 0; i--) {
            BaseFragment fragment = store.active.get(i);
            if (fragment.containerId == containerId) return fragment;
        }
        return null;
    }

    public void add(int containerId, BaseFragment fragment) {
        fragment.host = host;
        fragment.containerId = containerId;
        store.active.add(fragment);
        moveFragment(fragment, 0, state);
    }

    public void moveTo(int newState) {
        int old = state;
        state = newState;
        for (BaseFragment fragment : new ArrayList<>(store.active)) {
            moveFragment(fragment, old, newState);
        }
        if (newState == 0) store.active.clear();
    }

    private void moveFragment(BaseFragment fragment, int from, int to) {
        if (to >= 1 && fragment.viewLifecycle == null) {
            ViewGroup container = host.findViewById(fragment.containerId);
            fragment.viewLifecycle = new LifecycleRegistry();
            View view = fragment.onCreateView(host.getLayoutInflater(), container);
            fragment.view = view;
            if (view != null) {
                if (container != null) container.addView(view);
                fragment.onViewCreated(view, null);
            }
        }
        if (fragment.viewLifecycle == null) return;
        if (from == 3 && to < 3) fragment.onPause();
        fragment.viewLifecycle.setState(to);
        if (to == 3 && from < 3) fragment.onResume();
        // Moving to 0 only calls onDestroy and clears the ViewModelStore. Unlike AndroidX, no
        // onStop or onDestroyView runs and the view stays in its container. A move between states
        // 1 and 2 calls no start or stop callback either.
        if (to == 0) {
            fragment.onDestroy();
            fragment.viewModelStore.clear();
        }
    }

    public static class Store {
        public final ArrayList<BaseFragment> active = new ArrayList<>();

        public BaseFragment findActiveFragment(String who) {
            for (BaseFragment fragment : active) {
                if (fragment.who.equals(who)) return fragment;
            }
            return null;
        }
    }
}

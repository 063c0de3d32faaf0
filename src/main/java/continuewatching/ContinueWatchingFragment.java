/*
 * The mobile variant of the history grid: a false tvLayout selects fragment_grid_mobile.
 */
package continuewatching;

public class ContinueWatchingFragment extends ContinueWatchingFragmentBase {
    @Override
    public final boolean tvLayout() {
        return false;
    }
}

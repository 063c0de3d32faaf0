/*
 * The TV variant of the history grid: a true tvLayout selects fragment_grid_tv.
 */
package continuewatching;

public class TvContinueWatchingFragment extends ContinueWatchingFragmentBase {
    @Override
    public final boolean tvLayout() {
        return true;
    }
}

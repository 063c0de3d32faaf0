/*
 * Picks the mobile grid layout for the shared favourites screen.
 */
package favourites;

public class FavouriteFragment extends FavouriteFragmentBase {
    @Override
    public final boolean tvLayout() {
        return false;
    }
}

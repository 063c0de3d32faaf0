/*
 * Picks the TV grid layout for the shared favourites screen.
 */
package favourites;

public class TvFavouriteFragment extends FavouriteFragmentBase {
    @Override
    public final boolean tvLayout() {
        return true;
    }
}

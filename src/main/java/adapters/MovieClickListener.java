package adapters;

import android.view.View;

public interface MovieClickListener {
    void onMovieItemClick(int position, View view);

    /** A menu row was picked. */
    default void onItemSelected(int position) {
    }
}

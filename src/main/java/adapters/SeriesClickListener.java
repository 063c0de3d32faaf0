/*
 * Receives the adapter position and view of a tapped series poster card.
 */
package adapters;

import android.view.View;

public interface SeriesClickListener {
    void onSeriesItemClick(int position, View view);
}

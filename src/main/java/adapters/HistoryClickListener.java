/*
 * Receives the adapter position and view of a tapped or long-pressed poster card.
 */
package adapters;

import android.view.View;

public interface HistoryClickListener {
    void onHistoryItemClick(int position, View view);
}

/*
 * Looks up the favourites screen's toolbar in an inflated root view, once.
 */
package databinding;

import android.view.View;
import android.widget.Toolbar;

import com.britetro.maxshowtv.R;

public class ActivityFavouriteBinding {
    public final Toolbar toolbar;

    public ActivityFavouriteBinding(View root) {
        toolbar = root.findViewById(R.id.toolbar);
    }
}

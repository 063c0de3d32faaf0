/*
 * Looks up the continue-watching screen's toolbar in an inflated root view, once, at construction.
 */
package databinding;

import android.view.View;
import android.widget.Toolbar;

import com.britetro.maxshowtv.R;

public class ActivityContinueWatchingBinding {
    public final Toolbar toolbar;

    public ActivityContinueWatchingBinding(View root) {
        toolbar = root.findViewById(R.id.toolbar);
    }
}

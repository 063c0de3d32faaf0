/*
 * Looks up the home screen's toolbar in an inflated root view, once.
 */
package databinding;

import android.view.View;
import android.widget.Toolbar;

import com.britetro.maxshowtv.R;

public class ActivityHomeBinding {
    public final Toolbar toolbar;

    public ActivityHomeBinding(View root) {
        toolbar = root.findViewById(R.id.toolbar);
    }
}

// Stand-in for the AndroidX OnApplyWindowInsetsListener (library code not available here).
package viewcompat;

import android.view.View;

public interface InsetsListener {
    Insets onApplyWindowInsets(View v, Insets insets);
}

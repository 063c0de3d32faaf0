// Stand-in for the CoordinatorLayout child layout params (library code not available here).
package coordinator;

import android.widget.FrameLayout;

public class ChildParams extends FrameLayout.LayoutParams {
    public Object behavior;

    public ChildParams(int width, int height) {
        super(width, height);
    }
}

// Stand-in for the AndroidX DialogFragment (library code not available here).
package fragments;

import android.app.Dialog;

public class BaseDialogFragment extends fragment.BaseFragment {
    public boolean showsDialog = true;
    public Dialog dialog;
}

// Stand-in for the text-field end-icon submit helper (library code not available here).
package textinput;

import android.widget.TextView;

public class SubmitHandler {
    public final TextView field;
    public final TextView.OnEditorActionListener listener;

    public SubmitHandler(TextView field, TextView.OnEditorActionListener listener) {
        this.field = field;
        this.listener = listener;
    }

    // Submits the field as the keyboard's GO action would.
    public void submit() {
        listener.onEditorAction(field, 2, null);
    }
}

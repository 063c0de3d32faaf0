// Stand-in for the text-field clear-text end-icon helper (library code not available here).
package textinput;

import android.view.View;
import android.widget.EditText;

public class InputController {
    public EditText input;
    public View endIcon;

    public InputController(EditText input, View endIcon) {
        this.input = input;
        this.endIcon = endIcon;
    }

    // The clear icon shows only while the field holds text.
    public void refresh() {
        if (endIcon != null) {
            endIcon.setVisibility(input != null && input.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}

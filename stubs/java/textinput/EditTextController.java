// Stand-in for the edit-text helper kept by an emoji-aware text role (library code not available here).
package textinput;

import android.widget.EditText;

public class EditTextController {
    public EditTextController(EditText editText) {
    }
}

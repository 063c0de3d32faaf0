// Stand-in for the show/hide-password end-icon helper (library code not available here).
package textinput;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

public class PasswordController {
    public EditText field;
    public ImageView endIcon;

    public PasswordController(EditText field, ImageView endIcon) {
        this.field = field;
        this.endIcon = endIcon;
    }

    // The eye icon is "activated" while the password is shown in plain text.
    public void refresh() {
        if (endIcon != null && field != null) {
            endIcon.setActivated(!(field.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}

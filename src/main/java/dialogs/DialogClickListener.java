package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog button listener. Every kind in use (5 update, 12 movie password, 17 series password) is
 * a cancel button, which closes the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

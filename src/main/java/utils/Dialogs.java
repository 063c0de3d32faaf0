/*
 * Builds and shows a titled AlertDialog with a single-choice list in one call and returns the
 * shown dialog; listener receives each tap on an item.
 */
package utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class Dialogs {
    /** Shows a single-choice list dialog. */
    public static AlertDialog showSingleChoice(Context context, String title, String[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(items, checkedItem, listener).show();
    }
}

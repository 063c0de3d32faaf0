// Stand-in for the appcompat AlertDialog.Builder (library code not available here).
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            this.P = new AlertController.AlertParams(context);
        }

        /**
         * Returns android.app.AlertDialog, whereas appcompat's create returns its own AlertDialog.
         */
        public android.app.AlertDialog create() {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(P.mContext).setTitle(P.mTitle);
            if (P.mItems != null) {
                if (P.mIsSingleChoice) builder.setSingleChoiceItems(P.mItems, P.mCheckedItem, P.mOnClickListener);
                else builder.setItems(P.mItems, P.mOnClickListener);
            }
            return builder.create();
        }
    }
}

// Stand-in for the program-guide day picker's click listener (library code not available here).
package n4;

import android.content.DialogInterface;
import android.view.View;

import java.util.List;

public class b_2 implements DialogInterface.OnClickListener {
    public final h_2 guide;

    public b_2(h_2 guide, View forView, List days) {
        this.guide = guide;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        guide.z0 = which;
        dialog.dismiss();
    }
}

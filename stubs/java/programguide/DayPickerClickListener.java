// Stand-in for the program-guide day picker's click listener (library code not available here).
package programguide;

import android.content.DialogInterface;
import android.view.View;

import java.util.List;

public class DayPickerClickListener implements DialogInterface.OnClickListener {
    public final ProgramGuideFragment guide;

    public DayPickerClickListener(ProgramGuideFragment guide, View forView, List days) {
        this.guide = guide;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        guide.selectedDayIndex = which;
        dialog.dismiss();
    }
}

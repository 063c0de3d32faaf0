package androidx.media3.exoplayer.source;

import android.content.DialogInterface;

import seriesdetails.SeriesDetailsFragment;

/**
 * Merged listener; kind picks the job. 5: the season picker, whose choice shows that season of the
 * series details screen.
 */
public final class k_2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object a;

    public k_2(Object a, Object b, Object c, int kind) {
        this.kind = kind;
        this.a = a;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 5:
                ((SeriesDetailsFragment) this.a).showSeason(which);
                dialog.dismiss();
                break;
        }
    }
}

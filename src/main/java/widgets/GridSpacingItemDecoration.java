/*
 * Gives each grid cell offsets so that spanCount columns get spacingPx gaps at the outer edges and
 * between cells; only the first row gets top space.
 */
package widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps around the cells of a spanCount-column grid.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacingPx;

    public GridSpacingItemDecoration(int spanCount, int spacingPx) {
        this.spanCount = spanCount;
        this.spacingPx = spacingPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // The shares of neighbouring cells sum to spacingPx: with 3 columns and 30 px, column 0
        // gets 30 left and 10 right, and column 1 gets 20 and 20.
        outRect.left = spacingPx - column * spacingPx / spanCount;
        outRect.right = (column + 1) * spacingPx / spanCount;
        outRect.top = position < spanCount ? spacingPx : 0;
        outRect.bottom = spacingPx;
    }
}

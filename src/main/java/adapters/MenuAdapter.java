/*
 * Renders the sidebar menu in a RecyclerView: each row is inflated from the caller's layoutId and
 * its nav_icon and nav_title views are filled from the MenuItem at that position. The caller must
 * set context, layoutId and listener before the first row is created, because row creation reads
 * all three.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The home sidebar: one layoutId row per item; a click reports its position to onItemSelected.
 */
public class MenuAdapter extends RecyclerView.Adapter {
    public Context context;
    public MovieClickListener listener;
    public int layoutId;
    public List<MenuItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the row.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // The position is read at click time rather than when the row is created, so a recycled
        // holder reports its current row; the value is RecyclerView.NO_POSITION (-1) while an
        // update is pending.
        view.setOnClickListener(v -> listener.onItemSelected(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItem item = items.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.nav_icon)).setImageResource(item.iconResId);
        ((TextView) holder.itemView.findViewById(R.id.nav_title)).setText(item.title);
    }
}

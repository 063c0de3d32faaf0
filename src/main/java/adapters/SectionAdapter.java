/*
 * Serves two kinds of RecyclerView content. Kind 0, built by the three-argument constructor,
 * always has exactly one item: a vertical LinearLayout, created in code, with a header in the
 * primary colour above a horizontal RecyclerView that shows the inner adapter. Any other kind,
 * built by the one-argument constructor, shows items as Trend poster cards and needs context
 * assigned before its cards are created. A click on a card starts an info screen and passes it the
 * trend's id under the extra "id".
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.Trend;
import com.britetro.maxshowtv.ui.movie_info.MovieInfoActivity;
import com.britetro.maxshowtv.ui.series_info.SeriesInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0: one titled home row showing the inner adapter in a horizontal list. Kind 2: the trends
 * cards; a click opens the trend's info screen.
 */
public class SectionAdapter extends RecyclerView.Adapter {
    public final int kind;
    public Context context;
    public String title;
    public RecyclerView.Adapter inner;
    public MovieClickListener listener;
    public List items = new ArrayList();

    public SectionAdapter(Context context, String title, RecyclerView.Adapter inner) {
        this.kind = 0;
        this.context = context;
        this.title = title;
        this.inner = inner;
    }

    public SectionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        // Kind 0 always reports one row whatever items holds, because the whole horizontal list
        // lives inside that single row.
        return kind == 0 ? 1 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0: {
                // Child order matters: onBindViewHolder reads the header at index 0 and the list
                // at index 1.
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                TextView header = new TextView(context);
                header.setTextColor(context.getColor(R.color.colorPrimary));
                row.addView(header);
                RecyclerView list = new RecyclerView(context);
                list.setLayoutManager(new LinearLayoutManager(0));
                row.addView(list);
                return new RecyclerView.ViewHolder(row) {
                };
            }
            default: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_poster, parent, false);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
                };
                view.setOnClickListener(v -> {
                    // The trend is looked up at click time, so a recycled card opens whatever
                    // trend it currently shows.
                    Trend trend = (Trend) items.get(holder.getAdapterPosition());
                    // Only the exact string "series" opens SeriesInfoActivity; a null or any other
                    // type opens MovieInfoActivity.
                    Intent intent = new Intent(context, "series".equals(trend.type) ? SeriesInfoActivity.class : MovieInfoActivity.class);
                    intent.putExtra("id", trend.id);
                    context.startActivity(intent);
                });
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0: {
                LinearLayout row = (LinearLayout) holder.itemView;
                ((TextView) row.getChildAt(0)).setText(title);
                RecyclerView list = (RecyclerView) row.getChildAt(1);
                // The inner adapter is set only when it differs, so rebinding the row does not
                // make the inner list drop and recreate its views.
                if (list.getAdapter() != inner) {
                    list.setAdapter(inner);
                }
                break;
            }
            default:
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(((Trend) items.get(position)).title);
                break;
        }
    }
}

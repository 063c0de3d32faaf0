/*
 * Shows movie, series or watch-history items as poster cards, each inflated from item_poster with
 * only its title filled in. The public constructor that is called fixes kind, and each card's
 * click handler casts listener back to the matching interface and passes it the card's current
 * position. Long presses go to the optional longClickListener instead, which is assigned after
 * construction. The caller fills or replaces items; binding picks each title by the item's class,
 * not by kind.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.Movie;
import com.britetro.maxshowtv.data.model.Series;
import com.britetro.maxshowtv.data.model.WatchHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Poster cards of Movie, Series or WatchHistory items. The constructor's listener picks the kind
 * (0 movie, 1 series, 2 history listener) that a click is reported to.
 */
public class MovieAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Object listener;
    /**
     * Set only by the private constructor from the listener's static type, so it always matches
     * the cast the click switch makes.
     */
    public final int kind;
    public List items = new ArrayList();
    /** Gets long presses when set (continue watching uses it to offer a delete). */
    public HistoryClickListener longClickListener;

    public MovieAdapter(Context context, MovieClickListener listener) {
        this(context, listener, 0);
    }

    public MovieAdapter(Context context, SeriesClickListener listener) {
        this(context, listener, 1);
    }

    public MovieAdapter(Context context, HistoryClickListener listener) {
        this(context, listener, 2);
    }

    /**
     * Every public constructor funnels here, so listener and kind are always assigned together.
     */
    private MovieAdapter(Context context, Object listener, int kind) {
        this.context = context;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_poster, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // The listener is cast inside the lambda, on each click, and the position is read at click
        // time so a recycled card reports its current row.
        view.setOnClickListener(v -> {
            switch (kind) {
                case 0:
                    ((MovieClickListener) listener).onMovieItemClick(holder.getAdapterPosition(), v);
                    break;
                case 1:
                    ((SeriesClickListener) listener).onSeriesItemClick(holder.getAdapterPosition(), v);
                    break;
                default:
                    ((HistoryClickListener) listener).onHistoryItemClick(holder.getAdapterPosition(), v);
                    break;
            }
        });
        // With no long-press listener the press is reported as not consumed; returning true marks
        // it as handled.
        view.setOnLongClickListener(v -> {
            if (longClickListener == null) {
                return false;
            }
            longClickListener.onHistoryItemClick(holder.getAdapterPosition(), v);
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Lists may mix models (favourites hold movies and series), so the item's class decides.
        Object item = items.get(position);
        // Anything that is neither a Movie nor a Series is cast to WatchHistory, so an item of any
        // other type throws ClassCastException here.
        String title = item instanceof Movie ? ((Movie) item).title
                : item instanceof Series ? ((Series) item).title : ((WatchHistory) item).title;
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(title);
    }
}

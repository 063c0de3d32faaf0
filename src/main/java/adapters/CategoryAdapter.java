/*
 * Supplies a ListView with category rows whose model type depends on kind: live categories for 1,
 * series categories for 4, and movie categories for any other value. The caller sets context and
 * fills items before the list is drawn. getView reads each row's name and lock flag from the
 * matching model and renders them into a one-line TextView, reusing a recycled row when one is
 * given. getCategory and getSeriesCategory cast without checking kind, so each must only be called
 * on an adapter of the matching kind.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britetro.maxshowtv.data.model.LiveCategory;
import com.britetro.maxshowtv.data.model.MovieCategory;
import com.britetro.maxshowtv.data.model.SeriesCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Category list rows. kind 1 (KIND_LIVE) holds LiveCategory items, 3 MovieCategory, 4
 * SeriesCategory. A locked category shows a lock before its name.
 */
public class CategoryAdapter extends BaseAdapter {
    public static final int KIND_LIVE = 1;
    public final int kind;
    public Context context;
    /**
     * A raw list whose elements must all be the model type that kind selects, because every read
     * casts.
     */
    public List items = new ArrayList();

    public CategoryAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /** The live category at the position; null on the other kinds. */
    @Override
    public LiveCategory getItem(int position) {
        return kind == KIND_LIVE ? (LiveCategory) items.get(position) : null;
    }

    /**
     * Throws ClassCastException on a live or series adapter, since the element is cast without a
     * kind check.
     */
    public MovieCategory getCategory(int position) {
        return (MovieCategory) items.get(position);
    }

    public SeriesCategory getSeriesCategory(int position) {
        return (SeriesCategory) items.get(position);
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it reach the rows
     * once the list is redrawn.
     */
    public List getCategories() {
        return items;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow the order of items rather than the
        // categories themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row can be cast straight to TextView because every row is inflated from
        // simple_list_item_1, whose root is a TextView.
        TextView view = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        String name;
        Boolean locked;
        switch (kind) {
            case 1: {
                LiveCategory category = (LiveCategory) items.get(position);
                name = category.categoryName;
                locked = category.isLocked;
                break;
            }
            case 4: {
                SeriesCategory category = (SeriesCategory) items.get(position);
                name = category.catName;
                locked = category.isLocked;
                break;
            }
            // Kind 3 and any other kind besides 1 and 4 land here and are read as MovieCategory.
            default: {
                MovieCategory category = (MovieCategory) items.get(position);
                name = category.catName;
                locked = category.isLocked;
                break;
            }
        }
        // locked is a Boolean that may be null, and Boolean.TRUE.equals treats null as unlocked,
        // so only an explicit true adds the lock prefix and a space before the name.
        view.setText(Boolean.TRUE.equals(locked) ? "\uD83D\uDD12 " + name : name);
        return view;
    }
}

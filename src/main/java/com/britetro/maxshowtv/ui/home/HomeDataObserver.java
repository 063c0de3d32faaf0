/*
 * Feeds one list LiveData into one row of a home fragment. The kind picks the adapter, the section
 * title and the header field. Each update replaces the adapter's items, creates the header once or
 * drops it when the list is empty, then asks the fragment to rebuild its headers.
 */
package com.britetro.maxshowtv.ui.home;

import androidx.lifecycle.Observer;

import com.britetro.maxshowtv.R;

import java.util.List;

import adapters.SectionAdapter;

/**
 * Observes the home lists; the kind selects which row of the fragment is updated.
 */
public final class HomeDataObserver implements Observer {
    /**
     * 0 latest movies, 1 trends, 2 latest series, any other value continue watching.
     */
    public final int kind;
    public final HomeFragmentBase fragment;

    public HomeDataObserver(HomeFragmentBase fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        // Kinds 1 and default check for null before size(); kinds 0 and 2 expect a non-null list.
        List list = (List) data;
        switch (kind) {
            // Latest movies go into movieAdapter, and their header is kept in the liveHeader
            // field.
            case 0:
                if (list.size() > 0) {
                    fragment.movieAdapter.items = list;
                    fragment.movieAdapter.notifyDataSetChanged();
                    // The header wraps the adapter itself, so later updates only swap the items
                    // and the existing header is reused; an empty list leaves updateHeaders with a
                    // null header.
                    if (fragment.liveHeader == null) {
                        fragment.liveHeader = new SectionAdapter(fragment.requireContext(), fragment.getString(R.string.latest_movies), fragment.movieAdapter);
                    }
                } else {
                    fragment.liveHeader = null;
                }
                fragment.updateHeaders();
                break;
            case 1:
                if (list != null && list.size() > 0) {
                    fragment.sectionAdapter.items = list;
                    fragment.sectionAdapter.notifyDataSetChanged();
                    if (fragment.seriesHeader == null) {
                        fragment.seriesHeader = new SectionAdapter(fragment.requireContext(), fragment.getString(R.string.trends), fragment.sectionAdapter);
                    }
                } else {
                    fragment.seriesHeader = null;
                }
                fragment.updateHeaders();
                break;
            // Latest series use seriesAdapter with the moviesHeader field.
            case 2:
                if (list.size() > 0) {
                    fragment.seriesAdapter.items = list;
                    fragment.seriesAdapter.notifyDataSetChanged();
                    if (fragment.moviesHeader == null) {
                        fragment.moviesHeader = new SectionAdapter(fragment.requireContext(), fragment.getString(R.string.latest_series), fragment.seriesAdapter);
                    }
                } else {
                    fragment.moviesHeader = null;
                }
                fragment.updateHeaders();
                break;
            // Continue watching uses historyAdapter with the favouritesHeader field.
            default:
                if (list != null && list.size() > 0) {
                    fragment.historyAdapter.items = list;
                    fragment.historyAdapter.notifyDataSetChanged();
                    if (fragment.favouritesHeader == null) {
                        fragment.favouritesHeader = new SectionAdapter(fragment.requireContext(), fragment.getString(R.string.continue_watching), fragment.historyAdapter);
                    }
                } else {
                    fragment.favouritesHeader = null;
                }
                fragment.updateHeaders();
                break;

        }
    }
}

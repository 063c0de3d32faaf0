/*
 * TV variant of the home screen. It inflates the TV layout and uses leanback VerticalGridViews for
 * the content and the sidebar, each set to one column so it acts as a vertical list. The base
 * class receives both through the getters, so the sidebar menu is built here too.
 */
package com.britetro.maxshowtv.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.maxshowtv.R;

public class TvHomeFragment extends HomeFragmentBase {
    public VerticalGridView contentGrid;
    public VerticalGridView navGrid;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home_tv, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.contentGrid = view.findViewById(R.id.list_view);
        this.contentGrid.setNumColumns(1);
        this.navGrid = view.findViewById(R.id.nav_list);
        this.navGrid.setNumColumns(1);
        // Runs last because the base onViewCreated reads contentGrid and navGrid through the getters.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final RecyclerView getContentList() {
        return this.contentGrid;
    }

    @Override
    public final RecyclerView getSidebarList() {
        return this.navGrid;
    }
}

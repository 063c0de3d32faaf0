/*
 * Phone variant of the home screen. It inflates the phone layout and gives the base class two
 * RecyclerViews with LinearLayoutManagers, one for content rows and one for the sidebar. Because
 * getSidebarList returns a list, the base class builds the sidebar menu and menuItems gets set.
 */
package com.britetro.maxshowtv.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.maxshowtv.R;

public class MobileHomeFragment extends HomeFragmentBase {
    public RecyclerView contentList;
    public RecyclerView navList;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home_mobile, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both lists are looked up before super.onViewCreated, which calls getContentList and getSidebarList
        // and would otherwise get null.
        this.contentList = view.findViewById(R.id.list_view);
        requireContext();
        // Both lists get their layout managers here, because the base class only sets adapters on
        // them.
        this.contentList.setLayoutManager(new LinearLayoutManager(1));
        this.navList = view.findViewById(R.id.nav_list);
        requireContext();
        this.navList.setLayoutManager(new LinearLayoutManager(1));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final RecyclerView getContentList() {
        return this.contentList;
    }

    @Override
    public final RecyclerView getSidebarList() {
        return this.navList;
    }
}

/*
 * Adapter for the channel list: the owner replaces the public items list and then calls
 * notifyDataSetChanged, and each row is drawn from the list entry at its position.
 */
package com.britetro.maxshowtv.ui.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.LiveStream;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel rows of the open category: the 1-based number and the channel name.
 */
public class ChannelAdapter extends BaseAdapter {
    public List<LiveStream> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LiveStream getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as is and only its two texts are overwritten; the number shown
        // is position + 1, so row 0 reads "1".
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_number)).setText(String.valueOf(position + 1));
        ((TextView) view.findViewById(R.id.tv_name)).setText(items.get(position).streamDisplayName);
        return view;
    }
}

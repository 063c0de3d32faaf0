/*
 * Drives the live-TV screen from LiveViewModel's LiveData: categories arrive through
 * showCategories and channels through showChannels. A category pick flows openCategory, then
 * showCategory, then selectCategory, which reads Favourites or History from the database or asks
 * the view model for that category's streams. Playback goes through playChannel, which updates the
 * player, the checked row, the info bar and the History record. currentProgram matches the playing
 * channel's EPG to the clock. Locked categories need the password first, and the long-press Move
 * option starts move mode, which exitMoveMode later saves or discards.
 */
package com.britetro.maxshowtv.ui.live;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.MultiRoleDelegate;
import androidx.media3.ui.PlayerView;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.ItemSettings;
import com.britetro.maxshowtv.data.model.LiveCategory;
import com.britetro.maxshowtv.data.model.LiveStream;
import com.britetro.maxshowtv.data.model.epg.EpgProgram;
import com.britetro.maxshowtv.ui.home.ActionClickListener;
import com.britetro.maxshowtv.ui.movies.MoviesViewModel;
import com.britetro.maxshowtv.utils.NativeConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapters.CategoryAdapter;
import app.vpnsettings.ClickDispatcher;
import fragment.BaseFragment;
import player.PlayerController;
import rx.SchedulerProvider;
import shared.Holder;

/**
 * The live-TV screen: category list, channel list and player. Rows 0 and 1 of the category list
 * are Favourites ("-1") and History ("-2"); the server's categories follow. LiveActivity routes
 * keys, touches and back presses here.
 */
public abstract class LiveFragment extends BaseFragment implements PlayerView.ControllerVisibilityListener {
    /**
     * Item-settings group under which the lock and custom-order rows of live categories are stored
     * and read.
     */
    static final String GROUP = "item_group_live_category";

    // Labels of the category long-press options: lock, move.
    public static String[] names = new String[0];

    public LiveViewModel viewModel;
    public CategoryAdapter categoryAdapter;
    public ListView categoryListView;
    public ChannelAdapter channelAdapter;
    public ListView channelListView;
    /**
     * Row of the category last opened through showCategory; selectCategory copies it into
     * selectedCategory.
     */
    public int categoryPosition;
    public int selectedCategory;
    /**
     * Index in channelAdapter.items of the channel last played; showChannels resets it and
     * playChannel sets it.
     */
    public int channelPosition;
    /**
     * Digits typed so far for a direct channel jump; LiveFragmentAction kind 1 parses them as a
     * 1-based number and then clears this text.
     */
    public String channelNumber = "";
    public TextView channelNumberView;
    /**
     * One-second ticks the number timer has counted; the timer fires on the third.
     */
    public int numberInputCounter;
    /**
     * The current number timer; an older timer that finds it has been replaced stops without
     * acting.
     */
    public Runnable numberInputRunnable;
    public GestureDetector gestureDetector;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by the Move option; movePosition is then the row being moved, which is always above 1
     * because the special rows cannot be moved.
     */
    public boolean isMoveMode;
    public int movePosition;
    public boolean isControllerVisible;
    public View overlayView;
    public PlayerView playerView;
    public View playerFrame;
    public View infoPanel;
    public View infoBar;
    public View searchLayout;
    /**
     * -1 until the search button is pressed, which sets it to 0.
     */
    public int searchIndex = -1;
    public SearchView searchView;
    public TextView channelNameView;
    public TextView nowPlayingView;
    public TextView epgTitleView;
    public TextView epgDescView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_live, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a LiveActivity; the fragment uses that activity's view model instead of
        // creating its own.
        viewModel = ((LiveActivity) requireActivity()).viewModel;
        // Filled here because getString needs an attached fragment; the array is static, so every
        // instance shares the labels last set.
        names = new String[] {getString(R.string.lock_category), getString(R.string.move_category)};
        categoryListView = view.findViewById(R.id.category_list);
        channelListView = view.findViewById(R.id.channel_list);
        channelNumberView = view.findViewById(R.id.channel_number);
        playerFrame = view.findViewById(R.id.player_frame);
        playerView = view.findViewById(R.id.player_view);
        infoBar = view.findViewById(R.id.info_bar);
        infoPanel = view.findViewById(R.id.info_panel);
        searchLayout = view.findViewById(R.id.search_layout);
        searchView = view.findViewById(R.id.search_view);
        channelNameView = view.findViewById(R.id.tv_channel_name);
        nowPlayingView = view.findViewById(R.id.tv_now_playing);
        epgTitleView = view.findViewById(R.id.tv_epg_title);
        epgDescView = view.findViewById(R.id.tv_epg_desc);

        categoryAdapter = new CategoryAdapter(CategoryAdapter.KIND_LIVE);
        categoryAdapter.context = requireContext();
        categoryListView.setAdapter(categoryAdapter);
        categoryListView.setOnItemClickListener((parent, v, position, id) -> openCategory(position));
        categoryListView.setOnItemLongClickListener((parent, v, position, id) -> {
            showCategoryOptions(position);
            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            return true;
        });
        channelAdapter = new ChannelAdapter();
        channelListView.setAdapter(channelAdapter);
        channelListView.setOnItemClickListener((parent, v, position, id) -> chooseChannel(position));

        playerView.setControllerVisibilityListener(this);
        // The resize button's dispatcher reaches the player controller through this holder.
        Holder holder = new Holder();
        holder.value = new PlayerController(playerView);
        view.findViewById(R.id.btn_resize).setOnClickListener(new ClickDispatcher(2, holder));
        searchView.setOnQueryTextListener(new MultiRoleDelegate(0, this));
        view.findViewById(R.id.btn_search).setOnClickListener(v -> {
            searchLayout.setVisibility(View.VISIBLE);
            searchIndex = 0;
            searchView.requestFocus();
        });

        viewModel.categoryStreams.observe(getViewLifecycleOwner(), value -> showCategories((List<LiveCategory>) value));
        viewModel.liveStreams.observe(getViewLifecycleOwner(), value -> showChannels((List<LiveStream>) value));
        // The EPG refreshes the info bar once it is grouped.
        viewModel.loading.observe(getViewLifecycleOwner(), value -> showProgram());
        new Thread(new LiveDataLoadTask(viewModel, 2)).start();
    }

    // The special rows first, then the categories in their saved order (unordered ones last).
    void showCategories(List<LiveCategory> list) {
        Map<String, Integer> order = new HashMap<>();
        // Collects this group's custom-order rows into a map from id to position; a later row for
        // the same id overwrites an earlier one.
        for (Object row : (List) MoviesViewModel.get(viewModel.dataManager.database.getAllItemSettings())) {
            ItemSettings setting = (ItemSettings) row;
            if (GROUP.equals(setting.itemGroup) && "item_type_custom_order".equals(setting.itemType)) {
                order.put(setting.itemId, Integer.valueOf(setting.itemValue));
            }
        }
        // Sorts a copy, so the list held by the LiveData keeps its server order. List.sort is
        // stable, so categories with no saved order (MAX_VALUE) stay in server order at the end.
        // Example: saved orders b=1 and a=2, with c unset, give b, a, c.
        List<LiveCategory> sorted = new ArrayList<>(list);
        sorted.sort((a, b) -> Integer.compare(order.getOrDefault(a.getId(), Integer.MAX_VALUE), order.getOrDefault(b.getId(), Integer.MAX_VALUE)));
        // The stored locks, as openCategory reads them, so the rows rebuilt here show their mark.
        for (LiveCategory category : sorted) {
            if (Boolean.TRUE.equals(viewModel.dataManager.database.matchesItemSettings(category.getId(), GROUP, "item_type_lock"))) {
                category.setLocked(Boolean.TRUE);
            }
        }
        // Rows 0 and 1 are always the Favourites and History placeholders; showCategoryOptions
        // relies on their positions and exitMoveMode on their ids.
        List<Object> items = new ArrayList<>();
        items.add(specialCategory("-1", R.string.favourites));
        items.add(specialCategory("-2", R.string.history));
        items.addAll(sorted);
        categoryAdapter.items = items;
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a placeholder category holding only the pseudo-id and a localized name;
     * selectCategory recognises these ids.
     */
    LiveCategory specialCategory(String id, int name) {
        LiveCategory category = new LiveCategory();
        category.id = id;
        category.categoryName = getString(name);
        return category;
    }

    void showChannels(List<LiveStream> list) {
        channelAdapter.items = list;
        channelAdapter.notifyDataSetChanged();
        // Keep the playing channel's row when the new list has it; otherwise start at the top.
        channelPosition = 0;
        // Scans the whole list; if the playing URL appears more than once, the last match becomes
        // channelPosition.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).streamUrl != null && list.get(i).streamUrl.equals(playerView.streamUrl)) {
                channelPosition = i;
                channelListView.setItemChecked(i, true);
            }
        }
        // When nothing has played yet (no stream URL), the first non-empty list starts its first
        // channel automatically.
        if (playerView.streamUrl == null && !list.isEmpty()) {
            playChannel(0);
        }
    }

    /**
     * Search counts as open while its layout is visible, which the search button turns on.
     */
    public boolean isSearching() {
        return searchLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Asks for the password when either the row's own flag or the stored lock setting marks the
     * category locked; the database check also catches locks stored after the rows were built.
     */
    public void openCategory(int position) {
        LiveCategory category = categoryAdapter.getItem(position);
        if (Boolean.TRUE.equals(category.isLocked)
                || Boolean.TRUE.equals(viewModel.dataManager.database.matchesItemSettings(category.getId(), GROUP, "item_type_lock"))) {
            askPassword(position);
        } else {
            showCategory(position);
        }
    }

    void showCategory(int position) {
        categoryPosition = position;
        categoryListView.setItemChecked(position, true);
        selectCategory(categoryAdapter.getItem(position).getId());
    }

    /**
     * The category opens only when isPasswordCorrect accepts the entry; a wrong entry clears the
     * field and leaves the dialog open for another try.
     */
    void askPassword(int position) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText input = view.findViewById(R.id.password);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(view).create();
        view.findViewById(R.id.enter_password).setOnClickListener(v -> {
            if (MoviesViewModel.isPasswordCorrect(input.getText().toString())) {
                dialog.dismiss();
                showCategory(position);
            } else {
                utils.Toasts.show(requireContext(), R.string.wrong_password);
                input.setText("");
            }
        });
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    void showCategoryOptions(int position) {
        LiveCategory category = categoryAdapter.getItem(position);
        new AlertDialog.Builder(requireContext()).setItems(names, (d, which) -> {
            // Option 0 (Lock) asks for confirmation; its yes button hands the dialog and the
            // category to ActionClickListener with kind 1.
            if (which == 0) {
                View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_message, null);
                ((TextView) view.findViewById(R.id.dialog_title)).setText(R.string.lock_category);
                ((TextView) view.findViewById(R.id.dialog_text)).setText(R.string.lock_category_message);
                AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(view).create();
                view.findViewById(R.id.yes_button).setOnClickListener(new ActionClickListener(this, dialog, category, 1));
                view.findViewById(R.id.cancel_button).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            } else if (position > 1) {
                // The two special rows stay on top.
                isMoveMode = true;
                movePosition = position;
                utils.Toasts.show(requireContext(), R.string.move_mode_hint);
            }
        }).show();
    }

    /**
     * Saving writes each real category's row index + 1 as its order, so the first server category,
     * on row 2, is stored as 3. showCategories only compares these numbers, so the offset left by
     * the two special rows does not change the sort. Discarding calls loadCachedStreams and writes
     * nothing.
     */
    public void exitMoveMode(boolean save) {
        isMoveMode = false;
        if (save) {
            List items = categoryAdapter.items;
            for (int i = 0; i < items.size(); i++) {
                String id = ((LiveCategory) items.get(i)).getId();
                if (!"-1".equals(id) && !"-2".equals(id)) {
                    viewModel.dataManager.saveCategoryOrder(id, GROUP, String.valueOf(i + 1));
                }
            }
        } else {
            viewModel.loadCachedStreams();
        }
    }

    /**
     * Favourites ("-1") reads getSeriesList into load with case 4, and History ("-2") reads
     * getItemGroup capped at the configured live history limit, with case 0. Any other id is
     * handed to the view model.
     */
    public void selectCategory(String categoryId) {
        viewModel.selectedCategory = categoryId;
        selectedCategory = categoryPosition;
        if ("-1".equals(categoryId)) {
            load(viewModel.dataManager.database.getSeriesList(), 4);
        } else if ("-2".equals(categoryId)) {
            load(viewModel.dataManager.database.getItemGroup(NativeConfig.getInstance().getLiveStreamHistoryLimit()), 0);
        } else {
            viewModel.loadStreamsByCategory(categoryId);
        }
    }

    // Reads on the io scheduler and hands the list to LiveResultConsumer caseId on the main thread.
    void load(reactive.Maybe source, int caseId) {
        observers.CallbackObserver observer = new observers.CallbackObserver(new LiveResultConsumer(viewModel, caseId), 1, new LiveResultConsumer(viewModel, 2));
        source.subscribeOn(schedulers.BackgroundScheduler.INSTANCE).subscribe(new operators.ScheduledObserver(observer, SchedulerProvider.ui()));
        // Adding the observer to the view model's composite disposable ties the subscription to
        // the view model, which can dispose of it.
        viewModel.compositeDisposable.add(observer);
    }

    /**
     * Picking the channel that is already playing opens the info panel instead of restarting
     * playback.
     */
    void chooseChannel(int position) {
        if (position == channelPosition && isPlaying(position)) {
            showInfoPanel();
        } else {
            playChannel(position);
        }
    }

    /**
     * Checks the upper bound first, since channelPosition can exceed the length of a newer,
     * shorter list; returns false when nothing is playing.
     */
    boolean isPlaying(int position) {
        return position < channelAdapter.getCount() && playerView.streamUrl != null
                && playerView.streamUrl.equals(channelAdapter.getItem(position).streamUrl);
    }

    /**
     * Out-of-range positions, including any position in an empty list, are ignored and leave
     * channelPosition unchanged.
     */
    public void playChannel(int position) {
        if (position < 0 || position >= channelAdapter.getCount()) {
            return;
        }
        channelPosition = position;
        LiveStream stream = channelAdapter.getItem(position);
        playerView.play(stream.streamUrl);
        channelListView.setItemChecked(position, true);
        // The channel is named by its 1-based number, so row 4 shows "5. Name".
        channelNameView.setText((position + 1) + ". " + stream.streamDisplayName);
        infoBar.setVisibility(View.VISIBLE);
        showProgram();
        // Recorded in the History row.
        viewModel.dataManager.database.storeLiveStream(stream).subscribeOn(schedulers.BackgroundScheduler.INSTANCE)
                .subscribe(new observers.CallbackObserver(new callbacks.ErrorCallback(3), 0, (Runnable) () -> { }));
    }

    // The programme on air now on the playing channel, or null.
    EpgProgram currentProgram() {
        if (!isPlaying(channelPosition)) {
            return null;
        }
        long now = System.currentTimeMillis();
        for (EpgProgram program : viewModel.getProgramsForChannel(channelAdapter.getItem(channelPosition).epgChannelId)) {
            // Start is inclusive and stop exclusive, so at a boundary the programme that starts
            // then wins; the first match in list order is returned.
            if (program.startTimestamp <= now && now < program.stopTimestamp) {
                return program;
            }
        }
        return null;
    }

    /**
     * Runs on each play and on each loading change, so the now-playing line follows both the
     * channel and newly grouped EPG.
     */
    void showProgram() {
        EpgProgram program = currentProgram();
        nowPlayingView.setText(program == null ? "" : program.title);
    }

    // ENTER with nothing else open: open the focused category, play the focused channel, or show
    // the info of the channel already playing.
    public void onSelectPressed() {
        // A focused list with no selected row (position -1) falls through to the last played
        // channel.
        if (categoryListView.hasFocus() && categoryListView.getSelectedItemPosition() >= 0) {
            openCategory(categoryListView.getSelectedItemPosition());
        } else if (channelListView.hasFocus() && channelListView.getSelectedItemPosition() >= 0) {
            chooseChannel(channelListView.getSelectedItemPosition());
        } else {
            chooseChannel(channelPosition);
        }
    }

    /**
     * With no programme on air, the panel falls back to the info bar's channel name and an empty
     * description.
     */
    void showInfoPanel() {
        EpgProgram program = currentProgram();
        epgTitleView.setText(program == null ? channelNameView.getText() : program.title);
        epgDescView.setText(program == null ? "" : program.description);
        infoPanel.setVisibility(View.VISIBLE);
    }

    public void hideInfoPanel() {
        infoPanel.setVisibility(View.GONE);
        playerFrame.requestFocus();
    }

    public void hideOverlay() {
        overlayView.setVisibility(View.GONE);
    }

    /**
     * Mirrors the controller's visibility, so a tap can toggle it without asking the view.
     */
    @Override
    public void onVisibilityChanged(int visibility) {
        isControllerVisible = visibility == View.VISIBLE;
    }
}

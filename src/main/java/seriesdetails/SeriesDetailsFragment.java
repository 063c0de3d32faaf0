/*
 * Shows one series: its title and plot from the local database, and its seasons and episodes from
 * a panel series_info request. The two loads run independently, so either can fill its views
 * without the other. The season button gets its click handler only after a reply with at least one
 * season arrives. That reply also shows season 0 through showSeason, which binds the episode list.
 */
package seriesdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.Series;
import com.britetro.maxshowtv.data.model.series.SeriesInfoResponse;
import com.britetro.maxshowtv.ui.home.ActionClickListener;
import com.britetro.maxshowtv.ui.series.SeriesViewModel;
import com.britetro.maxshowtv.ui.series_info.SeriesInfoActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import fragment.BaseFragment;

import static com.britetro.maxshowtv.ui.movies.MoviesViewModel.get;
import static com.britetro.maxshowtv.ui.movies.MoviesViewModel.load;
import static com.britetro.maxshowtv.ui.movies.MoviesViewModel.request;

/** The stored series (title, plot) and, from the panel, its seasons with a picker and the episodes. */
public class SeriesDetailsFragment extends BaseFragment {
    /**
     * Must be set before the view is created, because both loads read it.
     */
    public String seriesId;
    public int selectedSeason;
    public SeriesInfoResponse info;
    public Button seasonButton;
    public ListView episodeList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_series_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SeriesViewModel vm = ((SeriesInfoActivity) requireActivity()).viewModel;
        seasonButton = view.findViewById(R.id.btn_season);
        episodeList = view.findViewById(R.id.lv_episodes);
        TextView title = view.findViewById(R.id.tv_title);
        TextView plot = view.findViewById(R.id.tv_plot);
        load(vm, () -> get(vm.dataManager.database.findChannel(seriesId)), found -> {
            // With no stored series, the title and plot stay as laid out.
            if (found == null) return;
            title.setText(((Series) found).getTitle());
            plot.setText(((Series) found).getPlot());
        }, e -> { });
        // The request mode is series_info, and the series ID is sent under series_id.
        load(vm, () -> parse(request(vm.dataManager, "series_info", "series_id", seriesId)), response -> {
            // A non-object reply or an empty season list leaves the button without a handler and
            // the list empty.
            if (response == null || ((SeriesInfoResponse) response).seasons.isEmpty()) return;
            info = (SeriesInfoResponse) response;
            String[] names = info.seasons.toArray(new String[0]);
            // The season names and the parsed reply go to ActionClickListener with action 8.
            seasonButton.setOnClickListener(new ActionClickListener(this, names, info, 8));
            showSeason(0);
        }, e -> { });
    }

    /** Selects season index of info and lists its episodes. */
    public void showSeason(int index) {
        selectedSeason = index;
        // index must lie within info.seasons, otherwise get throws.
        seasonButton.setText(info.seasons.get(index));
        // The episodes for a season share its index, so episodes.get(index) belongs to the season
        // just named.
        episodeList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, info.episodes.get(index)));
    }

    // Reply: {"seasons":[{"name":"Season 1","episodes":["Pilot", ...]}, ...]}; null when not an object.
    private static SeriesInfoResponse parse(String json) throws Exception {
        // Anything that does not start with "{", including an empty reply, yields null rather than
        // a parse error.
        if (json == null || !json.startsWith("{")) return null;
        // A reply object without a seasons array makes getJSONArray throw, and the exception
        // leaves this method.
        JSONArray seasons = new JSONObject(json).getJSONArray("seasons");
        SeriesInfoResponse response = new SeriesInfoResponse();
        for (int i = 0; i < seasons.length(); i++) {
            JSONObject season = seasons.getJSONObject(i);
            JSONArray episodes = season.getJSONArray("episodes");
            List<String> titles = new ArrayList<>();
            for (int j = 0; j < episodes.length(); j++) titles.add(episodes.getString(j));
            // Names and episode lists are added as a pair, so the two lists stay the same length,
            // in the same order: two seasons give two names and two episode lists.
            response.seasons.add(season.getString("name"));
            response.episodes.add(titles);
        }
        return response;
    }
}

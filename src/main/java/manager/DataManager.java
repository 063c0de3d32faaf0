/*
 * Passes the screens' calls on to PrefsStore and LocalStore, and sends panel requests over HTTP.
 * The request builders all return PrefsStore.getPref JSON with the stored credentials. The three
 * stamp methods all record the current time, and the save methods hand lists to the local store's
 * matching writer.
 */
package manager;

import com.britetro.maxshowtv.utils.NativeConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.db.migration.LocalStore;
import appdata.AppRepository;
import prefs.PrefsStore;

/**
 * The screens' data facade: stored settings, the local database, panel requests and the saves.
 */
public class DataManager extends AppRepository {
    public final PrefsStore preferences;
    public final LocalStore database;

    public DataManager(PrefsStore preferences, LocalStore database) {
        this.preferences = preferences;
        this.database = database;
    }

    /**
     * POSTs the request (JSON text) to the panel URL and returns the reply body, whatever its
     * status; "" when the panel cannot be reached.
     */
    public String postRequest(String request) {
        HttpURLConnection conn = null;
        try {
            // The panel URL is read from NativeConfig on every call, so nothing is cached here.
            conn = (HttpURLConnection) new URL(NativeConfig.getInstance().getPanelUrl()).openConnection();
            // Connecting may take up to 15 s and each read may wait up to 60 s. A timeout raises
            // an IOException, which the catch below turns into "".
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(60000);
            // Enabling output makes HttpURLConnection send the body as a POST.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(request.getBytes(StandardCharsets.UTF_8));
            }
            // Status 400 and above is read from the error stream, so an error body is returned
            // like any other.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            // getErrorStream can return null when there is no body to read.
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try (InputStream stream = in) {
                // The loop reads in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The body is decoded as UTF-8, and surrounding whitespace is trimmed before the
            // caller parses it.
            return body.toString("UTF-8").trim();
        } catch (IOException e) {
            // Every I/O failure, including an unreachable host or a failed getResponseCode, ends
            // up as "".
            return "";
        } finally {
            if (conn != null) {
                // Disconnect runs on success and on failure alike.
                conn.disconnect();
            }
        }
    }

    public Object getSectionData(String section) {
        // The section name is used as the request mode.
        return preferences.getPref(section);
    }

    public Object buildRequest(String mode) {
        return preferences.getPref(mode);
    }

    public JSONObject buildRequestJson() {
        // A null mode leaves the "mode" key out, because org.json's put removes a key whose value
        // is null.
        return preferences.getPref(null);
    }

    public void resetRefreshFlag(String scope, String key) {
        // Each of the three stamp methods sets the key to now, and PrefsStore treats it as fresh
        // for the next 24 hours.
        preferences.stamp(scope, key);
    }

    public void markForUpdate(String scope, String key) {
        preferences.stamp(scope, key);
    }

    public void markUpdated(String scope, String key) {
        preferences.stamp(scope, key);
    }

    /** Every data set counts as stale afterwards. */
    public void resetSectionCache() {
        preferences.clearStamps();
    }

    /** Empties the catalogue tables, so the screens fetch again. */
    public void resetContentCache() {
        database.syncInTransaction();
    }

    public void setEpgUrl(String url) {
        preferences.setEpgUrl(url);
    }

    // LocalStore's names follow its DAOs, not its tables (map in AppDatabase): saveLiveStreams
    // writes movie_table, saveChannels series_table, saveSeries live_table and saveMovieStreams
    // liveCat_table.
    public void saveLatestMovies(List movies) {
        database.saveLiveStreams(movies);
    }

    public void saveLatestSeries(List series) {
        database.saveChannels(series);
    }

    public void saveLiveStreams(List liveStreams) {
        database.saveSeries(liveStreams);
    }

    public void saveLiveCategories(List categories) {
        database.saveMovieStreams(categories);
    }

    public void saveEpgPrograms(List programs) {
        // The programs are copied into a new list before the store receives them.
        database.saveAllInTransaction(new ArrayList(programs));
    }

    public void saveCategoryOrder(String catId, String itemGroup, String order) {
        database.setCustomOrder(catId, itemGroup, order);
    }
}

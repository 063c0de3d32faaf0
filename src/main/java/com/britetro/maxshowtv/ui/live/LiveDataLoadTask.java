/*
 * A Runnable run on a plain worker thread that performs one blocking load chosen by mode: 0 sends
 * the channels request, 1 the packages request, and any other value refreshes the EPG. The EPG
 * path reuses the database copy when the configured URL is unchanged and the data is still fresh.
 * Otherwise it downloads and parses the guide, persists it, records the URL and update time, and
 * regroups it in the view model. The EPG outcome is reported through the view model's loading
 * LiveData.
 */
package com.britetro.maxshowtv.ui.live;

import androidx.lifecycle.MutableLiveData;

import com.britetro.maxshowtv.data.model.epg.EpgProgram;
import com.britetro.maxshowtv.utils.NativeConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import manager.DataManager;
import parser.EpgParser;

public final class LiveDataLoadTask implements Runnable {
    public final LiveViewModel model;
    /**
     * 0 and 1 pick the channel and package requests; any other value runs the EPG refresh.
     */
    public final int mode;

    public LiveDataLoadTask(LiveViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                LiveViewModel finalModel = model;
                finalModel.loadLiveData(finalModel.dataManager.buildRequest("channels").toString());
            }
            case 1 -> {
                LiveViewModel finalModel = model;
                finalModel.loadLiveCategoriesData(finalModel.dataManager.buildRequest("packages").toString());
            }
            default -> {
                LiveViewModel finalModel = model;
                // In the EPG path, loading carries the result: true after a usable guide, false on
                // any failure. postValue is used because this runs off the main thread.
                MutableLiveData<Boolean> result = finalModel.loading;
                final String url = NativeConfig.getInstance().getEpgUrl();
                DataManager repo = finalModel.dataManager;
                // The cache only counts as matching when the stored EPG URL equals the configured
                // one, so changing the configured URL forces a download.
                boolean existingUrl = url.equals(repo.preferences.getEpgUrl());
                boolean cacheExpired = repo.preferences.needsUpdate("all", "epg_data");

                // Skip network fetch if cache is still fresh and URL matches
                if (existingUrl && !cacheExpired) {
                    List<EpgProgram> cached = repo.database.getSavedList();
                    // An empty cache falls through to the network fetch even when the timestamp is
                    // still fresh.
                    if (!cached.isEmpty()) {
                        finalModel.groupEpgByChannel(cached);
                        result.postValue(true);
                        return;
                    }
                }

                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // Allows 15 seconds to connect and 60 seconds of silence between reads before
                    // a timeout exception ends in the catch block.
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(60000);
                    conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
                    conn.connect();

                    // Any status other than 200 is a failure, and nothing is stored or regrouped.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        result.postValue(false);
                        return;
                    }

                    // Advertising gzip and deflate above means the body may come back compressed,
                    // so the encoding header decides how the raw stream is wrapped.
                    java.io.InputStream raw = conn.getInputStream();
                    // A gzip or deflate Content-Encoding is unwrapped. Other bodies are parsed as
                    // received.
                    InputStream stream = "gzip".equalsIgnoreCase(conn.getContentEncoding())
                            ? new GZIPInputStream(raw)
                            : "deflate".equalsIgnoreCase(conn.getContentEncoding())
                            ? new InflaterInputStream(raw)
                            : raw;

                    List<EpgProgram> epgList = EpgParser.parse(stream);
                    if (!epgList.isEmpty()) {
                        // Storing, recording the URL and marking the data fresh all happen only
                        // for a non-empty list, so an empty download leaves the previous cache and
                        // timestamp as they were.
                        repo.saveEpgPrograms(epgList);
                        repo.setEpgUrl(url);
                        repo.markUpdated("all", "epg_data");
                        finalModel.groupEpgByChannel(epgList);
                    }

                    result.postValue(!epgList.isEmpty());

                } catch (Exception e) {
                    // Any exception, such as a bad URL, a timeout, an I/O error or a parse error,
                    // reports false.
                    result.postValue(false);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

            }
        }
    }
}

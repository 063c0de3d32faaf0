package com.britetro.maxshowtv.data.model.series;

import java.util.ArrayList;
import java.util.List;

/**
 * The details reply of one series: season names and, per season, its episode titles.
 */
public class SeriesInfoResponse {
    public List<String> seasons = new ArrayList<>();
    public List<List<String>> episodes = new ArrayList<>();
}

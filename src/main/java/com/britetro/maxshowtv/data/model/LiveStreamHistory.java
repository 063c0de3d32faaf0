/*
 * Recently opened live channel; toLiveStream turns it back into a LiveStream so it can be used
 * wherever a LiveStream is expected.
 */
package com.britetro.maxshowtv.data.model;

/**
 * Row of live_stream_history_table: a live stream with the time it was last opened.
 */
public class LiveStreamHistory {
    public int channelId;
    public String streamDisplayName;
    public Integer categoryId;
    public String streamIcon;
    public Integer viewOrder;
    public int tvArchive;
    public int hasEPG;
    public String streamUrl;
    public long lastOpenedTimestamp;

    /**
     * lastOpenedTimestamp has no counterpart and is dropped, epgChannelId and isFavorite keep
     * LiveStream's defaults (empty string and 0), and the int channelId is boxed, so the result's
     * channelId is never null.
     */
    public LiveStream toLiveStream() {
        LiveStream stream = new LiveStream();
        stream.channelId = channelId;
        stream.streamDisplayName = streamDisplayName;
        stream.categoryId = categoryId;
        stream.streamIcon = streamIcon;
        stream.viewOrder = viewOrder;
        stream.tvArchive = tvArchive;
        stream.hasEPG = hasEPG;
        stream.streamUrl = streamUrl;
        return stream;
    }
}

/*
 * Live channel model; epgChannelId starts as an empty string rather than null, and isFavorite
 * defaults to 0.
 */
package com.britetro.maxshowtv.data.model;

/**
 * Row of live_table.
 */
public class LiveStream {
    public Integer channelId;
    public String streamDisplayName;
    public Integer categoryId;
    public String streamIcon;
    public Integer viewOrder;
    public int tvArchive;
    public int hasEPG;
    public String streamUrl;
    public String epgChannelId = "";
    public int isFavorite;
}

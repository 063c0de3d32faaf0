package com.britetro.maxshowtv.data.model.epg;

/**
 * Row of epg_program_table. Times are epoch milliseconds.
 */
public class EpgProgram {
    public long id;
    public String channelId;
    public String title;
    public String description;
    public long startTimestamp;
    public long stopTimestamp;
}

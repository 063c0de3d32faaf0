package com.britetro.maxshowtv.data.model.epg;

import java.util.List;

/**
 * The short EPG reply for one channel: its next programmes.
 */
public class LiveShortEpgResponse {
    public List<EpgProgram> epgListings;
}

/*
 * A Gson-mapped channel record with the channel name, an icon URL wrapper and the count read from
 * JSON key episodesCnt.
 */
package com.media.app.business.randomplay.model;

import com.kuaishou.athena.model.CDNUrl;

import com.google.gson.annotations.SerializedName;

public class ChannelInfo {
    @SerializedName("channel")
    public String channel;
    @SerializedName("channelIcon")
    public CDNUrl channelIcon;
    @SerializedName("episodesCnt")
    public int episodesCount;
}

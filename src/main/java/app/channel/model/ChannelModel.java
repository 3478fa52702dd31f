/*
 * Gson-mapped channel entry: JSON keys type, channel, channelIcon and episodesCnt fill these
 * fields, with two keys renamed.
 */
package app.channel.model;

import com.kuaishou.athena.model.CDNUrl;

import com.google.gson.annotations.SerializedName;

public class ChannelModel {

    @SerializedName("type")
    public int type;

    @SerializedName("channel")
    public String channelName;

    @SerializedName("channelIcon")
    public CDNUrl channelIcon;

    @SerializedName("episodesCnt")
    public int episodesCount;
}

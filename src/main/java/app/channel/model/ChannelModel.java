package app.channel.model;

import com.kuaishou.athena.model.CDNUrl;

import i.o.f.a.c_2;

/**
 * Channel entry as deserialized from the channel list response, keyed by the annotated field
 * names.
 */
public class ChannelModel {

    @c_2("type")
    public int type;

    @c_2("channel")
    public String channelName;

    @c_2("channelIcon")
    public CDNUrl channelIcon;

    @c_2("episodesCnt")
    public int episodesCount;
}

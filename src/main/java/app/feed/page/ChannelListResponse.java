/*
 * Gson holder for a channel-list reply that keeps podcast channels and story channels in two
 * separate lists, each read from its own JSON key.
 */
package app.feed.page;

import app.channel.model.ChannelModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 频道列表
 */

public class ChannelListResponse {

  @SerializedName("podcastChannels")
  public List<ChannelModel> podcastChannels;

  @SerializedName("storyChannels")
  public List<ChannelModel> storyChannels;

}

/*
 * Holds one suggested podcast parsed from JSON. It also has a client-side checked flag that
 * PodcastCheckedConsumer reads to add or remove its id.
 */
package i.t.e.c.i.model;

import com.google.gson.annotations.SerializedName;

import com.kuaishou.athena.model.ImageInfo;

public class PodcastItem {
  @SerializedName("itemId")
  public String itemId;
  @SerializedName("logo")
  public ImageInfo logo;
  @SerializedName("title")
  public String title;

  public boolean checked = false;
}

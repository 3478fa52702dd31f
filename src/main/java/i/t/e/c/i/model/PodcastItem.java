package i.t.e.c.i.model;

import app.data.json.annotations.JsonName;

import com.kuaishou.athena.model.ImageInfo;

/**
 * A podcast that can be checked; itemId is what gets subscribed.
 */
public class PodcastItem {
  @JsonName("itemId")
  public String itemId;
  @JsonName("logo")
  public ImageInfo logo;
  @JsonName("title")
  public String title;

  public boolean checked = false;
}

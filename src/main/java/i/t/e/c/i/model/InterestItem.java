/*
 * Holds one interest entry parsed from JSON, plus client-side checked, flagged and type fields.
 */
package i.t.e.c.i.model;

import com.google.gson.annotations.SerializedName;

import com.kuaishou.athena.model.ImageInfo;

public class InterestItem {
  @SerializedName("logo")
  public ImageInfo logo;
  @SerializedName("name")
  public String name;

  public boolean checked = false;
  public boolean flagged = false;
  /**
   * Values follow InterestType: 1 header, 2 story, 3 podcast. The value is 0 until
   * InterestResponse sets it.
   */
  public int type = 0;

  public @interface InterestType {
    int TYPE_HEADER = 1;
    int TYPE_STORY = 2;
    int TYPE_PODCAST = 3;
  }
}

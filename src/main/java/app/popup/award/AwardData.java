/*
 * Gson model of a secret-code check result, where status 0 means no dialog, 1 to 3 choose the
 * AwardDialog variant, and rank and podcast fill its text.
 */
package app.popup.award;

import com.kuaishou.athena.model.ImageInfo;

import com.google.gson.annotations.SerializedName;

import i.t.e.c.i.model.PodcastItem;

public class AwardData {
  @SerializedName("rank")
  public int rank;
  @SerializedName("status")
  public int status;
  @SerializedName("showImage")
  public ImageInfo showImage;
  @SerializedName("title")
  public String title;
  @SerializedName("podcast")
  public PodcastItem podcast;
  @SerializedName("awardName")
  public String awardName;
}

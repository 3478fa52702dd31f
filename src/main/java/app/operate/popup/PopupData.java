/*
 * Gson model of a popup response, in which styleType picks the dialog kind and nested blocks carry
 * texts, highlight slices, a button and an episode.
 */
package app.operate.popup;

import com.kuaishou.athena.model.ImageInfo;

import app.podcast.model.EpisodeInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopupData {
  /**
   * These are the values StylePopupConsumer compares with styleType; any other value, including 0
   * when the key is absent, hands over to the next chain node.
   */
  public static final int STYLE_GENERAL = 1;
  public static final int STYLE_CONTENT = 2;

  public static class LinkButton {
    @SerializedName("text")
    public String text;
    @SerializedName("link")
    public String link;
  }

  public static class TextHighlight {
    @SerializedName("start")
    public int start;
    @SerializedName("length")
    public int length;
    @SerializedName("color")
    public String color;
  }

  public static class TextBlock {
    @SerializedName("text")
    public String text;
    @SerializedName("highlightSlices")
    public List<TextHighlight> highlightSlices;
  }

  /**
   * Gson leaves an unmapped field at its Java default, so this stays 0 if the JSON lacks the key.
   */
  @SerializedName("styleType")
  public int styleType;
  @SerializedName("popupId")
  public String popupId;
  @SerializedName("title")
  public TextBlock title;
  @SerializedName("header")
  public TextBlock header;
  @SerializedName("footer")
  public TextBlock footer;
  @SerializedName("background")
  public ImageInfo background;
  @SerializedName("confirmBtn")
  public LinkButton confirmBtn;
  @SerializedName("episode")
  public EpisodeInfo episode;
  @SerializedName("globalLink")
  public String globalLink;
}

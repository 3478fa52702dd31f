/*
 * Gson request body for posting a comment on an item, optionally as a reply to another comment.
 * Optional fields let it also be synced to a feed with a share title, item ids and their passback
 * parameters.
 */
package app.request.payload;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 评论发送实体
 */

public class CommentParams {

  @SerializedName("itemId")
  public String itemId;
  @SerializedName("content")
  public String content;
  @SerializedName("replyTo")
  public String replyTo;
  /**
   * Defaults to false, so syncing must be switched on explicitly.
   */
  @SerializedName("syncKayakFeed")
  public boolean syncKayakFeed = false;
  @SerializedName("kayakShareTitle")
  public String kayakShareTitle;
  @SerializedName("kayakShareItemIds")
  public List<String> kayakShareItemIds;
  @SerializedName("kayakShareItemPassbackParams")
  public List<String> kayakShareItemPassbackParams;
  //播客音频时间戳
  @SerializedName("playTimeStamp")
  public long playTimeStamp = -1;
}

package com.kwai.emotion.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Author of an emotion package, stored as JSON in the package row (EmotionAuthorConverter).
 */
public class EmotionAuthor implements Serializable {

  @SerializedName("id")
  public String mId;

  @SerializedName("name")
  public String mName;

  @SerializedName("headUrl")
  public String mHeadUrl;
}

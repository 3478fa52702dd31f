/*
 * Gson holder for a toast's type and text strings; each is null when absent from the JSON.
 */
package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ToastParams implements Serializable {
  public static final long serialVersionUID = 7829835287307784330L;

  @SerializedName("type")
  public String mType;

  @SerializedName("text")
  public String mText;
}

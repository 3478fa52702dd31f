package com.velbeno.drabelia.webview;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * js -> native 调用成功时的结果类
 */
public final class JsSuccessResult implements Serializable {

  /**
   * 调用结果，1: 成功
   */
  @SerializedName("result")
  public final int mResult = 1;
}

package com.velbeno.drabelia.webview;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * js -> native 调用的参数类
 */
public class JsCallbackParams implements Serializable {

  /**
   * callback 函数，由 h5 传入
   */
  @SerializedName("callback")
  public String mCallback;
}

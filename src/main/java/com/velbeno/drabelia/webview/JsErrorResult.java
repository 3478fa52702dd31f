/*
 * Holds a failed call's numeric result and error message, which Gson writes under the keys result
 * and error_msg; both are fixed at construction.
 */
package com.velbeno.drabelia.webview;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * js -> native 调用失败时的结果类
 */
public final class JsErrorResult implements Serializable {

  /**
   * 调用结果
   */
  @SerializedName("result")
  public final long mResult;

  @SerializedName("error_msg")
  public final String mErrorMsg;

  public JsErrorResult(long result, String errorMsg) {
    this.mResult = result;
    this.mErrorMsg = errorMsg;
  }
}

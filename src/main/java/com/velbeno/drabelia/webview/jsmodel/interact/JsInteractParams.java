/*
 * Gson-mapped holder for a JSON message with a type string, a nested data object carrying a token,
 * and two whole-number amounts, also usable with Java serialization.
 */
package com.velbeno.drabelia.webview.jsmodel.interact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "type": "",
 *     "data": {
 *         "token": "",
 *     },
 *     "withdrawAmountFen": ,
 *     "userAccountFen": ,
 * }
 */
public final class JsInteractParams implements Serializable {

  public static class JsInteractData implements Serializable {
    @SerializedName("token")
    public String mToken;
  }

  @SerializedName("type")
  public String mType;

  @SerializedName("data")
  public JsInteractData mData;

  /**
   * Primitive long, so an absent key leaves 0, which cannot be told apart from a sent zero.
   */
  @SerializedName("withdrawAmountFen")
  public long mWithdrawAmountFen;

  @SerializedName("userAccountFen")
  public long mUserAccountFen;
}

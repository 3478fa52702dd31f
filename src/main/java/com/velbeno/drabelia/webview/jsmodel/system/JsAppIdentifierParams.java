/*
 * Gson-mapped request carrying a JavaScript callback name and an identifier string, each bound to
 * its JSON key by @SerializedName.
 */
package com.velbeno.drabelia.webview.jsmodel.system;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *     "callback": "callbackName",  // callback function name
 *     "identifier": "",
 * }
 */
public final class JsAppIdentifierParams implements Serializable {

  /**
   * Fixed stream version for Java serialization of this class.
   */
  public static final long serialVersionUID = -1869833775597366271L;

  @SerializedName("callback")
  public String mCallback;

  @SerializedName("identifier")
  public String mIdentifier;
}

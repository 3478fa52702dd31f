/*
 * Gson-mapped parameters holding one string sent under the "onClick" key for the physical back
 * button.
 */
package com.velbeno.drabelia.webview.jsmodel.system;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class JsPhysicalBackButtonParams implements Serializable {

  /**
   * @js 物理按键点击事件
   * @type string
   */
  @SerializedName("onClick")
  public String mOnClick;
}

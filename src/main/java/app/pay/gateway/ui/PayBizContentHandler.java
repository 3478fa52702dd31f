/*
 * Subclasses Gson's TypeToken so the GatewayPayBizContent type can be read at runtime, and keeps a
 * reference to the pay activity.
 */
package app.pay.gateway.ui;

import com.velbeno.gateway.pay.activity.GatewayPayActivity;
import com.velbeno.gateway.pay.params.GatewayPayBizContent;

import com.google.gson.reflect.TypeToken;

public class PayBizContentHandler extends TypeToken<GatewayPayBizContent> {
  public final GatewayPayActivity mActivity;

  public PayBizContentHandler(GatewayPayActivity activity) {
    mActivity = activity;
  }

}

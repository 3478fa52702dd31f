package app.pay.gateway.ui;

import com.velbeno.gateway.pay.activity.GatewayPayActivity;
import com.velbeno.gateway.pay.params.GatewayPayBizContent;

import i.o.f.c.a_2;

/**
 * Parses GatewayPayBizContent for its activity; only the activity reference is held here.
 */
public class PayBizContentHandler extends a_2<GatewayPayBizContent> {
  public final GatewayPayActivity mActivity;

  public PayBizContentHandler(GatewayPayActivity activity) {
    mActivity = activity;
  }

}

// Stand-in for the maker's gateway pay SDK (com.velbeno.gateway.pay.params.GatewayPayBizContent), which no registry
// serves: the order content of a gateway payment.
package com.velbeno.gateway.pay.params;

import java.io.Serializable;

public class GatewayPayBizContent implements Serializable {
    public String merchantId;
    public String outOrderNo;
    public String provider;
    public long totalAmount;
}

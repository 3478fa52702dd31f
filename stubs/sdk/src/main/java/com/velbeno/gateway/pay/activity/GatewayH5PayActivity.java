// Stand-in for the maker's gateway pay SDK screen (com.velbeno.gateway.pay.activity.GatewayH5PayActivity), which no
// registry serves. Pay is a plain stand-in: the page ends unpaid (RESULT_CANCELED) instead of following pay links.
package com.velbeno.gateway.pay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class GatewayH5PayActivity extends Activity {

    private String payProvider = "";

    public static String getPayProvider(GatewayH5PayActivity activity) {
        return activity.payProvider;
    }

    public static void handleWechatUrl(GatewayH5PayActivity activity, WebView view, String url) {
        finishUnpaid(activity);
    }

    public static void handleUrl(GatewayH5PayActivity activity, WebView view, String url) {
        finishUnpaid(activity);
    }

    private static void finishUnpaid(GatewayH5PayActivity activity) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String provider = getIntent().getStringExtra("provider");
        payProvider = provider == null ? "" : provider;
        finishUnpaid(this);
    }
}

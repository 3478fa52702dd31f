// Stand-in for the maker's gateway pay SDK screen (com.velbeno.gateway.pay.activity.GatewayPayActivity), which no
// registry serves. Pay is a plain stand-in: the screen ends at once, unpaid (RESULT_CANCELED).
package com.velbeno.gateway.pay.activity;

import android.app.Activity;
import android.os.Bundle;

public class GatewayPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

// Stand-in for the China Mobile SSO SDK (com.cmic.sso.sdk.d.SimInfoHelper), which no registry serves.
// Tells the carrier of the SIM from the telephony operator code: "1" China Mobile, "2" China Unicom,
// "3" China Telecom, "0" none or another carrier.
package com.cmic.sso.sdk.d;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimInfoHelper {

    public static SimInfoHelper instance;

    private final Context context;

    private SimInfoHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SimInfoHelper(context);
        }
    }

    public String getOperatorType(boolean useCache) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return "0";
        }
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "1";
            case "46001": case "46006": case "46009":
                return "2";
            case "46003": case "46005": case "46011":
                return "3";
            default:
                return "0";
        }
    }
}

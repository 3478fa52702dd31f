// Stand-in for the maker's QR scanner middleware screen (com.kwai.middleware.kqrcodescanner.KwaiCodeScanActivity),
// which no registry serves. Without its camera scanner the screen closes at once with RESULT_CANCELED (no scan).
package com.kwai.middleware.kqrcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class KwaiCodeScanActivity extends Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, KwaiCodeScanActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

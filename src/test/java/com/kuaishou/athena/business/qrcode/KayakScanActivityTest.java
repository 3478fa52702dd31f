package com.kuaishou.athena.business.qrcode;

import static org.junit.Assert.assertTrue;

import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;
import com.kwai.sdk.kbar.zxing.ZXingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.main.AppPrefs;
import kayak.stubserver.StubServer;

/** Job 24: scan from my space: with the camera granted the scanner runs (the stand-in has no camera to read a code); back closes it. */
@RunWith(AppTestRunner.class)
public class KayakScanActivityTest {
    @Test
    public void scanFromMySpace() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppPrefs.setAgreePrivacyDialog(true);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.hJg).performClick();
            AppRun.until(() -> true);
            main.findViewById(R.id.mine_scan).performClick();
            KayakScanActivity scan = AppRun.next(main, KayakScanActivity.class);
            AppRun.grantRequestedPermissions(scan);
            ZXingView scanner = scan.findViewById(R.id.k_passport_zxingview);
            assertTrue(AppRun.until(() -> scanner.isShown() && scanner.isScanning()));
            scan.findViewById(R.id.back_btn).performClick();
            assertTrue(scan.isFinishing());
        } finally {
            server.stop();
        }
    }
}

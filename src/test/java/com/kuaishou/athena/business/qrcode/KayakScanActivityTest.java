package com.kuaishou.athena.business.qrcode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;
import com.kwai.sdk.kbar.zxing.ZXingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.main.AppPrefs;
import kayak.stubserver.StubServer;

/** Scan from my space: with the camera granted the scanner runs (the stand-in has no camera to read a code); back closes it. */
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

    @Test
    public void leavingBeforeTheScannerStartsLeavesItOff() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppPrefs.setAgreePrivacyDialog(true);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.hJg).performClick();
            AppRun.until(() -> true);
            main.findViewById(R.id.mine_scan).performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ActivityController<KayakScanActivity> scan = Robolectric.buildActivity(KayakScanActivity.class, opened).setup();
            ZXingView scanner = scan.get().findViewById(R.id.k_passport_zxingview);
            // back at once, before the scanner's start half a second after opening
            scan.get().findViewById(R.id.back_btn).performClick();
            assertTrue(scan.get().isFinishing());
            scan.pause().stop().destroy();
            long gone = SystemClock.uptimeMillis();
            assertTrue(AppRun.until(() -> SystemClock.uptimeMillis() > gone + 1000));
            assertFalse(scanner.isScanning());
        } finally {
            server.stop();
        }
    }
}

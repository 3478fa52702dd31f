/*
 * Process-wide scanner entry point: start saves the caller's callback in the lazily created
 * singleton and launches the scan activity, and the scan fragment later reads it back with
 * getCallback. Each start replaces the previous callback.
 */
package app.qrcode;

import android.app.Activity;

import com.kuaishou.athena.business.qrcode.KayakScanActivity;

import androidx.annotation.NonNull;

public class QrScanner implements i.u.n.qrscan.QrScanner {

    private static final class InstanceHolder {
        private static QrScanner sInstance = new QrScanner();
    }

    public static QrScanner get() {
        return InstanceHolder.sInstance;
    }

    private ScanCallback callback;

    private QrScanner() {
    }

    @Override
    public void start(@NonNull Activity activity, ScanCallback callback) {
        this.callback = callback;
        KayakScanActivity.start(activity);
    }

    public ScanCallback getCallback() {
        return this.callback;
    }
}

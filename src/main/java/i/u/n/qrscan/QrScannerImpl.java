/*
 * Single shared scanner whose start records the caller's callback and then launches the scan
 * activity; QrScanFragment later reads that callback through get().getCallback(). Each start
 * replaces the previous callback.
 */
package i.u.n.qrscan;

import android.app.Activity;

import com.kwai.middleware.kqrcodescanner.KwaiCodeScanActivity;

import androidx.annotation.NonNull;

public
class QrScannerImpl implements QrScanner {

    public ScanCallback getCallback() {
        return callback;
    }

    public ScanCallback callback;

    /*---------------------------- public camp ----------------------------*/

    public QrScannerImpl() {
    }

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first used, which is on the first call to get.
         */
        public static QrScannerImpl sInstance = new QrScannerImpl();
    }

    public static QrScannerImpl get() {
        return SingletonHolder.sInstance;
    }

    @Override
    public void start(@NonNull Activity activity, ScanCallback callback) {
        this.callback = callback;
        KwaiCodeScanActivity.start(activity);
    }
}

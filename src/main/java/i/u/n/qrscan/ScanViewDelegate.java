/*
 * Turns scan-view events into fragment updates. A success stops scanning, plays the sound, shows
 * the result as title and calls onSuccess; an error shows the default title and calls onError with
 * errorText. Brightness changes show or hide the flash option. Callbacks are skipped once
 * onDestroyView has cleared them.
 */
package i.u.n.qrscan;

import com.kwai.sdk.kbar.core.QRCodeView;

public class ScanViewDelegate implements QRCodeView.Delegate{
    public final QrScanFragment fragment;

    /*---------------------------- public camp ----------------------------*/
    public ScanViewDelegate(QrScanFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onScanSuccess(String result) {
        QrScanFragment.getScanView(fragment).stopScan();
        QrScanFragment.initSoundStatic(fragment);
        QrScanFragment.updateTitle(fragment, result, true);
        if (QrScanFragment.getCallbackOf(fragment) != null) {
            QrScanFragment.getCallbackOf(fragment).onSuccess(result);
        }
    }

    @Override
    public void onBrightnessChanged(boolean isDark) {
        if (isDark) {
            QrScanFragment.showFlashOption(fragment);
        }else {
            QrScanFragment.hideFlashOption(fragment);
        }
    }

    @Override
    public void onScanError() {
        QrScanFragment.updateTitle(fragment, null, true);
        if (QrScanFragment.getCallbackOf(fragment) != null) {
            QrScanFragment.getCallbackOf(fragment).onError(QrScanFragment.errorText);
        }
    }
}

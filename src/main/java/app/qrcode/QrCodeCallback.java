/*
 * Receives events from the scan view and passes each one to the owning fragment through its static
 * accessors. A successful decode stops scanning, plays the beep, shows the text, reports it to the
 * registered callback and finishes the host activity. Darkness shows or hides the flashlight
 * switch. An error shows the result panel with no text and reports a fixed message.
 */
package app.qrcode;

import com.kwai.sdk.kbar.core.QRCodeView;

public class QrCodeCallback implements QRCodeView.Delegate {

    private final QrCodeFragment fragment;

    public QrCodeCallback(QrCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanSuccess(String result) {
        QrCodeFragment.getScanView(this.fragment).stopScan();
        QrCodeFragment.loadSound(this.fragment);
        QrCodeFragment.showResult(this.fragment, result, true);
        if (QrCodeFragment.getCallback(this.fragment) != null) {
            QrCodeFragment.getCallback(this.fragment).onSuccess(result);
        }
        // Finishing is skipped when the fragment has no activity or the activity is already
        // closing.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            this.fragment.getActivity().finish();
        }
    }

    @Override
    public void onBrightnessChanged(boolean isDark) {
        if (isDark) {
            QrCodeFragment.showLightSwitch(this.fragment);
        } else {
            QrCodeFragment.hideLightSwitch(this.fragment);
        }
    }

    @Override
    public void onScanError() {
        QrCodeFragment.showResult(this.fragment, null, true);
        if (QrCodeFragment.getCallback(this.fragment) != null) {
            QrCodeFragment.getCallback(this.fragment).onError("扫描失败");
        }
    }
}

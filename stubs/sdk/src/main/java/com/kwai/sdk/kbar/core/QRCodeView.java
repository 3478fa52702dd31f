// Stand-in for the kbar QR scanner SDK (com.kwai.sdk.kbar.core.QRCodeView), which no registry serves.
// It is a plain view with the scan box: no camera, no native detector, so a scan never reports a result.
package com.kwai.sdk.kbar.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeView extends FrameLayout {

    /** Told about scan results and about the light in front of the camera. */
    public interface Delegate {
        void onScanSuccess(String result);

        void onBrightnessChanged(boolean isDark);

        void onScanError();
    }

    protected final ScanBoxView scanBoxView;
    protected Delegate delegate;
    protected String modelPath;
    protected boolean scanning;
    protected boolean flashlightOn;
    private boolean scanAnimating;
    private ValueAnimator scanAnimator;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startScan() {
        scanning = true;
    }

    public void stopScan() {
        scanning = false;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void openFlashlight() {
        flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopScan();
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        delegate = null;
    }

    public static void setScanAnimating(QRCodeView view, boolean animating) {
        view.scanAnimating = animating;
    }

    public static boolean isScanAnimating(QRCodeView view) {
        return view.scanAnimating;
    }

    public static void setScanAnimator(QRCodeView view, ValueAnimator animator) {
        view.scanAnimator = animator;
    }

    public static ValueAnimator getScanAnimator(QRCodeView view) {
        return view.scanAnimator;
    }
}

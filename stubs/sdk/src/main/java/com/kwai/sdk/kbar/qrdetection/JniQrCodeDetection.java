// Stand-in for the kbar QR SDK's native detector (com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection).
// The native library is not available: it initializes, has no model, finds no code and encodes
// nothing (encode returns null, decode null, detect -1), as the native code does when it fails.
package com.kwai.sdk.kbar.qrdetection;

public class JniQrCodeDetection {

    public enum QREncodeErrorCorrectionLevel {
        QR_ENCODE_ERROR_CORRECTION_LEVEL_LOW,
        QR_ENCODE_ERROR_CORRECTION_LEVEL_MEDIUM,
        QR_ENCODE_ERROR_CORRECTION_LEVEL_QUARTILE,
        QR_ENCODE_ERROR_CORRECTION_LEVEL_HIGH
    }

    public static class QRCodeEncodeSetting {
        public boolean autoMode;
        public int border;
        public int scale = 1;
        public QREncodeErrorCorrectionLevel level = QREncodeErrorCorrectionLevel.QR_ENCODE_ERROR_CORRECTION_LEVEL_HIGH;
    }

    private boolean init;
    private long nextHandle = 1;

    public void init(String modelPath) {
        init = true;
    }

    public boolean isInit() {
        return init;
    }

    public boolean hasModel() {
        return false;
    }

    public void release() {
        init = false;
    }

    public kbarImage encode(String content) {
        return null;
    }

    public kbarImage encode(String content, boolean autoMode, QREncodeErrorCorrectionLevel level) {
        return null;
    }

    public kbarImage encodeWithSetting(String content, QRCodeEncodeSetting setting) {
        return null;
    }

    public kbarImage encodeWithLevel(String content, boolean extraTypeHint, QREncodeErrorCorrectionLevel level) {
        return null;
    }

    public String decode(byte[] yuv, int width, int height, int channel, byte channelSequence, byte mirroring,
                         byte alpha, double scaleFactor, int rectLeft, int rectTop, int rectWidth, int rectHeight,
                         int decodeType) {
        return null;
    }

    public int[] detectRect(byte[] yuv, int width, int height, int channel, byte channelSequence, byte mirroring,
                            byte alpha, double scaleFactor, int rectLeft, int rectTop, int rectWidth, int rectHeight) {
        return new int[]{0, 0, 0, 0};
    }

    public synchronized long createHandle() {
        return nextHandle++;
    }

    public void destroyHandle(long handle) {
    }

    public int loadModel(long handle, String modelPath) {
        return -1;
    }

    public int detect(long handle, byte[] data, int width, int height, int dim, byte channelSequence, byte mirror) {
        return -1;
    }
}

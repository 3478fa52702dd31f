/*
 * Thin pass-through over one JniQrCodeDetection created in the constructor. The model checks,
 * init, the three encode variants and destroy forward their arguments unchanged. decode and
 * detectRect take the full parameter list but forward only the image buffer, its size, the region
 * and, for decode, the decode type. Channel, channel sequence, mirroring, alpha and scale factor
 * are replaced by the fixed values 1, 1, 0, 0 and 0.
 */
package app.qrcode2;

import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;
import com.kwai.sdk.kbar.qrdetection.kbarImage;

/**
 * 包装类
 */
public class DetectorWrapper {
    public final String TAG = "[kbar-DeepBar]";
    public JniQrCodeDetection detector;

    public DetectorWrapper() {
        detector = new JniQrCodeDetection();
    }

    public boolean hasModel(){return detector.hasModel();}
    public boolean isInit(){return detector.isInit();}
    public void init(String path) {detector.init(path);}
    public kbarImage encode(String strTextinput) {
        return detector.encode(strTextinput);
    }
    public kbarImage encodeWithSetting(String strTextinput, JniQrCodeDetection.QRCodeEncodeSetting encodeSetting) {
        return detector.encodeWithSetting(strTextinput, encodeSetting);
    }
    public kbarImage encodeWithLevel(String strTextinput, boolean bExtraTypeHint, JniQrCodeDetection.QREncodeErrorCorrectionLevel eECLevel) {
        return detector.encodeWithLevel(strTextinput, bExtraTypeHint, eECLevel);
    }
    public String decode(byte[] yuv_data, int width, int height, int channel, byte channelSequence, byte mirroring, byte alpha, double scale_factor,
                    int rect_left, int rect_top, int rect_width, int rect_height, int decode_type) {
        // These fixed values match the ones QrCodeDecoder.decodeBitmapSync passes for its YUV
        // buffer, whatever the caller supplied.
        return detector.decode(yuv_data, width, height, 1, (byte)1, (byte)(0), (byte)(0), (double)(0), rect_left, rect_top, rect_width, rect_height, decode_type);
    }

    public int[] detectRect(byte[] yuv_data, int width, int height, int channel, byte channelSequence, byte mirroring, byte alpha, double scale_factor,
                            int rect_left, int rect_top, int rect_width, int rect_height) {
        return detector.detectRect(yuv_data, width, height, 1, (byte)1, (byte)(0), (byte)(0), (double)(0), rect_left, rect_top, rect_width, rect_height);
    }

    /**
     * Calls release on the native detector; the wrapper keeps no flag of its own afterwards.
     */
    public void destroy() {
        detector.release();
    }
}

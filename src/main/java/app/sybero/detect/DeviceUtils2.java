/*
 * Static device helpers with no shared state. They classify the network connection into a label
 * string, encrypt bytes with a key read from a raw resource and return Base64, read a whole file,
 * fetch a device ID, check Base64 round trips, convert dp to pixels, read available memory, and
 * rotate YUV frames that have a full Y plane followed by an interleaved chroma plane. None of the
 * methods calls another, so each can be used alone.
 */
package app.sybero.detect;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.webank.facelight.R;
import com.webank.normal.tools.WLogger;
import com.webank.normal.tools.secure.GetEncryptKeyException;

import privacy.guard.TelephonyIds;
import support.crypto.cipher.KeyCipher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class DeviceUtils2 {



    // Log tag
    private static final String TAG = "Utils";

    /**
     * Returns the name of the current network type.
     *
     * @param context The application context.
     * @return The network type name, or an empty string if the context is null.
     */
    public static String getNetworkType(Context context){
        // A null context yields an empty string rather than one of the NETWORN_ labels, so callers
        // can tell the two cases apart.
        if(null == context){
            WLogger.e(TAG, "传入的context为空！");
            return "";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the device is reported as having no network.
        if(null == connectivityManager){
            return "NETWORN_NONE";
        }
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Only an available active network is classified; otherwise the else branch returns
        // NETWORN_NONE.
        if(null != activeNetInfo && activeNetInfo.isAvailable()){
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if(null != wifiInfo){
                NetworkInfo.State wifiNetWorkState = wifiInfo.getState();
                if (null != wifiNetWorkState){
                    // Wi-Fi takes priority over mobile: a connected or connecting Wi-Fi returns
                    // NETWORN_WIFI before mobile state is checked.
                    if(wifiNetWorkState == NetworkInfo.State.CONNECTED || wifiNetWorkState == NetworkInfo.State.CONNECTING){
                        return "NETWORN_WIFI";
                    }
                }
            }
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if(null != mobileInfo ){
                NetworkInfo.State mobileNetWorkState = mobileInfo.getState();
                if(null != mobileNetWorkState){
                    if(mobileNetWorkState == NetworkInfo.State.CONNECTED || mobileNetWorkState == NetworkInfo.State.CONNECTING){
                        // The subtype comes from the active network, not from mobileInfo, and each
                        // listed code maps to a fixed label; for example, subtype 13 gives
                        // NETWORN_4G and subtype 2 gives NETWORN_2G.
                        switch(activeNetInfo.getSubtype()){
                            case 8:
                            case 9:
                            case 10:
                            case 5:
                            case 6:
                            case 12:
                            case 14:
                            case 3:
                            case 15:
                                return "NETWORN_3G";
                            case 4:
                            case 7:
                            case 2:
                            case 1:
                            case 11:
                                return "NETWORN_2G";
                            case 13:
                                return "NETWORN_4G";
                            default:
                                // Unlisted subtypes fall back to the subtype name, matched
                                // case-insensitively against three names; anything else is
                                // reported as plain NETWORN_MOBILE.
                                if(mobileInfo.getSubtypeName().equalsIgnoreCase("TD-SCDMA") || mobileInfo.getSubtypeName().equalsIgnoreCase("WCDMA") || mobileInfo.getSubtypeName().equalsIgnoreCase("CDMA2000")){
                                    return "NETWORN_3G";
                                }else{
                                    return "NETWORN_MOBILE";
                                }
                        }
                    }
                }
            }
        }else{
            return "NETWORN_NONE";
        }
        // Reached when the active network is available but neither Wi-Fi nor mobile is connected
        // or connecting.
        return "NETWORN_NONE";
    }
    /**
     * Loads the key from raw resource D_g into a new KeyCipher on every call, encrypts data and
     * Base64-encodes the result with DEFAULT flags.
     */
    public static String encryptWithRawKey(Context context, byte[] data) throws GetEncryptKeyException {
        try {
            KeyCipher cipher = new KeyCipher();
            cipher.loadKey(context.getResources().openRawResource(R.raw.D_g));
            return Base64.encodeToString(cipher.encrypt(data), Base64.DEFAULT);
        } catch (Exception e) {
            // Any failure is printed and then turned into the GetEncryptKeyException thrown below,
            // so the method never returns null.
            e.printStackTrace();
        }
        throw new GetEncryptKeyException();
    }
    /**
     * Returns an empty array for an empty or null path and for a path that does not exist;
     * otherwise it returns the whole file content.
     */
    public static byte[] readFileBytes(String str) throws IOException {
        byte[] byteArray = new byte[0];
        if (TextUtils.isEmpty(str)) {
            return byteArray;
        }
        File file = new File(str);
        if (file.exists()) {
            FileInputStream fileInputStream = new FileInputStream(file);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(2048);
            byte[] bArr = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1, writing only the count actually
            // read; for example, a 2500-byte file is copied as 1024, 1024 and 452 bytes.
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
                byteArrayOutputStream.flush();
            }
            byteArrayOutputStream.close();
            fileInputStream.close();
            return byteArrayOutputStream.toByteArray();
        }
        return byteArray;
    }

    /**
     * Returns an empty string when the TelephonyIds lookup throws; the exception is only logged.
     */
    public static String getImei(Context context) {

        String imeiStr = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imeiStr = TelephonyIds.getDeviceId(tm);
        } catch (Exception e) {
            WLogger.e(TAG, "get IMEI exception" + e.getMessage());
        }
        return imeiStr;
    }

    /**
     * True only when decoding str and re-encoding it with DEFAULT reproduces str exactly; input
     * that fails to decode yields false.
     */
    public static boolean isBase64(String str){
        boolean flag=false;
        try {
            String encode = Base64.encodeToString(Base64.decode(str, android.util.Base64.DEFAULT), Base64.DEFAULT);
            if (encode.equals(str)){
                flag=true;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Adding 0.5 before truncating rounds non-negative values to the nearest pixel: 10 dp at
     * density 2.625 is 26.25 + 0.5 = 26.75, giving 26.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Returns availMem, the memory in bytes that the system reports as available.
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    /**
     * 旋转YUV数据。逆时针旋转90度。
     */
    public static byte[] rotateYuv90(byte[] data, final int width, final int height) {
        // Rotate the Y luma
        byte[] yuv = new byte[width * height * 3 / 2];
        // i is the single write cursor for the output; the Y loop leaves it at width * height,
        // where the chroma copy continues. The input must hold at least width * height * 3 / 2
        // bytes.
        int i = 0;
        // Columns are read from rightmost to leftmost, each top to bottom, so the right column
        // becomes the first output row; for width 4 and height 2 the Y output is data[3], data[7],
        // data[2], data[6], data[1], data[5], data[0], data[4].
        for (int x = width - 1; x >= 0; x--) {
            for (int y = 0; y < height; y++) {
                yuv[i] = data[y * width + x];
                i++;
            }
        }
        // Rotate the U and V color components
        int size = width * height;
        // Chroma is handled as interleaved byte pairs, so columns step two at a time from the
        // right and each pair keeps its order over height / 2 rows; for width 4 and height 2 (size
        // 8) this copies data[10], data[11], then data[8], data[9], filling all 12 bytes.
        for (int x = width - 1; x > 0; x = x -2) {
            for (int y = 0; y < height / 2; y++) {
                yuv[i] = data[size + (y * width) + (x - 1)];
                i++;
                yuv[i] = data[size + (y * width) + x];
                i++;
            }
        }
        return yuv;
    }

}

/*
 * Gathers device and install facts for the app. It checks whether the signing certificate's MD5 is
 * in an encoded blacklist and produces a stable device identifier. It also reports whether given
 * packages are installed, whether an SSO channel is available, how many audio files exist, and the
 * app's storage size. The device id prefers the system ANDROID_ID. Failing that, it reconciles the
 * copies kept in SharedPreferences and two files, and as a last resort it generates a random hex
 * id and writes it to all three stores. File writes go through ThreadPool, so a new id may not be
 * on disk yet when getDeviceId returns.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;

import android.content.pm.IPackageStatsObserver;

import app.io.FileCopier;
import app.sso.provider.SsoProviderFactory;
import app.helper.StringUtils2;
import app.thread.ThreadPool;
import app.util.RandomUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * 设备信息辅助方法
 */
public class DeviceIds {

    /**
     * Filled lazily by getAppSignatureMd5. It stays null while the signature can't be read, so
     * each later call tries again.
     */
    public static String cachedSignatureMd5;

    /**
     * 签名是否在黑名单中
     * @return            在黑名单中，或取不到签名、出错时返回true，否则返回false
     */
    public static boolean isBlacklisted() {
        // The lowercase hex MD5 string is Base32-encoded from its UTF-8 bytes before the
        // comparison. equalsIgnoreCase ignores letter case.
        try {
            String signature = getAppSignatureMd5(KwaiApp.theApp);
            if (signature != null) {
                Base32 base32 = new Base32(false); // 不使用扩充的16进制字符
                String encodedSignature = base32.encodeToString(signature.getBytes("UTF-8"));

                for (String signatureStr : ENCODED_BLACKLIST) {
                    if (signatureStr.equalsIgnoreCase(encodedSignature)) {
                        return true;
                    }
                }

                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Hashes only the first signature returned with GET_SIGNATURES for KwaiApp.PACKAGE, not for
     * the context's package. Any error is printed, and null is returned until a later call
     * succeeds.
     */
    public static String getAppSignatureMd5(Context context) {
        if (cachedSignatureMd5 == null) {
            try {
                final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(KwaiApp.PACKAGE, PackageManager.GET_SIGNATURES);
                if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                    final String md5 = DigestUtils.md5Hex(packageInfo.signatures[0].toByteArray());
                    cachedSignatureMd5 = md5;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return cachedSignatureMd5;
    }

    // 黑名单中的签名（签名MD5的Base32编码）
    public static final String[] ENCODED_BLACKLIST = new String[] {
            "GBTDSMZYMM2GMMBZHE2WCOBTMM4WEZRTGFTDAYZWGQZTEMRVHA4Q====",
            "GE4GMMJQMI4TCNZUHFRWKYRTGY4GEMZVGNRDKNJWMRSTQMZSGI3A====",
    };

    /**
     * These two files and the android_id preference are the three copies that readStoredDeviceId
     * reconciles.
     */
    public static final File kwaiDidFile = new File(KwaiApp.ROOT_DIR, ".kwai_did");
    public static final File velbenoDidFile = new File(KwaiApp.PHOTO_DIR, ".velbeno_did");
    public static final String ANDROID_ID_KEY = "android_id";
    /**
     * The pattern is anchored, so find() matches only ids made entirely of hex digits. For
     * example, "a1b2" passes and "a1g2" fails.
     */
    public static final Pattern HEX_PATTERN = Pattern.compile("^[0-9a-fA-F]+$");
    public static final String ANDROID_PREFIX = "ANDROID_";

    public static String getDeviceId() {
        String id = null;
        // 优先获取系统ANDROID_ID，无效则读取本地保存的值，再无效则生成一个
        // DeviceId 同时保存到 SharedPreferences 和两个文件中
        String characterDeviceId = getSettingsAndroidId();
        // The system id wins and is not written to any store. The stored copies are consulted only
        // when it is empty or not hex.
        if (isValidId(characterDeviceId)) {
            return StringUtils2.concat(ANDROID_PREFIX, characterDeviceId);
        }
        characterDeviceId = readStoredDeviceId();
        if (isValidId(characterDeviceId)) {
            return StringUtils2.concat(ANDROID_PREFIX, characterDeviceId);
        }
        id = generateRandomId();
        // Reached only when generateRandomId failed. The id is returned prefixed without being
        // saved anywhere.
        if (id == null) {
            return StringUtils2.concat(ANDROID_PREFIX, id);
        }
        // The preference write is asynchronous via apply(), and both file writes run on
        // ThreadPool.
        saveAndroidId(id);
        writeFileAsync(kwaiDidFile, id);
        writeFileAsync(velbenoDidFile, id);
        return StringUtils2.concat(ANDROID_PREFIX, id);
    }

    public static boolean isValidId(String id) {
        return !TextUtils.isEmpty(id) && HEX_PATTERN.matcher(id).find();
    }

    /**
     * Reconciles the three stored copies. If any two agree, their value wins, with the preference
     * copy checked first, and any store that disagrees or is missing is overwritten. If none
     * agree, the first non-empty copy wins, in the order preference, kwai file, velbeno file, and
     * the other stores are rewritten from it. Returns null when all three copies are empty.
     */
    public static String readStoredDeviceId(){
        String androidId = KwaiApp.theApp.getSharedPreferences(KwaiApp.NAME, Context.MODE_PRIVATE).getString(ANDROID_ID_KEY, null);
        String androidIdFromKwai = readFileText(kwaiDidFile);
        String androidIdFromVelbeno = readFileText(velbenoDidFile);
        String validAndroidId = null;
        // 以下这些都是各种特殊情况的处理，主要是为了同步变更数据
        if (!TextUtils.isEmpty(androidId) && androidId.equals(androidIdFromKwai) && androidId.equals(androidIdFromVelbeno)) {
            validAndroidId = androidId;
        } else if (!TextUtils.isEmpty(androidId) && androidId.equals(androidIdFromKwai)) {
            validAndroidId = androidId;
            // velbeno_did 文件缺失或不一致，需要写入
            writeFileAsync(velbenoDidFile, validAndroidId);
        } else if (!TextUtils.isEmpty(androidId) && androidId.equals(androidIdFromVelbeno)) {
            validAndroidId = androidId;
            // kwai_did 文件缺失或不一致，需要写入
            writeFileAsync(kwaiDidFile, validAndroidId);
        } else if (!TextUtils.isEmpty(androidIdFromKwai) && androidIdFromKwai.equals(androidIdFromVelbeno)) {
            // For example, if the preference is empty but both files hold "abc", then "abc" is
            // chosen and copied back into the preference. The files already agree, so they are not
            // rewritten.
            validAndroidId = androidIdFromKwai;
            saveAndroidId(androidIdFromKwai);
        } else if (!TextUtils.isEmpty(androidId)){
            // No two copies agree: the preference copy wins and both files are overwritten with
            // it.
            validAndroidId = androidId;
            writeFileAsync(kwaiDidFile, validAndroidId);
            writeFileAsync(velbenoDidFile, validAndroidId);
        } else if (!TextUtils.isEmpty(androidIdFromKwai)){
            saveAndroidId(androidIdFromKwai);
            validAndroidId = androidIdFromKwai;
            writeFileAsync(velbenoDidFile, validAndroidId);
        } else if (!TextUtils.isEmpty(androidIdFromVelbeno)){
            saveAndroidId(androidIdFromVelbeno);
            validAndroidId = androidIdFromVelbeno;
            writeFileAsync(kwaiDidFile, validAndroidId);
        }
        // The result is not checked for hex here. getDeviceId applies isValidId to it.
        return validAndroidId;
    }

    @SuppressLint("HardwareIds")
    public static String getSettingsAndroidId() {
        try {
            return Settings.Secure.getString(KwaiApp.theApp.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * Adds 1L << 60 to a random value, so the top hex digit is nonzero and the string has 16
     * digits. The bound passed to nextLong is 7 * 2^60 - 1. If nextLong returns a value below its
     * bound, the sum stays below 2^63 and never goes negative.
     */
    public static String generateRandomId() {
        String id;
        try {
            // 在 1L << 60 的基础上加随机值
            id = Long.toHexString(RandomUtils.nextLong(8070450532247928831L) + 1152921504606846976L);
        } catch (Throwable th) {
            th.printStackTrace();
            id = null;
        }
        return id;
    }


    public static void saveAndroidId(String id){
        KwaiApp.theApp.getSharedPreferences(KwaiApp.NAME, Context.MODE_PRIVATE).edit().putString(ANDROID_ID_KEY, id).apply();
    }

    /**
     * Any read error, including a missing file, yields null, which readStoredDeviceId treats as an
     * absent copy.
     */
    public static String readFileText(File file) {
        String content = null;
        try {
            content = FileCopier.readText(file, "utf-8");
        } catch (Exception ignored) {
        }
        return content;
    }

    /**
     * Returns before the write happens.
     */
    public static void writeFileAsync(File file, String content) {
        ThreadPool.execute(() -> writeFile(file, content));
    }

    public static void writeFileNow(File file, String content) {
        writeFile(file, content);
    }

    /**
     * Failures are ignored. A copy that never reaches disk is rewritten by a later
     * readStoredDeviceId from the other stores.
     */
    public static void writeFile(File file, String content) {
        try {
            FileCopier.writeText(file, (CharSequence) content, "utf-8", false);
        } catch (Exception ignored) {
        }
    }

    public static boolean isGifmakerInstalled(Context context) {
        return isInstalled(context, "com.smile.gifmaker");
    }

    /**
     * 判断包是否已经安装.
     * @param packageName 包完整名
     * @return 包已经安装返回true, 否则false
     */
    public static boolean isInstalled(@androidx.annotation.NonNull Context context, String packageName) {
        // A null or empty name returns false without a query. Any other name is looked up with
        // flags 0, and NameNotFoundException maps to false.
        if (packageName != null && !"".equals(packageName)) {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 查询SSO 渠道是否可用
     */
    public static boolean isChannelAvailable(Context context) {
        // Builds a provider for the fixed channel name on each call and returns its isAvailable
        // result.
        return SsoProviderFactory.create(context, "KUAI_SHOU").isAvailable();
    }


    /**
     * 统计外部存储中的音频文件数量
     */
    public static int countAudioFiles() {
        // The projection and sort order do not affect the result, because the rows are only
        // counted one by one.
        String[] columns = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATE_ADDED
        };
        final Cursor cursor = KwaiApp.theApp.getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                        "date_added DESC");

        // Stays 0 when the query returns null. If iteration throws, the rows counted so far are
        // kept, and the cursor is closed either way.
        int count = 0;
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    count++;
                }
            } catch (Throwable ignored) {
            } finally {
                try {
                    cursor.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return count;
    }

    /**
     * 获取app的大小
     */
    public static void getPackageSize(Context context, IPackageStatsObserver.Stub pStatsObserver) {

        // The hidden method is looked up on the concrete PackageManager class with the parameters
        // (String, int, IPackageStatsObserver).
        Method getPackageSizeInfo = null;
        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            // 反射调用隐藏接口，第二个参数为 userId
            getPackageSizeInfo = context.getPackageManager().getClass()
                    .getDeclaredMethod("getPackageSizeInfo", String.class, int.class,
                            IPackageStatsObserver.class);
            // The user id is the uid divided by 100000. For example, uid 1010123 gives user 10.
            getPackageSizeInfo.invoke(context.getPackageManager(), context.getPackageName(),
                    android.os.Process.myUid() / 100000, pStatsObserver);
        } catch (Exception ex) {
            // On any reflection failure, the observer receives null stats and false, so callers
            // still get a completion callback.
            if (pStatsObserver != null) {
                try {
                    pStatsObserver.onGetStatsCompleted(null, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

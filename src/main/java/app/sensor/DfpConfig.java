package app.sensor;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device-id module's process-wide parameters (app id, device id and tag, channel, product name,
 * app version, user id) and its local "mini" fingerprint, a hash of the device's stable properties
 * used while no server id is known.
 */
public final class DfpConfig {
    /** App id the device-id requests and events are reported under. */
    public static final String DEFAULT_APP_ID = "kwai_dfp";

    private static final DfpConfig INSTANCE = new DfpConfig();

    private volatile String appId = DEFAULT_APP_ID;
    private volatile String did = "";
    private volatile String tag = "";
    private volatile String channel = "";
    private volatile String productName = "";
    private volatile String appVersion = "";
    private volatile String userId = "";
    private volatile String trace;
    private volatile String miniDfp;

    private DfpConfig() {
        resetState();
    }

    public static DfpConfig getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId == null ? DEFAULT_APP_ID : appId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did == null ? "" : did;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag == null ? "" : tag;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel == null ? "" : channel;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName == null ? "" : productName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion == null ? "" : appVersion;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    /** Trace id of the current run (a fresh random id after each resetState). */
    public String getTrace() {
        return trace;
    }

    /** Starts a new run: a new trace id. */
    public void resetState() {
        trace = UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The local fingerprint: md5 of the Android id and the build's stable properties, computed once.
     * When overtime (the server id did not come in time) it is prefixed "T_" so it can be told apart.
     */
    public String getDfp(Context context, boolean overtime) {
        String value = miniDfp;
        if (value == null) {
            String androidId = "";
            try {
                if (context != null) {
                    androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } catch (Throwable e) {
                Logger2.logError(e);
            }
            String source = (TextUtils.isEmpty(androidId) ? "" : androidId) + "|" + Build.BRAND + "|" + Build.MODEL
                    + "|" + Build.DEVICE + "|" + Build.FINGERPRINT;
            value = Md5Utils.md5Hex(source);
            if (value == null) {
                value = "";
            }
            miniDfp = value;
        }
        return overtime ? "T_" + value : value;
    }
}

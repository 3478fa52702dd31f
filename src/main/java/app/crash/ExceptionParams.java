/*
 * Holds the immutable SDK settings that SdkFacade.initialize stores in its static config, where
 * the uploaders, SdkCommonParams and ServerConfig read them. A Builder collects values through
 * chained setters, and build copies each one into the final fields. toJson renders most of the
 * settings as a JSONObject.
 */
package app.crash;

import android.app.Application;

import com.kwai.breakpad.message.ExceptionMessage;

import app.exception.handler.CustomMessageBuilder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import warpper.CrashType;
import warpper.UploaderType;

public class ExceptionParams {
    public static final String TAG = "ExceptionParams";

    public final Application application;
    public final boolean debugMode;
    public final boolean syncInTime;
    public final boolean useHttps;
    public final boolean autoStart;

    /**
     * Not written by toJson, and neither are application and autoStart.
     */
    public final CrashConsumer crashCallback;
    /**
     * Returned as-is by ServerConfig.getHosts. It is null when setHosts was never called.
     */
    public final List<String> hosts;

    public final String productName;
    public final String deviceId;
    public final String platform;
    public final String version;
    public final String channel;
    public final String serviceId;
    /**
     * Passed to FileDirUtils.getCrashDir by every uploader and by SdkFacade.saveFile to locate
     * crash directories.
     */
    public final String crashRootDirName;

    /**
     * Selects the upload route. EVMERO makes the uploaders call logException and lets
     * SdkFacade.initialize register the ServiceProvider. LOGGER sends messages to uploadListener.
     * Any other value, null included, uploads nothing.
     */
    public final UploaderType uploaderType;
    /**
     * Read by the uploaders without a null check whenever uploaderType is LOGGER, so it must be
     * set in that case.
     */
    public final UploadListener uploadListener;

    /**
     * When true, SdkFacade.initialize skips ServiceInitializer.init even for EVMERO uploads.
     */
    public final boolean configAzerothLocally;
    /**
     * When true, SdkFacade.initialize skips SdkInitializer.init.
     */
    public final boolean configRetrofitLocally;

    /**
     * Boolean puts cannot fail. If a JSONException does occur, the keys after the failing one are
     * missing, but the partly filled object is still returned.
     */
    public JSONObject toJson(){
        JSONObject jsonObject = new JSONObject();
        {
            try {
                jsonObject.put("isDebugMode", debugMode);
                jsonObject.put("isSyncInTime", syncInTime);
                jsonObject.put("productName", productName);
                jsonObject.put("platform", platform);
                jsonObject.put("version", version);
                jsonObject.put("deviceId", deviceId);
                jsonObject.put("sdkVersionCode", "");
                jsonObject.put("channel", channel);
                jsonObject.put("serviceId", serviceId);
                jsonObject.put("crashRootDirName", crashRootDirName);
                // The list is stored as its toString text. A null list puts null, which
                // JSONObject.put treats as removing the key, so no hosts entry appears.
                jsonObject.put("hosts", hosts == null ? null : hosts.toString());
                jsonObject.put("useHttps", useHttps);
                // A null uploaderType or uploadListener is likewise left out of the object. The
                // same holds for a null string field such as channel.
                jsonObject.put("uploaderType", uploaderType);
                jsonObject.put("uploadListener", uploadListener);
                jsonObject.put("configAzerothLocally", configAzerothLocally);
                jsonObject.put("configRetrofitLocally", configRetrofitLocally);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Copies each Builder field by reference. The hosts list is shared rather than copied, so
     * later changes to the builder's list show up here.
     */
    public ExceptionParams(Builder builder){
        debugMode = builder.debugMode;
        application = builder.application;
        syncInTime = builder.syncInTime;
        crashCallback = builder.crashCallback;
        productName = builder.productName;
        platform = builder.platform;
        version = builder.version;
        deviceId = builder.deviceId;
        channel = builder.channel;
        serviceId = builder.serviceId;
        crashRootDirName = builder.crashRootDirName;
        autoStart = builder.autoStart;
        hosts = builder.hosts;
        useHttps = builder.useHttps;
        uploaderType = builder.uploaderType;
        uploadListener = builder.uploadListener;
        configAzerothLocally = builder.configAzerothLocally;
        configRetrofitLocally = builder.configRetrofitLocally;
    }

    public CrashConsumer getCrashCallback() {
        return crashCallback;
    }

    public boolean isSyncInTime() {
        return syncInTime;
    }

    public boolean isUseHttps() {
        return useHttps;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * All boolean flags start false and all references start null. The flag setters take no
     * argument and can only switch a flag on, never back off.
     */
    public static class Builder{
        public static final String TAG = "Builder";
        public boolean debugMode = false;
        public boolean syncInTime = false;
        public boolean useHttps;
        public boolean autoStart;
        public List<String> hosts;
        public String productName;
        public String deviceId;
        public String platform;
        public String version;
        public String channel;
        public String crashRootDirName;
        public String serviceId;
        public Application application;
        public CrashConsumer crashCallback;
        public boolean configAzerothLocally;
        public boolean configRetrofitLocally;
        public UploaderType uploaderType;
        public UploadListener uploadListener;

        public Builder(){

        }

        public Builder setConfigAzerothLocally(){
            configAzerothLocally = true;
            return this;
        }

        public Builder setConfigRetrofitLocally(){
            configRetrofitLocally = true;
            return this;
        }

        public Builder setDebugMode() {
            this.debugMode = true;
            return this;
        }
        public Builder setHosts(List<String> hosts) {
            this.hosts = hosts;
            return this;
        }

        public Builder setAutoStart() {
            this.autoStart = true;
            return this;
        }

        public Builder setUseHttps() {
            this.useHttps = true;
            return this;
        }
        public Builder setSyncInTime() {
            this.syncInTime = true;
            return this;
        }

        public Builder setCrashCallback(CrashConsumer crashCallback) {
            this.crashCallback = crashCallback;
            return this;
        }

        /**
         * Performs no validation, so a missing application or uploadListener only shows up when
         * that value is later read.
         */
        public ExceptionParams build(){
            return new ExceptionParams(this);
        }

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setCrashRootDirName(String crashRootDirName) {
            this.crashRootDirName = crashRootDirName;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public Builder setUploaderType(UploaderType uploaderType) {
            this.uploaderType = uploaderType;
            return this;
        }

        public Builder setUploadListener(UploadListener uploadListener) {
            this.uploadListener = uploadListener;
            return this;
        }
    }

    /**
     * Called by the uploaders instead of logException when uploaderType is LOGGER.
     */
    public interface UploadListener {
        /**
         * 上传事件回调
         * @param type 1 --> JAVA
         *             3 --> ANR
         *             4 --> NATIVE
         */
        void onUploadEvent(ExceptionMessage exceptionMessage, int type);
    }

    public interface CrashConsumer {
        /**
         * 接受崩溃事件回调
         */
        void handleCrash(CustomMessageBuilder messageBuilder, CrashType crashType);
    }
}

package com.kwai.chat.kwailink.base;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import com.kwai.chat.components.clogic.async.CustomHandlerThread;
import com.kwai.chat.kwailink.account.KwaiLinkAccountManager;
import com.kwai.chat.kwailink.client.KwaiLinkClient;
import com.kwai.chat.kwailink.client.ServiceCreatedListener;
import com.kwai.chat.kwailink.config.KwaiLinkDefaultServerInfo;
import com.kwai.chat.kwailink.config.KwaiLinkIpInfoManager;
import com.kwai.chat.kwailink.data.ClientAppInfo;
import com.kwai.chat.kwailink.data.LinkLogConfig;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.os.network.NetworkDash;
import com.kwai.chat.kwailink.utils.IpUtils;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Process-wide state of the link: context, settings, the client app info, the app id, the client ip
 * the server reported, and the packet sequence numbers.
 */
public final class KwaiLinkGlobal {

    public static final String KWAI_LINK_VERSION = "2.5.6.3";

    public static volatile Context context;
    public static volatile LinkGlobalConfig linkGlobalConfig;
    public static volatile ClientAppInfo clientAppInfo;
    public static volatile int appId;
    public static volatile String clientIp = "";

    private static final AtomicLong SEQUENCE = new AtomicLong(System.currentTimeMillis());
    private static volatile CustomHandlerThread sGlobalSerializedThread;

    private KwaiLinkGlobal() {
    }

    /**
     * Sets up the link in this process: settings, app info, the listener told when the link service
     * is created, the default servers, the link log and the runtime behaviour.
     */
    public static void init(LinkGlobalConfig config, ClientAppInfo appInfo, ServiceCreatedListener serviceCreatedListener,
                            KwaiLinkDefaultServerInfo defaultServerInfo, LinkLogConfig logConfig, RuntimeConfig runtimeConfig) {
        linkGlobalConfig = config;
        if (config != null && config.getContext() != null) {
            context = config.getContext().getApplicationContext() != null
                    ? config.getContext().getApplicationContext() : config.getContext();
        }
        if (appInfo != null) {
            clientAppInfo = appInfo;
            if (appInfo.getAppId() > 0) {
                appId = appInfo.getAppId();
            }
        }
        if (serviceCreatedListener != null) {
            KwaiLinkClient.setServiceCreatedListener(serviceCreatedListener);
        }
        if (logConfig != null) {
            KwaiLinkLog.init(logConfig);
        }
        RuntimeManager.init(runtimeConfig);
        if (defaultServerInfo != null) {
            KwaiLinkIpInfoManager.getInstance().setKwaiLinkDefaultServerInfo(defaultServerInfo);
        }
    }

    /** For the link service when it starts in a process where {@link #init} did not run. */
    public static void ensureContext(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
        if (linkGlobalConfig == null && context != null) {
            linkGlobalConfig = new LinkGlobalConfig(context, context.getPackageName());
        }
    }

    public static Context getContext() {
        return context;
    }

    public static ClientAppInfo getClientAppInfo() {
        return clientAppInfo;
    }

    public static void setAppId(int id) {
        if (id > 0) {
            appId = id;
            if (clientAppInfo != null) {
                clientAppInfo.setAppId(id);
            }
        }
    }

    /** Next packet sequence number; unique within the process. */
    public static long getSequence() {
        return SEQUENCE.incrementAndGet();
    }

    /**
     * Moves the sequence base past every number an earlier run could have used, so a new login does not
     * repeat sequence numbers the server has seen.
     */
    public static void updateBaseUniqueSeqNo(long userId) {
        long base = System.currentTimeMillis();
        long current;
        do {
            current = SEQUENCE.get();
            if (current >= base) {
                return;
            }
        } while (!SEQUENCE.compareAndSet(current, base));
    }

    public static float getCommandSampleRatio() {
        return linkGlobalConfig != null ? linkGlobalConfig.getCommandSampleRatio() : 0f;
    }

    public static float getNetworkFlowCostSampleRate() {
        return linkGlobalConfig != null ? linkGlobalConfig.getNetworkFlowCostSampleRate() : 0f;
    }

    public static String getKwaiLinkVersion() {
        return KWAI_LINK_VERSION;
    }

    /** Address the link monitor reports to: the app's "linkMonitorUrl" extension, or none. */
    public static String getMonitorUrl() {
        ClientAppInfo info = clientAppInfo;
        if (info != null && info.getExtensionInfoMap() != null) {
            String url = info.getExtensionInfoMap().get("linkMonitorUrl");
            if (url != null) {
                return url;
            }
        }
        return "";
    }

    /** Flags for binding the link service; BIND_AUTO_CREATE unless the settings give others. */
    public static int getBindServiceFlag() {
        LinkGlobalConfig config = linkGlobalConfig;
        if (config != null && config.getBindServiceFlag() != null) {
            return config.getBindServiceFlag();
        }
        return Context.BIND_AUTO_CREATE;
    }

    /** One shared worker thread on which link client tasks run one after another. */
    public static CustomHandlerThread getGlobalSerializedThread() {
        if (sGlobalSerializedThread == null) {
            synchronized (KwaiLinkGlobal.class) {
                if (sGlobalSerializedThread == null) {
                    sGlobalSerializedThread = new CustomHandlerThread("KwaiLinkGlobalSerialized") {
                        @Override
                        protected void processMessage(Message msg) {
                        }
                    };
                }
            }
        }
        return sGlobalSerializedThread;
    }

    public static ZtCommonInfo getZtCommonInfo() {
        return new ZtCommonInfo();
    }

    /**
     * Common fields of the register request: app and device description, network, locale, location and
     * ids, read from the client app info (extension keys "kpn", "kpf", "lat", "lon") and the device.
     */
    public static final class ZtCommonInfo {

        private final ClientAppInfo info = clientAppInfo;

        private String extension(String key) {
            if (info == null || info.getExtensionInfoMap() == null) {
                return "";
            }
            Map<String, String> map = info.getExtensionInfoMap();
            String value = map.get(key);
            return value == null ? "" : value;
        }

        public String getAppVer() {
            return info != null ? info.getAppVersionName() : "";
        }

        public String getVer() {
            String ver = getAppVer();
            int dot = ver == null ? -1 : ver.indexOf('.', ver.indexOf('.') + 1);
            return dot > 0 ? ver.substring(0, dot) : ver;
        }

        /** Release channel of the app. */
        public String getC() {
            return info != null ? info.getAppReleaseChannel() : "";
        }

        public long getClientIp() {
            return IpUtils.ipv4ToInt(clientIp);
        }

        public String getCountryCode() {
            return linkGlobalConfig != null ? linkGlobalConfig.getCountryCode() : "";
        }

        public String getDid() {
            return info != null ? info.getDeviceId() : "";
        }

        public String getKpf() {
            String kpf = extension("kpf");
            return TextUtils.isEmpty(kpf) ? "ANDROID_PHONE" : kpf;
        }

        public String getKpn() {
            return extension("kpn");
        }

        public String getLanguage() {
            String locale = info != null ? info.getLocale() : null;
            return TextUtils.isEmpty(locale) ? Locale.getDefault().toString() : locale;
        }

        public String getLat() {
            return extension("lat");
        }

        public String getLon() {
            return extension("lon");
        }

        public String getMod() {
            return Build.MANUFACTURER + "(" + Build.MODEL + ")";
        }

        public String getNet() {
            return NetworkDash.getApnName();
        }

        public String getSys() {
            return "ANDROID_" + Build.VERSION.RELEASE;
        }

        public long getUid() {
            return KwaiLinkAccountManager.getInstance().getUserId();
        }
    }
}

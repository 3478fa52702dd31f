/*
 * Carries the settings an IM client is started with. They are gathered through the mutable nested
 * Builder and copied into an IMConfig by its constructor. Builder fields start with defaults:
 * "unknown" strings, most feature flags on, and int and long settings at zero. Setters return the
 * builder for chaining, and build checks that sid, fileSavePath and logDirPath are non-null before
 * constructing. Most resulting fields are final, but blockedIds, subBizs, connectionListeners and
 * sendStateListener can still be reassigned afterwards.
 */
package app.chat.sync;

import com.kwai.chat.kwailink.config.KwaiLinkDefaultServerInfo;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.chat.sdk.utils.Supplier;

import androidx.annotation.NonNull;
import androidx.annotation.CheckResult;

import app.im.link.client.listener.SendStateListener;
import download.Module;
import app.AppContextHolder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class IMConfig {
  public static final String TAG = "KwaiIMConfig";
  /**
   * Null when setSupportedTypes was never called, in which case isSupportedType returns false for
   * every type; otherwise it is the immutable set the builder made.
   */
  public final Set<Integer> supportedTypes;

  public final String sid;
  public final String appName;
  public final int appVersionCode;
  public final String appVersionName;
  public final String appChannel;
  public final int logLevel;
  public final String logDirPath;
  public final String fileSavePath;
  public final int connectTimeout;
  public final int retryCount;
  public final boolean mEnableCrashTracing;
  public final boolean mEnableLinkLog;
  public final Supplier<String> mDeviceNameSupplier;
  public final boolean enableHeartbeat;
  public final boolean enableReconnect;
  public final boolean mEnablePowerSave;
  public final int mServerIpLimitCount;
  /**
   * Boxed so that null can mean the flag was never set; only setBindServiceFlag gives it a value.
   */
  public final Integer mBindServiceFlag;
  public final boolean enableSync;
  public final KwaiLinkDefaultServerInfo mLinkDefaultServerInfo;
  /**
   * The same set instance as the builder's, not a copy, so calling addBlockedId on the builder
   * after build also changes this config.
   */
  public Set<Integer> blockedIds;
  public final boolean enableAutoLogin;
  public final boolean mEnablePreloadResourceClear;
  /**
   * Null unless addSubBiz or addSubBizs ran; shared with the builder by reference, with each entry
   * already normalized through getStringOrMain.
   */
  public Set<String> subBizs;
  public final long heartbeatInterval;
  /** Create conversations on the server even when a local-only create is asked for. */
  public final boolean remoteCreate;
  /** Server environment, 0 = online. */
  public final int environment;
  /** Downloads of message resources (images, voice, video). */
  public final download.DownloadManagerImpl downloadManager;
  /**
   * Initialized before the constructor body runs, so a config built without listeners still holds
   * a mutable empty set instead of null.
   */
  public Set<Module> connectionListeners = new HashSet<>();
  public SendStateListener sendStateListener;

  /**
   * Copies builder values one to one. Collection fields are shared by reference, which ties this
   * config to the builder's sets.
   */
  public IMConfig(Builder builder) {
    supportedTypes = builder.supportedTypes;
    sid = builder.sid;
    appName = builder.appName;
    appVersionCode = builder.appVersionCode;
    appVersionName = builder.appVersionName;
    appChannel = builder.appChannel;
    logLevel = builder.logLevel;
    logDirPath = builder.logDirPath;
    fileSavePath = builder.fileSavePath;
    connectTimeout = builder.connectTimeout;
    retryCount = builder.retryCount;
    mEnableCrashTracing = builder.mEnableCrashTracing;
    mEnableLinkLog = builder.mEnableLinkLog;
    mDeviceNameSupplier = builder.mDeviceNameSupplier;
    enableHeartbeat = builder.enableHeartbeat;
    enableReconnect = builder.enableReconnect;
    mEnablePowerSave = builder.mEnablePowerSave;
    mServerIpLimitCount = builder.mServerIpLimitCount;
    mBindServiceFlag = builder.mBindServiceFlag;
    enableSync = builder.enableSync;
    mLinkDefaultServerInfo = builder.mLinkDefaultServerInfo;
    blockedIds = builder.blockedIds;
    enableAutoLogin = builder.enableAutoLogin;
    mEnablePreloadResourceClear = builder.mEnablePreloadResourceClear;
    subBizs = builder.subBizs;
    heartbeatInterval = builder.heartbeatInterval;
    remoteCreate = builder.remoteCreate;
    environment = builder.environment;
    downloadManager = builder.downloadManager;

    // keep the default empty set unless the builder collected any
    Set<Module> listeners = builder.connectionListeners;
    // Example: a builder that never saw addConnectionListener, or saw it only with null, has a
    // null set here, so the default stays; one added Module replaces the default with the
    // builder's set.
    if (listeners != null && listeners.size() > 0) {
      connectionListeners = builder.connectionListeners;
    }
    sendStateListener = builder.sendStateListener;
  }

  /**
   * Read from the KwaiSignalManager singleton's client app info, so the value does not depend on
   * any IMConfig instance.
   */
  public static int getAppId() {
    return KwaiSignalManager.INSTANCE.getClientAppInfo().getAppId();
  }

  /**
   * Example: after setSupportedTypes(3, 5) the set is {0, 3, 5}, so isSupportedType(0) and
   * isSupportedType(5) are true and isSupportedType(4) is false.
   */
  public boolean isSupportedType(int type) {
    return supportedTypes != null && supportedTypes.contains(type);
  }

  public static Builder create() {
    return new Builder();
  }

  /**
   * Read from the common params of the process-wide AppContextHolder, not from this config.
   */
  public static String getDeviceId() {
    return AppContextHolder.get().getCommonParams().getDeviceId();
  }

  /**
   * Mutable and unsynchronized, with public fields that callers may also assign directly instead
   * of using the chained setters.
   */
  public static final class Builder {
    public Set<Integer> supportedTypes;
    /**
     * Starts as "unknown", so build's sid check fails only if null is assigned explicitly;
     * fileSavePath and logDirPath have no default and must be set.
     */
    public String sid = "unknown";
    public String appName = "unknown";
    public int appVersionCode = 0;
    public String appVersionName;
    public String appChannel = "unknown";
    public int logLevel = 0;
    public String logDirPath;
    public String fileSavePath;
    public int retryCount = 0;
    public int connectTimeout = 0;
    public boolean mEnableCrashTracing = true;
    public boolean mEnableLinkLog = true;
    public boolean enableHeartbeat = true;
    public boolean enableReconnect = true;
    public boolean mEnablePowerSave = false;
    public int mServerIpLimitCount = 0;
    public Integer mBindServiceFlag;
    public boolean enableSync = true;
    public KwaiLinkDefaultServerInfo mLinkDefaultServerInfo;
    public boolean enableAutoLogin = true;
    public boolean mEnablePreloadResourceClear = true;
    public Set<String> subBizs;
    public long heartbeatInterval = 0;
    public boolean remoteCreate = false;
    public int environment = 0;
    public download.DownloadManagerImpl downloadManager;
    public Set<Module> connectionListeners;
    public SendStateListener sendStateListener;
    public Supplier<String> mDeviceNameSupplier;

    /**
     * Created eagerly, yet addBlockedId still guards against null because this public field can be
     * reassigned to null.
     */
    public Set<Integer> blockedIds = new HashSet<>();

    public Builder() {
    }

    public Builder setSid(@NonNull String sid) {
      this.sid = sid;
      return this;
    }

    public Builder setAppName(@NonNull String appName) {
      this.appName = appName;
      return this;
    }

    public Builder setAppVersionCode(int appVersionCode) {
      this.appVersionCode = appVersionCode;
      return this;
    }

    public Builder setAppVersionName(String appVersionName) {
      this.appVersionName = appVersionName;
      return this;
    }

    public Builder setAppChannel(@NonNull String appChannel) {
      this.appChannel = appChannel;
      return this;
    }

    public Builder setLogLevel(int logLevel) {
      this.logLevel = logLevel;
      return this;
    }

    public Builder setLogDirPath(@NonNull String logDirPath) {
      this.logDirPath = logDirPath;
      return this;
    }

    public Builder setFileSavePath(@NonNull String fileSavePath) {
      this.fileSavePath = fileSavePath;
      return this;
    }

    public Builder setRetryCount(int retryCount) {
      this.retryCount = retryCount;
      return this;
    }

    public Builder setConnectTimeout(int connectTimeout) {
      this.connectTimeout = connectTimeout;
      return this;
    }

    public Builder setEnableAutoLogin(boolean enable) {
      this.enableAutoLogin = enable;
      return this;
    }

    public Builder setEnableHeartbeat(boolean enable) {
      this.enableHeartbeat = enable;
      return this;
    }

    public Builder setEnableReconnect(boolean enable) {
      this.enableReconnect = enable;
      return this;
    }

    public Builder setEnableSync(boolean enable) {
      this.enableSync = enable;
      return this;
    }

    /**
     * Duplicates collapse because the target is a HashSet, and a null Integer is stored like any
     * other entry.
     */
    public Builder addBlockedId(Integer integer) {
      if (blockedIds == null) {
        blockedIds = new HashSet<>();
      }
      blockedIds.add(integer);
      return this;
    }

    public Builder setSendAvailableStateChangeListener(SendStateListener listener) {
      this.sendStateListener = listener;
      return this;
    }

    public Builder setRemoteCreate(boolean remoteCreate) {
      this.remoteCreate = remoteCreate;
      return this;
    }

    public Builder setEnvironment(int environment) {
      this.environment = environment;
      return this;
    }

    public Builder setDownloadManager(download.DownloadManagerImpl downloadManager) {
      this.downloadManager = downloadManager;
      return this;
    }

    public Builder setHeartbeatInterval(long interval) {
      this.heartbeatInterval = interval;
      return this;
    }

    /**
     * Null listeners are ignored and the set is created only on the first non-null one, which is
     * why the field may still be null at build time.
     */
    public Builder addConnectionListener(Module listener) {
      if (listener != null) {
        if (connectionListeners == null) {
          connectionListeners = new HashSet<>();
        }
        connectionListeners.add(listener);
      }
      return this;
    }

    /**
     * Replaces any earlier set instead of adding to it. With no arguments the result is an
     * immutable empty set, so even type 0 is unsupported; a null array throws NullPointerException
     * at types.length.
     */
    public Builder setSupportedTypes(@NonNull int... types) {
      if (types.length == 0) {
        supportedTypes = Collections.emptySet();
        return this;
      }
      // type 0 is always included once any type is given
      Set<Integer> temp = new HashSet<>();
      temp.add(0);
      for (int type : types) {
        temp.add(type);
      }
      // Example: setSupportedTypes(2, 2) gives {0, 2}. The wrapper rejects later add or remove
      // calls with UnsupportedOperationException.
      supportedTypes = Collections.unmodifiableSet(temp);
      return this;
    }

    /**
     * Each key is normalized with getStringOrMain before it is added, so keys that normalize to
     * the same string are stored once.
     */
    public Builder addSubBiz(String subBiz) {
      if (subBizs == null) {
        subBizs = new HashSet<>();
      }
      subBizs.add(BizDispatcher.getStringOrMain(subBiz));
      return this;
    }

    public Builder setDeviceNameSupplier(Supplier<String> deviceNameSupplier) {
      mDeviceNameSupplier = deviceNameSupplier;
      return this;
    }

    /**
     * Creates the set even when given a null array, so addSubBizs((String[]) null) leaves subBizs
     * empty rather than null.
     */
    public Builder addSubBizs(String... subBiz) {
      if (subBizs == null) {
        subBizs = new HashSet<>();
      }
      if (subBiz != null) {
        for (String biz : subBiz) {
          subBizs.add(BizDispatcher.getStringOrMain(biz));
        }
      }
      return this;
    }

    public Builder setEnableCrashTracing(boolean enable) {
      mEnableCrashTracing = enable;
      return this;
    }

    public Builder setEnableLinkLog(boolean enable) {
      mEnableLinkLog = enable;
      return this;
    }

    public Builder setEnablePowerSave(boolean enable) {
      mEnablePowerSave = enable;
      return this;
    }

    public Builder setEnablePreloadResourceClear(boolean enable) {
      mEnablePreloadResourceClear = enable;
      return this;
    }

    public Builder setServerIpLimitCount(int limitCount) {
      mServerIpLimitCount = limitCount;
      return this;
    }

    /**
     * Autoboxed into the Integer field, which is how the config tells a set flag from an unset
     * one.
     */
    public Builder setBindServiceFlag(int bindServiceFlag) {
      mBindServiceFlag = bindServiceFlag;
      return this;
    }

    public Builder setLinkDefaultServerInfo(KwaiLinkDefaultServerInfo defaultServerInfo) {
      mLinkDefaultServerInfo = defaultServerInfo;
      return this;
    }

    /**
     * Checks run in the order sid, file save path, log dir path, and the first null throws.
     * Example: a missing file save path gives "KwaiIMConfig: file save path must be set!".
     */
    @CheckResult public IMConfig build() {
      checkNotEmpty(sid, "sid ");
      checkNotEmpty(fileSavePath, " file save path ");
      checkNotEmpty(logDirPath, " log dir path ");

      return new IMConfig(this);
    }

    /**
     * Only null is rejected; an empty string or any other object passes. The message joins TAG, a
     * colon and the target text with no added spacing.
     */
    public static void checkNotEmpty(Object value, String target) {
      if (value == null) {
        throw new IllegalArgumentException(String.format("%s:%smust be set!", TAG, target));
      }
    }

    /**
     * Rejects zero and negative values, using the same message format as checkNotEmpty.
     */
    public static void checkPositive(int value, String target) {
      if (value <= 0) {
        throw new IllegalArgumentException(String.format("%s:%smust be set!", TAG, target));
      }
    }
  }
}

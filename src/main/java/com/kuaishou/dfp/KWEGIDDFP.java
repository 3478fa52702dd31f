/*
 * Obtains a device identifier string (egid) for the host app and hands it to a callback, sharing
 * one singleton from instance(). init submits InitTask at most once per process. getEGidImpl first
 * checks a cached copy, then starts an OAID read and a network request through
 * DeviceUtils2.requestEgid, passing it the latch mCb. doPolicyAndEnv waits up to ten seconds on
 * mCb before applying server policy. getEGid looks for the value in memory, in cache, in a system
 * setting and in storage before it reports a failure. callDfpCallBack makes sure onSuccess fires
 * at most once.
 */
package com.kuaishou.dfp;

import android.Manifest.permission;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Process;
import android.text.TextUtils;
import android.util.Pair;

import com.kuaishou.android.security.matrix.Matrix2;
import com.kuaishou.romid.inlet.OaHelper;

import app.helper.StringUtils2;
import app.sensor.net.receiver.ActionReceiver;
import app.sensor.CallbackTask;
import app.sensor.ConfigBean;
import app.sensor.DeviceUtils2;
import app.sensor.InitTask;
import app.sensor.InterceptorHolder;
import app.sensor.OaidCallback;
import app.sensor.OaidReadTask;
import app.sensor.PolicyTask;
import app.sensor.ReceiverKeepAlive;
import app.sensor.ReportBean;
import app.sensor.ReportManager;
import app.sensor.SettingsStore;
import app.sensor.TaskExecutor;
import app.sensor.Logger2;
import app.sensor.DfpConfig;
import app.sensor.ModemInfoProvider;
import app.sensor.PermissionUtil;
import device.identity.DeviceIdentifier;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

import okhttp3.Interceptor;

public class KWEGIDDFP {

  /**
   * Millisecond unit; doPolicyAndEnv multiplies it by 10 to wait ten seconds on mCb.
   */
  public final static long TIM_1000 = 1000;

  /**
   * Replaced on each getEGidByCallback call; callDfpCallBack calls onSuccess on it at most once,
   * because mIsBack is never reset in this class.
   */
  public ResponseDfpCallback mCallBack;

  /**
   * getEGidImpl stamps startTime and costTime on it and passes it to DeviceUtils2.requestEgid.
   */
  public ReportBean mBean = null;

  /**
   * doPolicyAndEnvImpl writes server values straight into its fields, so it must be set before a
   * non-null config arrives; otherwise the assignments throw and the error is only logged.
   */
  public ConfigBean mConfig = null;

  /**
   * Used for preferences, receivers and reports; doPolicyAndEnv fills it from the Matrix2
   * parameters when it is still null.
   */
  public Context mParamContext;

  public SettingsStore mPre;

  /**
   * Flips to true on the first successful delivery in callDfpCallBack and blocks any later
   * onSuccess.
   */
  public AtomicBoolean mIsBack = new AtomicBoolean(false);

  /**
   * Lets only the first doPolicyAndEnv caller reach doPolicyAndEnvImpl; later callers only report
   * event 900104 with "3".
   */
  public AtomicBoolean IsEnvCalled = new AtomicBoolean(false);

  /**
   * Registered for connectivity changes when getEGid finds no network; releaseRetryWays
   * unregisters it and sets it back to null.
   */
  public ActionReceiver myReceiver;

  /**
   * Count of one; it is counted down on a cache hit in getEGidImpl or when init fails to submit,
   * and it is handed to requestEgid. doPolicyAndEnv waits on it.
   */
  public CountDownLatch mCb;

  public Lock mLock;

  public boolean mEnvReduce = false;

  public boolean mUseAssistPro = true;

  /**
   * Empty means not yet known; getEGid and getEGidLocal return it directly once it is non-empty.
   */
  public String mEgid = "";

  public String mWhitePkg = "";

  /**
   * Pending error message paired with mErroCode; getEGid reports the pair and clears both in its
   * finally block.
   */
  public String mErrMessage = "";

  /**
   * Zero means no pending error. It is set by getEGidImpl, init, setNeMessageInternal or getEGid's
   * network check.
   */
  public int mErroCode = 0;

  /**
   * -1 at start and 0 once settings are prepared. When it is 2, getEGidImpl skips recording the
   * retry and getEGid does not start the keep-alive.
   */
  public int mDescFlag = -1;

  /**
   * -1 means not yet checked, 1 means the process name equals the package name, and 0 means any
   * other process. It is computed once, in doPolicyAndEnv.
   */
  public static int PROCESSALLOW = -1;

  /**
   * Set by init's compareAndSet. doPolicyAndEnv gives up if it is still false after waiting on
   * mCb.
   */
  public static AtomicBoolean IsInited = new AtomicBoolean(false);

  /**
   * Passed to recordRetry and then incremented after each request, unless mDescFlag is 2.
   */
  public static int RETRY_TIMES = 0;

  public static String ENV_FEST_FROM = "-1";

  /**
   * Comma-separated stage markers such as "22,23,24,25," that get appended to failure messages;
   * nothing here clears it, so it grows across calls.
   */
  public static StringBuilder STT_FLAG = new StringBuilder();

  /**
   * Reset at the start of getEGidImpl. It becomes "9" when forced, "6" when the cached pair has no
   * flag part, and otherwise the string that came with the cache.
   */
  public static String RETRY_CHECK = "";

  /**
   * Values that start with "KWE", including this initial one, count as not yet obtained; the
   * getters then fall back to stored preferences.
   */
  public static String mOAID = "KWE_NS";

  public static String mVAID = "KWE_NS";

  public static String mAAID = "KWE_NS";

  /**
   * When true, callDfpCallBack, doPolicyAndEnvImpl and getEGid send extra reports, and getEGid may
   * start the keep-alive.
   */
  public boolean mDidChanged = false;

  public boolean mNeedMtt = false;

  public static final int SUCCESS_TYPE_FORMAT = 0;

  /**
   * Set by getEGidImpl when the settings store is not ready.
   */
  public static final int ERROR_TYPE_STRIKE = -8;
  /**
   * 未知错误
   * */
  public static final int ERROR_TYPE_UNKNOW = -3;
  /**
   * 异常错误
   * */
  public static final int ERROR_TYPE_ACCESS_EXPTION = -2;
  /**
   * 网络错误
   * */
  public static final int ERROR_TYPE_NETWORK = -5;
  /**
   * 进程禁止
   * */
  public static final int ERROR_TYPE_PROCESS = -6;
  /**
   * 超时
   * */
  public static final int ERROR_TYPE_TIMEOUT = -7;
  /**
   * 格式错误
   * */
  public static final int ERROR_TYPE_FORMAT = -1;
  /**
   * 超时
   * */
  public static final int ERROR_TYPE_REQUEST_LATENCY = -15;
  /**
   * 服务器失败错误码
   * */
  public static final int ERROR_TYPE_REQUEST_FAIL_CODE = -32;
  /**
   * 服务器失败错误
   * */
  public static final int ERROR_TYPE_REQUEST_FAIL_RES = -33;


  public static final int ERROR_TYPE_INIT = -9;

  public static final int ERROR_TYPE_SECURITY_INIT = -10;

  public boolean mUserAgree = false;

  public long mKeyConfigDelay = 0;


  /**
   * Only a non-empty value overwrites, so an empty egid never clears a known one.
   */
  public void setIdInternal(String egid) {
    mLock.lock();
    if (!TextUtils.isEmpty(egid))
    mEgid = egid;
    mLock.unlock();
  }

  public boolean isEnableAssProcess() {
    return mUseAssistPro;
  }

  /**
   * Returns true whatever the span check does; any exception from the check is only logged.
   */
  public boolean isEnableEnvInFestday() {
    try {
      DeviceUtils2.checkFestivalSpan(mConfig.spanStart, mConfig.spanEnd);
    } catch (Throwable throwable) {
      Logger2.logException(throwable);
    }
    return true;
  }

  public boolean checkEnvInFestday() {
    return false;
  }

  public long getKeyConfigDelay() {
    return mKeyConfigDelay;
  }

  /**
   * Returns false whatever the span check does.
   */
  public boolean isRiskOnly() {
    try {
      DeviceUtils2.checkFestivalSpan(mConfig.spanStart, mConfig.spanEnd);
    } catch (Throwable throwable) {
      Logger2.logException(throwable);
    }
    return false;
  }

  public String getSdkVersion() {
    return "1.1.10.2";
  }

  /**
   * True when the current process is named "<package>:DfpAssist", or, on Android Q and later, when
   * that name is followed by ":" and the DfpAssistService canonical name. Any exception gives
   * false.
   */
  public static boolean isDfpAssistPro(Context context) {
    boolean flag = false;
    try {
      String processName = PermissionUtil.getProcessName(Process.myPid());
      flag = (context.getPackageName() + ":" + "DfpAssist").equals(processName);
      if (flag) {
        return flag;
      }
      if (VERSION.SDK_INT >= VERSION_CODES.Q) {
        flag = (context.getPackageName() + ":" + "DfpAssist" + ":" + DfpAssistService.class.getCanonicalName()).equals(processName);

      }
    } catch (Throwable e){
      Logger2.logException(e);

    }
    return flag;

  }

  public String reportDeviceTrace() {
    return StringUtils2.newBuilderWith("KWE_").append(DfpConfig.getInstance().getTrace()).toString();
  }

  /**
   * Prefers the in-memory mEgid and only then asks DeviceUtils2 for a stored copy under key.
   */
  public String getEGidLocal(Context context, String key, boolean force) {
    if (!TextUtils.isEmpty(mEgid)) {
      return mEgid;
    }
    return DeviceUtils2.readLocalEgid(context, key, force);
  }

  /**
   * Uses the static mOAID when it is real. Otherwise it reads "oai_ll_sn_d" from the private
   * "kspocfp" preferences. It returns "" when the context is null or the stored value is empty or
   * starts with "KWE".
   */
  public static String getOAID(Context context) {
    try {
      if (!TextUtils.isEmpty(mOAID) && !mOAID.startsWith("KWE")) {
        return mOAID;
      }
    } catch (Throwable throwable) {
      Logger2.logException(throwable);
      return "";
    }
    if (context == null) {
      return "";
    }
    try {
      SharedPreferences preferences = null;
      try {
        preferences = context.getSharedPreferences("kspocfp", Context.MODE_PRIVATE);
        preferences.edit();
      } catch (Throwable throwable) {
        Logger2.logException(throwable);
      }
      // If getSharedPreferences threw, preferences is null here; the resulting exception goes to
      // the outer catch, which returns "".
      String value = preferences.getString("oai_ll_sn_d", "");
      if (!TextUtils.isEmpty(value) && !value.startsWith("KWE")) {
        return value;
      }
      return "";
    } catch (Throwable throwable) {
      Logger2.logException(throwable);
    }
    return "";
  }

  /**
   * Same lookup as getOAID, using mVAID and "va_ll_sn_d". Here the null-context check comes first,
   * so a null context returns "" even when mVAID holds a real value.
   */
  public static String getVAID(Context context) {
    if (context != null) {
      try {
        String vaid = mVAID;
        if (!TextUtils.isEmpty(vaid) && !vaid.startsWith("KWE")) {
          return vaid;
        }
        SharedPreferences preferences = null;
        try {
          preferences = context.getSharedPreferences("kspocfp", Context.MODE_PRIVATE);
          preferences.edit();
        } catch (Throwable throwable) {
          Logger2.logException(throwable);
        }
        String value = preferences.getString("va_ll_sn_d", "");
        if (!TextUtils.isEmpty(value) && !value.startsWith("KWE")) {
          return value;
        }
      } catch (Throwable throwable) {
        Logger2.logException(throwable);
      }
    }
    return "";
  }

  /**
   * Same lookup as getVAID, using mAAID and "aa_ll_sn_d".
   */
  public static String getAAID(Context context) {
    if (context != null) {
      try {
        String aaid = mAAID;
        if (!TextUtils.isEmpty(aaid) && !aaid.startsWith("KWE")) {
          return aaid;
        }
        SharedPreferences preferences = null;
        try {
          preferences = context.getSharedPreferences("kspocfp", Context.MODE_PRIVATE);
          preferences.edit();
        } catch (Throwable throwable) {
          Logger2.logException(throwable);
        }
        String value = preferences.getString("aa_ll_sn_d", "");
        if (!TextUtils.isEmpty(value) && !value.startsWith("KWE")) {
          return value;
        }
      } catch (Throwable throwable) {
        Logger2.logException(throwable);
      }
    }
    return "";
  }

  /**
   * Stores the host's OkHttp interceptor statically, where any code reading
   * InterceptorHolder.interceptor picks it up.
   */
  public static void setHostInterceptor(Interceptor interceptor) {
    InterceptorHolder.interceptor = interceptor;
  }

  /**
   * Runs only for two hard-coded package names or the one given to setSpeedPackageName. The
   * process must also be the main process, and this must be the first call. It blocks the calling
   * thread for up to ten seconds on mCb. A non-main process reports event 900104 with "2" and the
   * did, then stops.
   */
  private void doPolicyAndEnv(JSONObject config){
    try {
      if (mParamContext == null && Matrix2.Holder.instance.getParams() != null) {
        mParamContext = Matrix2.Holder.instance.getParams().context();
      }
      String pkg = mParamContext.getPackageName();
      if ("com.smile.gifmaker".equals(pkg) || "com.kuaishou.nebula".equals(pkg) || mWhitePkg.equals(pkg)) {
        // The process-name lookup happens once; later calls reuse the cached PROCESSALLOW.
        if (PROCESSALLOW == -1) {
          if (mParamContext.getPackageName().equals(PermissionUtil.getProcessName(Process.myPid()))) {
            PROCESSALLOW = 1;
          } else {
            PROCESSALLOW = 0;
          }
        }
        if (PROCESSALLOW == 0) {
          if (Logger2.debug) {
          }
          try {
            JSONObject ext = new JSONObject();
            ext.put("0", "2");
            ext.put("1", DfpConfig.getInstance().getDid());
            String payload = ext.toString();
            DeviceUtils2.reportEvent(mParamContext, DfpConfig.getInstance().getAppId(), "900104", payload, true);
          } catch (Throwable throwable) {
          }
          return;
        }
        if (IsEnvCalled.compareAndSet(false, true)) {
          // The await result is ignored, so on timeout the flow still goes on if IsInited is true.
          mCb.await(TIM_1000 * 10,TimeUnit.MILLISECONDS);
          if (!IsInited.get()) {
            // 尚未初始化
            return;
          }
          // Turns the assist-process flag back on, since shutDownAssistProcess may have cleared
          // it.
          mUseAssistPro = true;
          doPolicyAndEnvImpl(config);
        } else {
          // 已经调用过
          try {
            JSONObject ext = new JSONObject();
            ext.put("0", "3");
            ext.put("1", DfpConfig.getInstance().getDid());
            String payload = ext.toString();
            DeviceUtils2.reportEvent(mParamContext, DfpConfig.getInstance().getAppId(), "900104", payload, true);
          } catch (Throwable throwable) {
          }
        }
      } else {
        // 过滤不适用的场景
        if (Logger2.debug) {
        }
      }
    } catch (Throwable throwable) {
      Logger2.logException(throwable);
    }
  }

  /**
   * Reports stage 8 when mDidChanged. It then copies server keys into mConfig, using a default for
   * each missing key, and registers a PolicyTask. For example, {"antispam_retry_max":3} gives
   * retryMax 3, delay 10000 and riskOnly 0. The PolicyTask is registered even when config is null
   * or parsing fails.
   */
  public final void doPolicyAndEnvImpl(JSONObject config) {
    if (mDidChanged) {
      DeviceUtils2.reportStage(mParamContext, 8);
    }
    if (config != null) {
      try {
        String keyConfig = "keyConfig: " + config.toString();
        if (Logger2.debug) {
        }
        mConfig.spanStart =
            config.optLong("antispam_a1_span_start", 1579860000000L);
        mConfig.spanEnd = config.optLong("antispam_a1_span_end", 1579885200000L);
        mConfig.newCount =  config.optInt("antispam_new", 100);
        mConfig.oldLt7d = config.optInt("antispam_old_lt_7d", 1);
        mConfig.old7to30d = config.optInt("antispam_old_7d_30d", 1);
        mConfig.oldGt30d = config.optInt("antispam_old_gt_30d", 1);
        mConfig.delay = config.optInt("antispam_delay", 10000);
        mConfig.retryMax = config.optInt("antispam_retry_max", 1);
        mConfig.riskOnly = config.optInt("antispam_risk_only", 0);

      } catch (Throwable throwable) {
        Logger2.logException(throwable);
      }
    }
    ReportManager.getInstance(mParamContext).register(new PolicyTask(this));
  }
  /**
   * The holder class is loaded on the first instance() call, so the JVM builds sharedInstance
   * once, without explicit locking.
   */
  private static class InstanceHolder {

    private static final KWEGIDDFP sharedInstance = new KWEGIDDFP();

    public static KWEGIDDFP getInstance() {
      return sharedInstance;
    }

  }


  /**
   * The constructor is public, so further instances can exist beside the singleton, each with its
   * own latch and lock.
   */
  public KWEGIDDFP() {
    mCb = new CountDownLatch(1);
    mLock = new ReentrantLock();
  }


  public static final KWEGIDDFP instance() {
    return InstanceHolder.getInstance();
  }

  /**
   * Overwrites the shared mCallBack before submitting CallbackTask. If the submit fails, the
   * callback receives ERROR_TYPE_ACCESS_EXPTION with the stack trace.
   */
  private void getEGidByCallback(Context context, String key, ResponseDfpCallback callback) {
    try {
      mCallBack = callback;
      TaskExecutor.getInstance().submit(new CallbackTask(this, context, key));
    } catch (Throwable throwable) {
      String msg = PermissionUtil.stackTraceOf(throwable);
      if (callback != null) {
        callback.onFailed(ERROR_TYPE_ACCESS_EXPTION, msg);
      }
    }
  }

  public ConfigBean getKeyConfig() {
    return this.mConfig;
  }

  public void releaseRetryWays(boolean force) {
    try {
      // Setting myReceiver to null after unregistering keeps a second call from unregistering it
      // again; ReceiverKeepAlive.stop runs on every call.
      if (mParamContext != null && myReceiver != null) {
        mParamContext.unregisterReceiver(myReceiver);
        myReceiver = null;
      }
      ReceiverKeepAlive.stop();
    } catch (Throwable throwable) {
      Logger2.logException(throwable);
    }
  }

  private void shutDownAssistProcess() {
    mUseAssistPro = false;
  }

  /**
   * Ignores an empty value or a missing callback. onSuccess exceptions are swallowed so the
   * cleanup still runs: reset DfpConfig, release receivers and, if mDidChanged, send report
   * 900100. Returns whether any success was ever delivered, so a repeated call returns true
   * without calling back again.
   */
  public boolean callDfpCallBack(String value) {
    try {
      if (mCallBack != null && !TextUtils.isEmpty(value)) {
        if (mIsBack.compareAndSet(false, true)) {
          if (Logger2.debug) {
          }
          try {
            mCallBack.onSuccess(value);
          } catch (Throwable throwable) {

          }
          DfpConfig.getInstance().resetState();
          releaseRetryWays(false);
          if (mDidChanged) {
            try {
              JSONObject ext = new JSONObject();
              ext.put("0", "10");
              ext.put("net", Boolean.toString(PermissionUtil.isNetworkConnected(mParamContext)));
              ext.put("1", DfpConfig.getInstance().getDid());
              ext.put("2", Integer.toString(9));
              ext.put("out", value);
              String payload = ext.toString();
              DeviceUtils2.reportSimple(mParamContext, "900100", payload);
            } catch (Throwable throwable) {
            }
          }
        }
      }
    } catch (Throwable throwable) {
      Logger2.logException(throwable);
    }
    return mIsBack.get();
  }

  /**
   * Lookup order is mEgid, the ModemInfoProvider cache, then the system setting or the storage
   * copy parsed into a map keyed by bizCode. Success goes through mCallBack via callDfpCallBack,
   * not through the callback argument, while failures go to the argument. A pending error wins;
   * otherwise overtime selects TIMEOUT, else UNKNOW.
   */
  public final void getEGid(Context context, String bizCode, final ResponseDfpCallback callback,
      boolean overtime) {
    try {
      if (!TextUtils.isEmpty(mEgid)) {
        callDfpCallBack(mEgid);
        return;
      }
      String egid = null;
      STT_FLAG.append("22").append(",");
      egid = ModemInfoProvider.getInstance(context).getCachedEgid();
      if (TextUtils.isEmpty(egid)) {
        /**
         * S 系统数据
         * */
        String sys_data = null;
        sys_data = DeviceIdentifier.readSystemSetting(context, "k_w_o_d_com_kw");
        String sto_d = "";
        // Storage is read only when the system setting is empty and both storage permissions are
        // granted.
        if (TextUtils.isEmpty(sys_data)) {
          DeviceUtils2.logStorageState();
          if (PermissionUtil.hasPermissions(context, new String[] {
              permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE
          })) {
            sto_d = ModemInfoProvider.getInstance(context).getStorageEgid();
          }
        }
        STT_FLAG.append("23").append(",");
        if (!(TextUtils.isEmpty(sys_data) && TextUtils.isEmpty(sto_d))) {
          LinkedHashMap<String, String> maps =
              ModemInfoProvider.getInstance(context).parseEgidMap(sys_data);
          // The storage copy is parsed only when the system-setting map is null or empty; a hit
          // also requires a non-empty bizCode that is present as a key.
          if (maps == null || maps.size() == 0) {
            maps = ModemInfoProvider.getInstance(context).parseEgidMap(sto_d);
          }
          if (maps != null && maps.size() > 0 && !TextUtils.isEmpty(bizCode)) {
            if (maps.containsKey(bizCode)) {
              String _cache_data = maps.get(bizCode);
              egid = _cache_data;
            }
          }
        }
      }
      STT_FLAG.append("24").append(",");
      if (!TextUtils.isEmpty(egid)) {
        callDfpCallBack(egid);
        return;
      }
      STT_FLAG.append("25").append(",");
      // Reflection fetches the current Application so the keep-alive can start without a context
      // argument; mDescFlag 2 skips this.
      if (mDidChanged && mDescFlag != 2) {
        try {
          Class<?> clazz = Class.forName("android.app.ActivityThread");
          Method currentActivityThreadMethod = clazz.getDeclaredMethod("currentActivityThread");
          Object activityThread = currentActivityThreadMethod.invoke(null);
          Method currentApplicationMethod = clazz.getDeclaredMethod("currentApplication");
          Object appObj = currentApplicationMethod.invoke(activityThread);
          if (Logger2.debug) {
          }
          ReceiverKeepAlive.start((Application) appObj,false);

        } catch (Throwable throwable) {
          Logger2.logException(throwable);
        }
      }
      if (Logger2.debug) {
      }
      // 前置检查是否有网
      boolean netError = !PermissionUtil.isNetworkAvailable(mParamContext);
      if (netError) {
        mErroCode = ERROR_TYPE_NETWORK;
        mErrMessage = "No net";
        if (myReceiver == null) {
          if (Logger2.debug) {
          }
          myReceiver = new ActionReceiver();
          myReceiver.setEnabled(false);
          IntentFilter iFilter = new IntentFilter();
          iFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
          mParamContext.registerReceiver(myReceiver, iFilter);
        }
        STT_FLAG.append("26").append(",");
      }
      // Any pending error, including one left by getEGidImpl or init, is reported here. A
      // REQUEST_FAIL_RES error also tears down the retry receivers.
      if (mErroCode != 0) {
        if (callback != null) {
          try {
            callback.onFailed(mErroCode, mErrMessage);
          } catch (Throwable throwable) {
          }
        }
        if (mErroCode == ERROR_TYPE_REQUEST_FAIL_RES) {
          if (Logger2.debug) {
          }
          releaseRetryWays(true);
        }
        return;
      }
      if (overtime) {
        if (callback != null) {
          try {
            callback.onFailed(ERROR_TYPE_TIMEOUT, "Just OverTime " + STT_FLAG.toString());
          } catch (Throwable throwable) {
          }
        }
      } else {
        if (callback != null) {
          try {
            callback.onFailed(ERROR_TYPE_UNKNOW, "unknow " + STT_FLAG.toString());
          } catch (Throwable throwable) {
          }
        }
      }
    } catch (Throwable throwable) {
      if (callback != null) {
        callback.onFailed(ERROR_TYPE_ACCESS_EXPTION, PermissionUtil.stackTraceOf(throwable));
      }
    } finally {
      mErrMessage = "";
      mErroCode = 0;
    }
  }

  /**
   * Returns true only when a network request was issued. Example: force false, cache "cache_e"="x"
   * with flag false → mEgid "x", mDescFlag 0, saveEgid, return false. With flag true and string
   * "2" → RETRY_CHECK "2" and the request continues.
   */
  public final boolean getEGidImpl(String key, boolean force) {
    String _CACHE_DATA;
    try {
      RETRY_CHECK = "";
      STT_FLAG.append("3").append(",");
      if (mBean != null) {
        mBean.startTime = System.currentTimeMillis();
      }
      if (!force) {
        Pair<Pair<Boolean, String>, ConcurrentHashMap<String, String>> data = ModemInfoProvider.getInstance(mParamContext).getCachedPair();
        if (data != null && data.second != null && (_CACHE_DATA = data.second.get("cache_e")) != null && !TextUtils.isEmpty(_CACHE_DATA)) {
          mEgid = _CACHE_DATA;
          STT_FLAG.append("3.1").append(",");
          // A cache hit releases doPolicyAndEnv's wait at once, before any request.
          mCb.countDown();
          if (data.first != null) {
            if (!data.first.first) {
              if (Logger2.debug) {
              }
              if (mPre == null) {
                mPre = new SettingsStore(mParamContext);
              }
              DeviceUtils2.prepareSettings(mPre);
              mDescFlag = 0;
              ModemInfoProvider.getInstance(mParamContext).saveEgid(_CACHE_DATA);
              return false;
            } else {
              RETRY_CHECK = data.first.second;
            }
          } else {
            RETRY_CHECK = "6";
          }
        }
      } else {
        RETRY_CHECK = "9";
      }
      STT_FLAG.append("4").append(",");
      if (TextUtils.isEmpty(mEgid)) {
        // The OAID read task is submitted only when no egid is known yet.
        try {
          TaskExecutor.getInstance().submit(new OaidReadTask(this, key));
        } catch (Throwable throwable) {
          Logger2.logException(throwable);
        }
      }
      STT_FLAG.append("5").append(",");
      if (mPre == null) {
        mPre = new SettingsStore(mParamContext);
      }
      if (!TextUtils.isEmpty(mEgid)) {
        STT_FLAG.append("5.1").append(",");
        // When forced with a known egid, this clears cacheFlag and the "xytk" preference in
        // "kscfgdfp". Force is then downgraded, so the request below runs unforced.
        if (force) {
          mBean.cacheFlag = false;
          SharedPreferences.Editor _cfg = null;
          Context context = mParamContext;
          try {
            _cfg = context.getSharedPreferences("kscfgdfp", Context.MODE_PRIVATE).edit();
          } catch (Throwable throwable) {
            Logger2.logException(throwable);
          }
          _cfg.putBoolean("xytk", false);
          _cfg.commit();
          force = false;
        }
        DeviceUtils2.prepareSettings(mPre);
        mDescFlag = 0;
      } else {
        DeviceUtils2.prepareSettings(mPre);
      }
      // Refreshes OAID while it still holds the empty or "KWE" placeholder.
      if (TextUtils.isEmpty(mOAID) || mOAID.startsWith("KWE")) {
        initOAIDImpl(mParamContext);
      }
      STT_FLAG.append("6").append(",");
      // The request happens only when the settings store is ready; costTime measures from the
      // startTime stamped above.
      if (mPre.isReady()) {
        mBean.costTime = System.currentTimeMillis() - mBean.startTime;
        STT_FLAG.append("7").append(",");
        DeviceUtils2.requestEgid(mParamContext, force, mBean, mCb, 1,mDidChanged);
        STT_FLAG.append("15").append(",");
        if (mDescFlag == 2) {
          return true;
        }
        DeviceUtils2.recordRetry(mParamContext, RETRY_TIMES, false, false);
        RETRY_TIMES += 1;
        return true;
      } else {
        // Leaves an error for the next getEGid to report.
        mErroCode = ERROR_TYPE_STRIKE;
        mErrMessage = "ko_le";
        return false;
      }
    } catch (Throwable throwable) {
      mErroCode = ERROR_TYPE_ACCESS_EXPTION;
      String message = PermissionUtil.stackTraceOf(throwable);
      mErrMessage = message;
      Logger2.logException(throwable);
      return false;
    }
  }

  /**
   * Records a pending error that the next getEGid call reports and then clears.
   */
  public void setNeMessageInternal(int code, String msg) {
    this.mErroCode = code;
    this.mErrMessage = msg;
  }

  public void setLog(boolean enabled) {
    Logger2.debug = enabled;
  }

  /**
   * Adds a third allowed package for doPolicyAndEnv; an empty name is ignored.
   */
  public void setSpeedPackageName(String packageName) {
    if (!TextUtils.isEmpty(packageName)) {
      mWhitePkg = packageName;
    }
  }

  public void initOAID(Context context) {
    initOAIDImpl(context);
  }

  /**
   * Results arrive through OaidCallback; a failure to start the helper is only logged.
   */
  private void initOAIDImpl(Context context) {
    try {
      OaHelper.getSingletonInstance()
          .initSdk(context, false, new OaidCallback(this, context));
    } catch (Throwable throwable) {
      Logger2.logException(throwable);
    }
  }

  private String getMiniDfp(Context context, boolean overtime) {
    return DfpConfig.getInstance().getDfp(context, overtime);
  }

  public boolean getUserAgreeStatus() {
    return this.mUserAgree;
  }

  public void userForceDfp() {
    this.mUserAgree = true;
  }

  /**
   * The static IsInited guard lets this run at most once per process. If submitting InitTask
   * fails, the error is recorded and mCb is counted down so doPolicyAndEnv stops waiting at once.
   */
  public void init(Context context, String businessId, String channelId, String idValue,
      String apkFrom, boolean labile) {
    try {
      if (!IsInited.compareAndSet(false, true)) {
        return;
      }
      TaskExecutor.getInstance()
          .submit(new InitTask(this, context, labile, businessId, apkFrom, idValue, channelId));
    } catch (Throwable throwable) {
      Logger2.logException(throwable);
      mErroCode = ERROR_TYPE_ACCESS_EXPTION;
      String message = PermissionUtil.stackTraceOf(throwable);
      mErrMessage = message;
      mCb.countDown();
    }
  }

  /**
   * Forwards both values to the shared DfpConfig that reports read the did from.
   */
  public void updateDidandTag(String did,String tag) {
    DfpConfig.getInstance().setDid(did);
    DfpConfig.getInstance().setTag(tag);
  }

}

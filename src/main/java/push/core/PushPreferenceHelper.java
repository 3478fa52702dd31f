/*
 * Stores push SDK settings as strings in a private SharedPreferences file named after the app
 * package. Reads and writes go straight to that file only inside the push service process; other
 * processes go through PushProvider's queryValue and putValue with the same keys. Typed getters
 * and setters convert values: longs are kept as decimal strings, and maps and lists are kept as
 * Gson JSON. Missing values become empty collections or fixed numbers. get() creates one shared
 * instance lazily.
 */
package push.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velbeno.drabelia.push.PushProvider;
import com.velbeno.drabelia.push.model.PushRegisterResponse;

import androidx.annotation.WorkerThread;

import app.push.util.PushUtils;
import app.AppContextHolder;
import app.util3.JsonHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Push preference helper
 */
@RestrictTo(value = RestrictTo.Scope.LIBRARY)
@WorkerThread
public class PushPreferenceHelper {
  /**
   * These keys are used both in the preferences file and in PushProvider calls, so renaming one
   * leaves values stored under the old key unreadable.
   */
  public static final String registerIntervalKey = "push_register_interval_string";
  public static final String lastReportStatusKey = "last_report_status_ms";
  public static final String uniqueIdsKey = "push_unique_ids";
  public static final String lastPushRegisterTimeKey = "last_push_register_time";
  public static final String pushRegisterProviderTokensKey = "push_register_provider_tokens";

  /**
   * Gson loses generic element types at runtime, so the anonymous TypeToken subclass keeps
   * Map<String, Long> for fromJson.
   */
  public static final Type lastPushRegisterTimeType = new TypeToken<Map<String, Long>>() {
  }.getType();

  public static final Type pushRegisterProviderTokensType = new TypeToken<Map<String, String>>() {
  }.getType();

  /**
   * Set once by get() using double-checked locking. The Context from the first call picks the
   * preferences file, and contexts passed later are ignored.
   */
  public static PushPreferenceHelper instance = null;
  public SharedPreferences mPreferences;

  /**
   * The file name is the package name plus "_push_config", for example "com.example_push_config".
   */
  public PushPreferenceHelper(Context context) {
    this.mPreferences =
        context.getSharedPreferences(context.getPackageName() + "_push_config", Context.MODE_PRIVATE);
  }

  public static PushPreferenceHelper get(Context context) {
    if (instance == null) {
      synchronized (PushPreferenceHelper.class) {
        if (instance == null) {
          instance = new PushPreferenceHelper(context);
        }
      }
    }
    return instance;
  }

  /**
   * Chooses the store by process. Inside the push service process it reads mPreferences directly.
   * Elsewhere it asks PushProvider for the same key and default, so every process sees the service
   * process's values.
   */
  private String getString(String key, String defValue) {
    String value = defValue;
    Context context = AppContextHolder.get().getContext();
    if (PushUtils.isPushServiceProcess(context)) {
      value = mPreferences.getString(key, defValue);
    } else {
      value = PushProvider.queryValue(context, key, defValue);
    }
    return value;
  }

  private void setString(String key, String value) {
    Context context = AppContextHolder.get().getContext();
    if (PushUtils.isPushServiceProcess(context)) {
      // apply() writes asynchronously, so a read in this process right after it already sees the
      // new value, but the disk write may still be pending.
      mPreferences.edit().putString(key, value).apply();
    } else {
      PushProvider.putValue(context, key, value);
    }
  }

  public Map<String, String> getPushRegisterProviderTokens() {
    // The "{}" default parses to an empty map. Gson returns null for the text "null", which is
    // replaced with a new HashMap.
    String value = getString(pushRegisterProviderTokensKey, "{}");
    Map<String, String> data = JsonHolder.GSON.fromJson(value, pushRegisterProviderTokensType);

    return data == null ? new HashMap<String, String>() : data;
  }

  public void setRegisterIntervalFromResponse(PushRegisterResponse response) {
    setRegisterInterval(response.mPushRegisterInterval);
  }

  public void setLastReportStatusMs(long durationMs) {
    setString(lastReportStatusKey, String.valueOf(durationMs));
  }

  public void setRegisterInterval(long durationMs) {
    setString(registerIntervalKey, String.valueOf(durationMs));
  }

  /**
   * Removes entries whose key is null or empty from the caller's map in place before saving, so
   * the argument is changed. A null map is stored as Gson's "null", which the getter reads back as
   * an empty map.
   */
  public void setLastPushRegisterTime(Map<String, Long> timeStampMap) {
    if (timeStampMap != null) {
      Iterator it = timeStampMap.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry pair = (Map.Entry) it.next();
        // TextUtils.isEmpty is true for both null and "", so null keys are dropped as well.
        if (TextUtils.isEmpty((CharSequence) pair.getKey())) {
          it.remove();
        }
      }
    }
    // Serialization or storage failures are logged and not rethrown, so callers cannot tell that
    // the value was not saved.
    try {
      setString(lastPushRegisterTimeKey, JsonHolder.GSON.toJson(timeStampMap));
    } catch (Exception e) {
      AppContextHolder.get().getLogger().e("push", "PushPreferenceHelper setLastPushRegisterTime failed", e);
    }
  }

  /**
   * Applies the same empty-key pruning and logging-on-failure as setLastPushRegisterTime, but to
   * the provider token map.
   */
  public void setPushRegisterProviderTokens(Map<String, String> timeStampMap) {
    if (timeStampMap != null) {
      Iterator it = timeStampMap.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry pair = (Map.Entry) it.next();
        if (TextUtils.isEmpty((CharSequence) pair.getKey())) {
          it.remove();
        }
      }
    }
    try {
      setString(pushRegisterProviderTokensKey, JsonHolder.GSON.toJson(timeStampMap));
    } catch (Exception e) {
      AppContextHolder.get().getLogger().e("push", "PushPreferenceHelper setPushRegisterProviderTokens failed", e);
    }
  }

  public SharedPreferences getPreferences() {
    return mPreferences;
  }

  public void setUniqueIds(List<String> uniqueIds) {
    String uniqueIdsJson = JsonHolder.GSON.toJson(uniqueIds);
    setString(uniqueIdsKey, uniqueIdsJson);
  }

  public List<String> getUniqueIds() {
    String uniqueIdsJson = getString(uniqueIdsKey, "");
    List<String> uniqueIds;

    // An unset value ("") and malformed JSON both give a new empty ArrayList, so callers can add
    // to the result.
    if (!TextUtils.isEmpty(uniqueIdsJson)) {
      try {
        uniqueIds =
            JsonHolder.GSON.fromJson(uniqueIdsJson, new TypeToken<List<String>>() {
            }.getType());
      } catch (JsonSyntaxException e) {
        e.printStackTrace();
        uniqueIds = new ArrayList<>();
      }
    } else {
      uniqueIds = new ArrayList<>();
    }
    return uniqueIds;
  }

  public Map<String, Long> getLastPushRegisterTime() {
    String value = getString(lastPushRegisterTimeKey, "{}");
    Map<String, Long> data = JsonHolder.GSON.fromJson(value, lastPushRegisterTimeType);

    return data == null ? new HashMap<String, Long>() : data;
  }

  public long getLastReportStatusMs() {
    String value = getString(lastReportStatusKey, "");
    // Returns 0 when the value was never set. A non-numeric stored value returns the current time
    // instead.
    if (TextUtils.isEmpty(value)) {
      return 0;
    } else {
      try{
        return Long.parseLong(value);
      }catch (NumberFormatException e) {
        return System.currentTimeMillis();
      }
    }
  }

  public long getRegisterInterval() {
    String value = getString(registerIntervalKey, "");
    if (TextUtils.isEmpty(value)) {
      // The default is 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
      return 30 * 60 * 1000;
    }
    return Long.parseLong(value);
  }
}

/*
 * Receives the "obiwan" JSON config from the app config manager, parses it with Gson, installs its
 * config section as the current config, and passes any action task list to the handler given to
 * init. Components register per ConfigItem through addListener and are notified from applyConfig.
 * Each item keeps its listeners in a CopyOnWriteArraySet, so the set can be iterated while
 * listeners are being added or removed. Nothing arrives until init has registered the callback.
 */
package com.kwai.logger;

import android.text.TextUtils;

import com.kwai.logger.model.ObiwanConfig;

import app.util3.JsonHolder;
import app.core.logging.task.TaskListHandler;
import app.core.logging.util.OptionalValue;
import app.logging.LogManager;
import app.AppContextHolder;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BaseConfigurator {

  public static final String SDK_NAME = "obiwan";
  public static final String TAG = "BaseConfigurator";
  public static final int RETRY_LIMIT = 4;
  public static final int MAX_RETRY_COUNT = 8;
  public static final Object LOCK = new Object();

  public enum ConfigItem {
    CHECK_INTERVAL,
    RETRY_DELAY,
  }

  public interface ConfigUpdateListener {
    void onUpdate();
  }

  public static final EnumMap<ConfigItem, Set<ConfigUpdateListener>> listenersByItem
      = new EnumMap<>(ConfigItem.class);
  public static ObiwanConfig.Config currentConfig = new ObiwanConfig.Config();

  public BaseConfigurator() {
  }

  public static void init(TaskListHandler taskListHandler) {

    // An empty string is ignored. JSON that fails to parse is logged and replaced by a default
    // ObiwanConfig, and its config and action are still applied only if they are non-null.
    AppContextHolder.get().getConfigManager().registerConfigListener(SDK_NAME, (String string) -> {
      String log = "received config:" + string;
      if (TextUtils.isEmpty(string)) {
        return;
      }
      ObiwanConfig rootConfig = null;
      try {
        rootConfig = JsonHolder.GSON.fromJson(string, ObiwanConfig.class);
      } catch (Exception e) {
        LogManager.logWithThrowable(16, "parse start up config:", TAG, e);
        rootConfig = new ObiwanConfig();
      }
      ObiwanConfig.Config config = rootConfig.config;
      if (config != null) {
        applyConfig(config);
      }
      ObiwanConfig.Action action = rootConfig.action;
      if (action != null) {
        taskListHandler.handleTasks(action.taskList);
      }
    });
  }

  public static void addListener(ConfigItem item, ConfigUpdateListener configUpdateListener) {
    // The set for an item is created on the first add. Adding the same listener twice has no
    // effect because a set keeps one copy.
    Set<ConfigUpdateListener> listeners = listenersByItem.get(item);
    if (listeners == null) {
      listeners = new CopyOnWriteArraySet<>();
      listenersByItem.put(item, listeners);
    }
    listeners.add(configUpdateListener);
  }

  public static void removeListener(ConfigItem item, ConfigUpdateListener configUpdateListener) {
    Set<ConfigUpdateListener> listeners = listenersByItem.get(item);
    if (listeners == null) return;
    listeners.remove(configUpdateListener);
  }

  /**
   * Only CHECK_INTERVAL listeners are notified, and only when the value changes; other fields are
   * replaced silently. Listeners run after currentConfig is swapped, so getConfig() returns the new
   * config inside onUpdate.
   */
  public static void applyConfig(ObiwanConfig.Config config) {
    // config must be non-null, because its checkInterval is read right after the swap.
    ObiwanConfig.Config previousConfig = currentConfig;
    currentConfig = config;
    if (config.checkInterval != previousConfig.checkInterval) {
      // With no CHECK_INTERVAL listeners registered, the empty set makes the loop a no-op instead
      // of a null dereference.
      for (ConfigUpdateListener listener :
          OptionalValue.of(BaseConfigurator.listenersByItem
              .get(ConfigItem.CHECK_INTERVAL))
              .or(Collections.emptySet())) {
        listener.onUpdate();
      }
    }
  }

  public static ObiwanConfig.Config getConfig() {
    return currentConfig;
  }
}

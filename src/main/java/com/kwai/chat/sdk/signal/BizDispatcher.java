/*
 * Keeps one lazily created instance of V per business id in a concurrent map. Subclasses supply
 * create, and get either returns the stored instance or builds one through createInstance. A null
 * or empty id is always treated as the main id "0", so all three spellings share one entry.
 */
package com.kwai.chat.sdk.signal;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 主要用于根据业务的Bizid分离数据
 */
@Keep
public abstract class BizDispatcher<V> {

  public static final String MAIN_BIZ = "0";

  public static final int INIT_CAPACITY = 4;

  public final Map<String, V> mMultiton;

  public static String getStringOrMain(final String biz) {
    return TextUtils.isEmpty(biz) ? MAIN_BIZ : biz;
  }

  @Nullable
  public static String getNonMainOrNull(final String biz) {
    return isMainBiz(biz) ? null : biz;
  }

  public static boolean isMainBiz(final String biz) {
    return TextUtils.isEmpty(biz) || TextUtils.equals(MAIN_BIZ, biz);
  }

  public static boolean notMainBiz(final String biz) {
    return !isMainBiz(biz);
  }

  public BizDispatcher() {
    mMultiton = new ConcurrentHashMap<>(INIT_CAPACITY);
  }

  public abstract V create(final String biz);

  /**
   * Double-checked creation: the outer check skips the lock when an instance already exists. The
   * inner check under the map lock makes two threads racing on a new id build only one instance.
   * create runs while the lock is held.
   */
  public V createInstance(final String biz) {
    if (!mMultiton.containsKey(biz)) {
      synchronized (mMultiton) {
        if (!mMultiton.containsKey(biz)) {
          V instance = create(biz);
          mMultiton.put(biz, instance);
          return instance;
        }
      }
    }
    return mMultiton.get(biz);
  }

  @NonNull
  public V get(@Nullable final String biz) {
    final String realBiz = getStringOrMain(biz);
    // Fast path without locking. Only a missing id falls through to the locked creation.
    if (mMultiton.containsKey(realBiz)) {
      return mMultiton.get(realBiz);
    }
    return createInstance(realBiz);
  }

  /**
   * Returns the map's live values view, so instances added or cleared later show up in it.
   */
  public Collection<V> all() {
    return mMultiton.values();
  }

  public void clear(@Nullable final String biz) {
    // A null or empty id removes the main instance, matching how get resolves it. The next get for
    // that id creates a fresh one.
    final String realBiz = getStringOrMain(biz);
    mMultiton.remove(realBiz);
  }

  public void clear() {
    synchronized (mMultiton) {
      mMultiton.clear();
    }
  }
}

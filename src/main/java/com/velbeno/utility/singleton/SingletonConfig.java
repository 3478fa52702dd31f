/*
 * Keeps a static FactoryRegistry for singleton providers, forwards registrations and initializers
 * to it, and exposes its bindings as a map keyed by class. The empty static methods carry
 * MethodBinding ids taken from the adjacent constants.
 */
package com.velbeno.utility.singleton;

import androidx.annotation.Keep;

import app.factory.FactoryBinding;
import app.factory.FactoryRegistry;
import app.method.MethodBinding;
import app.singleton.Initializable;
import app.singleton.SingletonProvider;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Map;

@Keep
public class SingletonConfig {
  public static final FactoryRegistry sConfig = new FactoryRegistry();

  public static Map<Class, Collection<FactoryBinding>> getConfig() {
    return sConfig.bindings.asMap();
  }

  public static final String INVOKER_ID = "SINGLETON_REG";

  @MethodBinding(methodId = INVOKER_ID)
  public static void doRegister() {
  }

  /**
   * Unlike the other configs, this method has no priority parameter, so every provider registered
   * here gets priority 1.
   */
  public static <T> void register(Class<T> clazz, SingletonProvider<? extends T> provider) {
    sConfig.register(clazz, provider, 1);
  }
  public static final String INIT_INVOKER_ID = "SINGLETON_INIT";

  @MethodBinding(methodId = INIT_INVOKER_ID)
  public static void registerInitializer() {
  }

  public static void setInitializer(@NonNull Class cls,
      @NonNull Initializable initializable) {
    sConfig.setInitializer(cls, initializable);
  }
}

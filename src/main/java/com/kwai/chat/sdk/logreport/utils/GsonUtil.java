/*
 * Keeps one shared Gson instance, built once in the static initializer with HTML escaping turned
 * off, and uses it to convert objects to and from JSON text.
 */
package com.kwai.chat.sdk.logreport.utils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

@Keep
public class GsonUtil {
  public static final Gson sGson;

  static {
    sGson =
        new GsonBuilder()
            .disableHtmlEscaping()
            .create();
  }

  public static <T> T fromJson(String source, Class<T> clazz) {
    return sGson.fromJson(source, clazz);
  }

  public static String toJson(Object obj) {
    return sGson.toJson(obj);
  }
}

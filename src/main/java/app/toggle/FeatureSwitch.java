/*
 * Contract for reading typed feature switch values by optional project name and key, each read
 * taking a fallback, plus registering and removing listeners for value changes. DefaultImpls gives
 * getter bodies that just return the fallback, and $default helpers that, driven by a bit mask,
 * replace omitted arguments with null, zero or false before calling through the interface
 * instance.
 */
package app.toggle;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FeatureSwitch {
   <T> void addObserver(@Nullable String projectName, @NotNull String key, @NotNull Type typeOfT, @Nullable T defaultValue, @NotNull SwitchValueChangeListener<T> listener);

   <T> boolean containerObserver(@Nullable String projectName, @NotNull String key, @NotNull Type typeOfT, @Nullable T defaultValue, @NotNull SwitchValueChangeListener<T> listener);

   boolean getBooleanValue(@Nullable String projectName, @NotNull String key, boolean defaultValue);

   int getIntValue(@Nullable String projectName, @NotNull String key, int defaultValue);

   @Nullable
   JsonElement getJsonElementValue(@Nullable String projectName, @NotNull String key, @Nullable JsonElement defaultValue);

   long getLongValue(@Nullable String projectName, @NotNull String key, long defaultValue);

   @Nullable
   String getStringValue(@Nullable String projectName, @NotNull String key, @Nullable String defaultValue);

   @Nullable
   <T> T getValue(@Nullable String projectName, @NotNull String key, @NotNull Type typeOfT, @Nullable T defaultValue);

   <T> void removeObserver(@Nullable String projectName, @NotNull String key, @NotNull Type typeOfT, @Nullable T defaultValue, @NotNull SwitchValueChangeListener<T> listener);

   /**
    * Static fallbacks taking the interface instance as $this. Each $default helper reads mask by
    * argument position: bit 1 is projectName, bit 4 the third argument and bit 8 the fourth; a set
    * bit that a helper handles replaces the passed value. A non-null handler always throws
    * UnsupportedOperationException before anything else.
    */
   public static final class DefaultImpls {
      /**
       * Example: mask 5 (bits 1 and 4) with projectName "p" and defaultValue 9 calls
       * getLongValue(null, key, 0L); mask 0 passes every argument through.
       */
      public static long getLongValue$default(FeatureSwitch $this, String projectName, String key, long defaultValue, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLongValue");
         } else {
            if ((mask & 1) != 0) {
               projectName = (String)null;
            }

            if ((mask & 4) != 0) {
               defaultValue = 0L;
            }

            return $this.getLongValue(projectName, key, defaultValue);
         }
      }

      /**
       * Default body: ignores projectName and key and returns the fallback, so an implementation
       * relying on it never reports a stored value.
       */
      @Nullable
      public static JsonElement getJsonElementValue(FeatureSwitch $this, @Nullable String projectName, @NotNull String key, @Nullable JsonElement defaultValue) {
         return defaultValue;
      }

      /**
       * Bit 4 makes the fallback null, so with both bits set the call becomes
       * getJsonElementValue(null, key, null).
       */
      public static JsonElement getJsonElementValue$default(FeatureSwitch $this, String projectName, String key, JsonElement defaultValue, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJsonElementValue");
         } else {
            if ((mask & 1) != 0) {
               projectName = (String)null;
            }

            if ((mask & 4) != 0) {
               defaultValue = (JsonElement)null;
            }

            return $this.getJsonElementValue(projectName, key, defaultValue);
         }
      }

      /**
       * Default body returning the fallback unchanged, e.g. 30L in gives 30L out.
       */
      public static long getLongValue(FeatureSwitch $this, @Nullable String projectName, @NotNull String key, long defaultValue) {
         return defaultValue;
      }

      /**
       * Default body returning the fallback, which may itself be null.
       */
      @Nullable
      public static String getStringValue(FeatureSwitch $this, @Nullable String projectName, @NotNull String key, @Nullable String defaultValue) {
         return defaultValue;
      }

      /**
       * Same masking as the long helper, with null as the replacement fallback.
       */
      public static String getStringValue$default(FeatureSwitch $this, String projectName, String key, String defaultValue, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStringValue");
         } else {
            if ((mask & 1) != 0) {
               projectName = (String)null;
            }

            if ((mask & 4) != 0) {
               defaultValue = (String)null;
            }

            return $this.getStringValue(projectName, key, defaultValue);
         }
      }

      /**
       * Default body: typeOfT is ignored and the fallback, possibly null, comes back as is.
       */
      @Nullable
      public static <T> T getValue(FeatureSwitch $this, @Nullable String projectName, @NotNull String key, @NotNull Type typeOfT, @Nullable T defaultValue) {
         return defaultValue;
      }

      /**
       * Only bit 1 is handled here; defaultValue is always forwarded as passed, even when other
       * mask bits are set.
       */
      public static Object getValue$default(FeatureSwitch $this, String projectName, String key, Type typeOfT, Object defaultValue, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getValue");
         } else {
            if ((mask & 1) != 0) {
               projectName = (String)null;
            }

            return $this.getValue(projectName, key, typeOfT, defaultValue);
         }
      }

      /**
       * defaultValue is the fourth argument here, after typeOfT, so its bit is 8, not 4; key,
       * typeOfT and listener are always forwarded.
       */
      public static <T> void addObserver$default(FeatureSwitch $this, String projectName, String key, Type typeOfT, Object defaultValue, SwitchValueChangeListener listener, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addObserver");
         } else {
            if ((mask & 1) != 0) {
               projectName = (String)null;
            }

            if ((mask & 8) != 0) {
               defaultValue = null;
            }

            $this.addObserver(projectName, key, typeOfT, defaultValue, listener);
         }
      }

      /**
       * Default body returning the fallback; a switch read through it is on only when the caller
       * passes true.
       */
      public static boolean getBooleanValue(FeatureSwitch $this, @Nullable String projectName, @NotNull String key, boolean defaultValue) {
         return defaultValue;
      }

      /**
       * Example: mask 4 with defaultValue true calls getBooleanValue(projectName, key, false).
       */
      public static boolean getBooleanValue$default(FeatureSwitch $this, String projectName, String key, boolean defaultValue, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBooleanValue");
         } else {
            if ((mask & 1) != 0) {
               projectName = (String)null;
            }

            if ((mask & 4) != 0) {
               defaultValue = false;
            }

            return $this.getBooleanValue(projectName, key, defaultValue);
         }
      }

      /**
       * Mirrors addObserver$default: bit 1 nulls projectName and bit 8 nulls defaultValue before
       * delegating to removeObserver.
       */
      public static <T> void removeObserver$default(FeatureSwitch $this, String projectName, String key, Type typeOfT, Object defaultValue, SwitchValueChangeListener listener, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: removeObserver");
         } else {
            if ((mask & 1) != 0) {
               projectName = (String)null;
            }

            if ((mask & 8) != 0) {
               defaultValue = null;
            }

            $this.removeObserver(projectName, key, typeOfT, defaultValue, listener);
         }
      }

      /**
       * Default body returning the fallback unchanged.
       */
      public static int getIntValue(FeatureSwitch $this, @Nullable String projectName, @NotNull String key, int defaultValue) {
         return defaultValue;
      }

      /**
       * Example: mask 1 with projectName "p" and defaultValue 7 calls getIntValue(null, key, 7);
       * adding bit 4 would turn the 7 into 0.
       */
      public static int getIntValue$default(FeatureSwitch $this, String projectName, String key, int defaultValue, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIntValue");
         } else {
            if ((mask & 1) != 0) {
               projectName = (String)null;
            }

            if ((mask & 4) != 0) {
               defaultValue = 0;
            }

            return $this.getIntValue(projectName, key, defaultValue);
         }
      }

      /**
       * Same masks as addObserver$default; the boolean result comes straight from the instance's
       * containerObserver.
       */
      public static <T> boolean containerObserver$default(FeatureSwitch $this, String projectName, String key, Type typeOfT, Object defaultValue, SwitchValueChangeListener listener, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: containerObserver");
         } else {
            if ((mask & 1) != 0) {
               projectName = (String)null;
            }

            if ((mask & 8) != 0) {
               defaultValue = null;
            }

            return $this.containerObserver(projectName, key, typeOfT, defaultValue, listener);
         }
      }
   }
}

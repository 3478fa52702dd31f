/*
 * Singleton that sends custom statistic events through the app-wide logger obtained from
 * AppContextHolder. Each public log method calls buildStatEvent, which sets the key and common
 * params carrying the app key "azeroth" and the given sample rate. The method then attaches its
 * payload as a single value, a tag map or a JSON result, builds the event and logs it. The static
 * $default variants substitute a ratio of 1.0 when the mask bit for that parameter is set,
 * following Kotlin's default-argument convention.
 */
package app.stat;

import androidx.annotation.FloatRange;
import androidx.annotation.RestrictTo;

import app.AppContextHolder;
import app.track.event.CommonParams;
import app.track.event.CustomStatEvent;
import app.track.event.CustomStatEventImpl;

import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@RestrictTo(value = RestrictTo.Scope.LIBRARY)
public final class CustomStatLogger {
   public static final CustomStatLogger INSTANCE;

   static {
      CustomStatLogger instance = new CustomStatLogger();
      INSTANCE = instance;
   }

   private final CustomStatEvent.Builder buildStatEvent(String key, @FloatRange(
      from = 0.0D,
      to = 1.0D
   ) float ratio) {
      CustomStatEvent.Builder builder = (new CustomStatEventImpl.Builder()).key(key).commonParams(this.buildCommonParams(ratio).build());
      Intrinsics.checkNotNullExpressionValue(builder, "CustomStatEvent.builder(…monParams(ratio).build())");
      return builder;
   }

   public static CustomStatEvent.Builder buildStatEvent$default(CustomStatLogger logger, String key, float ratio, int mask, Object marker) {
      // ratio is the second parameter, so its bit is 2. For example, mask 2 replaces any passed
      // ratio with 1.0, while mask 0 keeps it.
      if ((mask & 2) != 0) {
         ratio = 1.0F;
      }

      return logger.buildStatEvent(key, ratio);
   }

   @NotNull
   public final CommonParams.Builder buildCommonParams(@FloatRange(
      from = 0.0D,
      to = 1.0D
   ) float ratio) {
      // The ratio becomes the sample rate as given. The annotation documents a 0 to 1 range, but
      // this method does not enforce it.
      CommonParams.Builder builder = CommonParams.builder().setAppKey("azeroth").setSampleRate(ratio);
      Intrinsics.checkNotNullExpressionValue(builder, "CommonParams.builder()\n …      .sampleRatio(ratio)");
      return builder;
   }

   public static CommonParams.Builder buildCommonParams$default(CustomStatLogger logger, float ratio, int mask, Object marker) {
      // Here ratio is the first parameter, so its bit is 1.
      if ((mask & 1) != 0) {
         ratio = 1.0F;
      }

      return logger.buildCommonParams(ratio);
   }

   public final void logStat(@NotNull String key, @NotNull String value, @FloatRange(
      from = 0.0D,
      to = 1.0D
   ) float ratio) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      // If get() returns null, the following check throws before anything is logged.
      AppContextHolder holder = AppContextHolder.get();
      Intrinsics.checkNotNullExpressionValue(holder, "Azeroth.get()");
      holder.getLogger().log(this.buildStatEvent(key, ratio).value(value).build());
   }

   public static void logStat$default(CustomStatLogger logger, String key, String value, float ratio, int mask, Object marker) {
      // ratio is the third parameter, so its bit is 4. For example, mask 4 with ratio 0.3 still
      // logs at 1.0.
      if ((mask & 4) != 0) {
         ratio = 1.0F;
      }

      logger.logStat(key, value, ratio);
   }

   public final void logStatMap(@NotNull String key, @NotNull Map<String, String> value, @FloatRange(
      from = 0.0D,
      to = 1.0D
   ) float ratio) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      AppContextHolder holder = AppContextHolder.get();
      Intrinsics.checkNotNullExpressionValue(holder, "Azeroth.get()");
      holder.getLogger().log(this.buildStatEvent(key, ratio).tags(value).build());
   }

   public static void logStatMap$default(CustomStatLogger logger, String key, Map value, float ratio, int mask, Object marker) {
      // Same bit-4 rule as logStat$default, since ratio is again third.
      if ((mask & 4) != 0) {
         ratio = 1.0F;
      }

      logger.logStatMap(key, value, ratio);
   }

   public final void logStatMessage(@NotNull String key, @NotNull JsonObject value, @FloatRange(
      from = 0.0D,
      to = 1.0D
   ) float ratio) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      AppContextHolder holder = AppContextHolder.get();
      Intrinsics.checkNotNullExpressionValue(holder, "Azeroth.get()");
      holder.getLogger().log(this.buildStatEvent(key, ratio).result(value).build());
   }

   public static void logStatMessage$default(CustomStatLogger logger, String key, JsonObject value, float ratio, int mask, Object marker) {
      // Same bit-4 rule; the JSON payload is attached through result rather than value or tags.
      if ((mask & 4) != 0) {
         ratio = 1.0F;
      }

      logger.logStatMessage(key, value, ratio);
   }
}

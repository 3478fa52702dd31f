/*
 * Static answers to push configuration questions. Each method takes a PushConfig but never reads
 * it. Every method returns a fixed value or the shared app context, except isChannelSupported,
 * which checks the device ROM.
 */
package push.core2;

import android.content.Context;

import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.model.PushMessageData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppContextHolder;
import app.RomUtils;
import app.push.config.PushApiConfig;

public final class PushConfigHelper {

    public static PushStatusListener getFallbackConfig(PushConfig pushConfig) {
        return null;
    }

    public static boolean isBadgeEnabled(PushConfig pushConfig) {
        return true;
    }

    @Deprecated
    public static boolean isChannelDisabled(PushConfig pushConfig, PushChannel pushChannel) {
        return true;
    }

    public static boolean isForceEnabled(PushConfig pushConfig, boolean isForeground) {
        return false;
    }

    public static Class getMessageClass(PushConfig pushConfig) {
        return PushMessageData.class;
    }

    @NonNull
    public static PushApi createPushApi(PushConfig pushConfig) {
        // A new PushApiConfig is built on each call, so callers never share one instance.
        return new PushApiConfig();
    }

    public static boolean isChannelSupported(PushConfig pushConfig, PushChannel pushChannel) {
        // Each vendor channel needs its own ROM. For example, OPPO is accepted on a OnePlus device
        // because either check passes. Every other channel falls through to true. A null channel
        // throws NullPointerException at the switch.
        switch (pushChannel) {
            case HUAWEI:
                return RomUtils.isEmui();
            case VIVO:
                return RomUtils.isVivo();
            case OPPO:
                return RomUtils.isOppo() || RomUtils.isOnePlus();
            case MEIZU:
                return RomUtils.isFlyme();
        }
        return true;
    }

    @Deprecated
    @Nullable
    public static PushService getLegacyCallback(PushConfig pushConfig) {
        return null;
    }

    @Nullable
    public static PushChannelCallback getChannelCallback(PushConfig pushConfig) {
        return null;
    }

    public static int getMaxConcurrency(PushConfig pushConfig) {
        // Fixed cap of 15, whatever the config holds.
        return 15;
    }

    @NonNull
    public static Context getChannelContext(PushConfig pushConfig, PushChannel pushChannel) {
        // The same application context is returned for every channel.
        return AppContextHolder.get().getContext();
    }

    public static int getMaxRetry(PushConfig pushConfig) {
        // Zero retries, for any config.
        return 0;
    }
}

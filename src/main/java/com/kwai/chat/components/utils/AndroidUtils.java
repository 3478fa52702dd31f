package com.kwai.chat.components.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Android calls that may throw on some devices or states, wrapped so the caller goes on.
 */
public final class AndroidUtils {

    private static final String TAG = "AndroidUtils";

    private AndroidUtils() {
    }

    public static Intent registerReceiverWithoutException(Context context, BroadcastReceiver receiver,
                                                          IntentFilter filter) {
        if (context == null || receiver == null) {
            return null;
        }
        try {
            return context.registerReceiver(receiver, filter);
        } catch (RuntimeException e) {
            Log.w(TAG, "registerReceiver failed", e);
            return null;
        }
    }

    public static ComponentName startServiceWithoutException(Context context, Intent intent) {
        if (context == null || intent == null) {
            return null;
        }
        try {
            return context.startService(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "startService failed", e);
            return null;
        }
    }
}

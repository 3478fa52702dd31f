package com.kwai.chat.kwailink.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.data.CrashCountInfo;

/**
 * Counts per day how often the link service had to give up (see KwaiLinkSuicide), in shared prefs.
 */
public final class CrashCountUtils {

    private static final String PREF_NAME = "kwailink_crash_count";
    private static final String KEY_DAY = "day";
    private static final String KEY_COUNT = "count";

    private CrashCountUtils() {
    }

    private static SharedPreferences prefs() {
        Context context = KwaiLinkGlobal.context;
        return context == null ? null : context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The stored count, or null when none is stored. */
    public static CrashCountInfo getTodayCrashInfo() {
        SharedPreferences prefs = prefs();
        if (prefs == null || !prefs.contains(KEY_DAY)) {
            return null;
        }
        return new CrashCountInfo(prefs.getString(KEY_DAY, ""), prefs.getInt(KEY_COUNT, 0));
    }

    public static void addCrashCount() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        String today = CrashCountInfo.today();
        int count = today.equals(prefs.getString(KEY_DAY, "")) ? prefs.getInt(KEY_COUNT, 0) : 0;
        prefs.edit().putString(KEY_DAY, today).putInt(KEY_COUNT, count + 1).commit();
    }
}

package im.sdk.evmero.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;

/**
 * Shared preferences of the analytics SDK.
 */
public final class EvmeroPrefs {

    public static final String NAME = "EvmeroSharedPreference";

    private static final EvmeroPrefs INSTANCE = new EvmeroPrefs();

    private EvmeroPrefs() {
    }

    public static EvmeroPrefs get() {
        return INSTANCE;
    }

    public SharedPreferences getPreferences() {
        return AppContextHolder.get().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }
}

/*
 * Static helpers that DefaultLocationEnvironment forwards to, each taking the calling environment
 * as its first argument. readValue declares IOException, which
 * DefaultLocationEnvironment.readValue passes on. logError receives the caller's tag in the
 * parameter named value.
 */
package app.location.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public final class LocationEnvironmentHelper {


    public static Context getContext(LocationEnvironment env) {
        return null;
    }

    public static String readValue(LocationEnvironment env, String value) throws IOException {
        return "";
    }

    public static void logInfo(LocationEnvironment env, String tag, String value) {
    }

    public static void logError(LocationEnvironment env, String value, Throwable error) {
    }

    public static SharedPreferences getPreferences(LocationEnvironment env) {
        return null;
    }

    public static void logDebug(LocationEnvironment env, String tag, String message) {
    }

}

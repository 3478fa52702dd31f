/*
 * Abstracts the app-level services that location code depends on: a context, shared preferences,
 * tagged debug, info and error logging, and reading a value by key name, which may throw
 * IOException.
 */
package app.location.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public interface LocationEnvironment {

    Context getAppContext();

    SharedPreferences getAppSharedPreferences();

    void logDebug(String tag, String message);

    void logError(String tag, Throwable error);

    void logInfo(String tag, String message);

    String readValue(String keyName) throws IOException;

}

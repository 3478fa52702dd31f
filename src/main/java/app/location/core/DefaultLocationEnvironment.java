/*
 * Implements LocationEnvironment by forwarding each call to the static method of the same purpose
 * in LocationEnvironmentHelper, passing itself as the environment argument.
 * LocationEnvironmentHolder keeps one instance as DEFAULT and hands it out whenever no other
 * environment has been set.
 */
package app.location.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public final class DefaultLocationEnvironment implements LocationEnvironment {

    @Override
    public Context getAppContext() {
        return LocationEnvironmentHelper.getContext(this);
    }

    @Override
    public SharedPreferences getAppSharedPreferences() {
        return LocationEnvironmentHelper.getPreferences(this);
    }

    @Override
    public void logError(String tag, Throwable error) {
        LocationEnvironmentHelper.logError(this, tag, error);
    }

    /**
     * An IOException thrown by the helper reaches the caller unchanged.
     */
    @Override
    public String readValue(String keyName) throws IOException {
        return LocationEnvironmentHelper.readValue(this, keyName);
    }

    @Override
    public void logDebug(String tag, String message) {
        LocationEnvironmentHelper.logDebug(this, tag, message);
    }

    @Override
    public void logInfo(String tag, String message) {
        LocationEnvironmentHelper.logInfo(this, tag, message);
    }

}

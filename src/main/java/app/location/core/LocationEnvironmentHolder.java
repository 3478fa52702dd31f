/*
 * Process-wide holder for the LocationEnvironment. setEnvironment replaces the static field, and
 * getEnvironment returns the shared DefaultLocationEnvironment instance while that field is null.
 */
package app.location.core;

import androidx.annotation.NonNull;

public class LocationEnvironmentHolder {

    public static LocationEnvironment environment;
    public static final LocationEnvironment DEFAULT = new DefaultLocationEnvironment();

    public static void setEnvironment(@NonNull LocationEnvironment env) {
        environment = env;
    }

    public static LocationEnvironment getEnvironment() {
        return environment == null ? DEFAULT :environment;
    }
}

package app.location.core;

import e.b.G;

public class LocationEnvironmentHolder {

    public static LocationEnvironment environment;
    public static final LocationEnvironment DEFAULT = new DefaultLocationEnvironment();

    public static void setEnvironment(@G LocationEnvironment env) {
        environment = env;
    }

    public static LocationEnvironment getEnvironment() {
        // Falls back to DEFAULT while unset, so callers never receive null.
        return environment == null ? DEFAULT :environment;
    }
}

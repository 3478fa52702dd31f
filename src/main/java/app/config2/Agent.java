package app.config2;

import java.util.Collections;
import java.util.Map;

import app.location.Address2;

/**
 * Supplies what the logging SDK adds to every event: the app's common parameters and the
 * device's last known address.
 */
public interface Agent {
    Map<String, String> getCommonParams();

    Address2 getAddress();

    /** The address events are tagged with; the same as getAddress(). */
    default Address2 getLocation() {
        return getAddress();
    }

    /** Experiment groups the events are tagged with; none unless the app says so. */
    default Map<String, String> getExperiments() {
        return Collections.emptyMap();
    }
}

package app.plugin.api;

/**
 * Standard interface for judging if a plugin is available or not.
 */

public interface Availability {

    /**
     * Determines whether this plugin is available or not.
     *
     * @return true if this plugin is available, otherwise false.
     */
    boolean isAvailable();
}

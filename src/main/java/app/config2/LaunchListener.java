package app.config2;

/**
 * Set on the logging SDK's config to follow launch events as they are added; the config only
 * keeps it.
 */
public interface LaunchListener {
}

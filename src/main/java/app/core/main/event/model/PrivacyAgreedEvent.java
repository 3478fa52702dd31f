package app.core.main.event.model;

/**
 * The user agreed to the privacy policy (posted by SplashActivity); InitTaskManager then starts the
 * init modules that waited for it.
 */
public class PrivacyAgreedEvent {
}

package vendor.app.core.event.app;

/**
 * The user unlocked the device.
 */
public class UserPresentEvent {
}

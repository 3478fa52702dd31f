package vendor.app.core.event.app;

/**
 * The screen was turned on.
 */
public class ScreenOnEvent {
}

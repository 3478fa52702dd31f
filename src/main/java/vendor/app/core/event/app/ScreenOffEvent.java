package vendor.app.core.event.app;

/**
 * The screen was turned off.
 */
public class ScreenOffEvent {
}

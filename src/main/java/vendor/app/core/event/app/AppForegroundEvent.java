package vendor.app.core.event.app;

/**
 * The app came to the foreground (ActivityContext posts it; init modules' onForeground follows).
 */
public class AppForegroundEvent {
}

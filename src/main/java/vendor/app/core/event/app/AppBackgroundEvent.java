package vendor.app.core.event.app;

/**
 * The app went to the background (ActivityContext posts it; init modules' onBackground follows).
 */
public class AppBackgroundEvent {
}

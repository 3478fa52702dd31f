package app.util.bus;

/**
 * Base of the events the middleware posts on its bus.
 */
public class BaseMessageEvent {
}

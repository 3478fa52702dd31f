package app.client.common.event.model;

/**
 * Asks the IM client to connect again (after the user or the token changed).
 */
public class ImRefreshEvent {
}

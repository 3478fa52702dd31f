package app.client.common.event.model;

/**
 * Asks the IM client to connect for the signed-in user.
 */
public class ImRegisterEvent {
}

/*
 * Empty marker event that LogoutTask posts on EventBus; it carries no data.
 */
package app.event;

public class LogoutEvent {
}

package app.core.main.event.model;

/**
 * The signed-in account changed (login, logout, or another user).
 */
public class AccountChangedEvent {
}

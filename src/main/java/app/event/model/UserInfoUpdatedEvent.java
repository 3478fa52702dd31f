package app.event.model;

/**
 * The signed-in user's profile (KwaiApp.ME) was updated, e.g. after login or profile registration.
 */
public class UserInfoUpdatedEvent {
}

package app.event2;

import com.shared.middleware.config4.bus.BaseMessageEvent;

/**
 * Has no fields, so subscribers can only react to its type.
 */
public final class AppMessageEvent extends BaseMessageEvent {
}

/*
 * Adds nothing to BaseMessageEvent; its class alone tells handlers apart.
 */
package app.event2;

import app.util.bus.BaseMessageEvent;

public final class AppMessageEvent extends BaseMessageEvent {
}

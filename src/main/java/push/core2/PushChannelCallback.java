/*
 * Hooks for a push channel's events: a yes/no decision per event id with a caller-given default,
 * token updates and raw messages.
 */
package push.core2;

import com.velbeno.drabelia.push.PushChannel;

import androidx.annotation.NonNull;

public interface PushChannelCallback {

  boolean handleChannelEvent(@NonNull PushChannel channel, @NonNull String id, boolean defaultValue);

  void onChannelTokenUpdated(PushChannel channel, String token);

  void onChannelMessage(PushChannel channel, String id, String message);

}

/*
 * Library-internal callback for stream channel events and for changes to the set of channel
 * targets.
 */
package app.im.model;

import androidx.annotation.RestrictTo;

import app.proto.stream.StreamMessages;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SyncListener {
    void onChannelEvent(StreamMessages.Channel2 channel, StreamMessages.Event event);

    void onChannelsChanged(String[] target);
}

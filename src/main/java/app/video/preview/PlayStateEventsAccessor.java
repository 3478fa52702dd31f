/*
 * Exposes the play-state event subject held by a VideoPlayParams, reading and replacing the field
 * in place.
 */
package app.video.preview;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import io.reactivex.subjects.PublishSubject;

public class PlayStateEventsAccessor extends Accessor<PublishSubject> {

  public final PreviewAccessorRegistrar registrar;
  public final VideoPlayParams holder;

  public PlayStateEventsAccessor(PreviewAccessorRegistrar registrar, VideoPlayParams holder) {
    this.registrar = registrar;
    this.holder = holder;
  }

  @Override
  public void set(PublishSubject value) {
    // Replacing the subject leaves earlier subscribers on the old one, so they receive nothing
    // emitted on the new one.
    holder.playStateEvents = value;
  }

  @Override
  public PublishSubject get() {
    return holder.playStateEvents;
  }
}

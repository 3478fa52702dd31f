/*
 * Gives registry access to the videoSource field of one VideoPlayParams instance.
 */
package app.video.preview;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class MsgPreviewAccessor extends Accessor<VideoSource> {

  public final PreviewAccessorRegistrar registrar;
  public final VideoPlayParams holder;

  public MsgPreviewAccessor(PreviewAccessorRegistrar registrar, VideoPlayParams holder) {
    this.registrar = registrar;
    this.holder = holder;
  }

  @Override
  public void set(VideoSource value) {
    // A null value is stored as it is, and later gets return null.
    holder.videoSource = value;
  }

  @Override
  public VideoSource get() {
    return holder.videoSource;
  }
}

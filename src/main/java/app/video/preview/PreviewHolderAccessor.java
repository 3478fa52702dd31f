/*
 * A read-only accessor that returns the VideoPlayParams it was built with; it overrides no setter.
 */
package app.video.preview;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PreviewHolderAccessor extends Accessor<VideoPlayParams> {

  public final PreviewAccessorRegistrar registrar;
  public final VideoPlayParams holder;

  public PreviewHolderAccessor(PreviewAccessorRegistrar registrar, VideoPlayParams holder) {
    this.registrar = registrar;
    this.holder = holder;
  }

  @Override
  public VideoPlayParams get() {
    return holder;
  }
}

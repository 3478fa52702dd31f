/*
 * Exposes the int width field of a VideoPlayParams as a boxed Integer.
 */
package app.video.preview;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoWidthAccessor extends Accessor<Integer> {

  public final PreviewAccessorRegistrar registrar;
  public final VideoPlayParams holder;

  public VideoWidthAccessor(PreviewAccessorRegistrar registrar, VideoPlayParams holder) {
    this.registrar = registrar;
    this.holder = holder;
  }

  @Override
  public void set(Integer value) {
    // A null Integer fails on unboxing with NullPointerException.
    holder.mVideoWidth = value;
  }

  @Override
  public Integer get() {
    return holder.mVideoWidth;
  }
}

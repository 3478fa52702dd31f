/*
 * Boxes and unboxes the int height field of a VideoPlayParams.
 */
package app.video.preview;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoHeightAccessor extends Accessor<Integer> {

  public final PreviewAccessorRegistrar registrar;
  public final VideoPlayParams holder;

  public VideoHeightAccessor(PreviewAccessorRegistrar registrar, VideoPlayParams holder) {
    this.registrar = registrar;
    this.holder = holder;
  }

  @Override
  public void set(Integer value) {
    // Because of unboxing, a null value throws NullPointerException instead of being stored.
    holder.mVideoHeight = value;
  }

  @Override
  public Integer get() {
    return holder.mVideoHeight;
  }
}

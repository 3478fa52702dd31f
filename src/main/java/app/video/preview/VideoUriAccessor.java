/*
 * Reads and writes the videoUri string of a VideoPlayParams.
 */
package app.video.preview;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoUriAccessor extends Accessor<String> {

  public final PreviewAccessorRegistrar registrar;
  public final VideoPlayParams holder;

  public VideoUriAccessor(PreviewAccessorRegistrar registrar, VideoPlayParams holder) {
    this.registrar = registrar;
    this.holder = holder;
  }

  @Override
  public void set(String value) {
    // Null and empty strings are stored unchanged.
    holder.videoUri = value;
  }

  @Override
  public String get() {
    return holder.videoUri;
  }
}

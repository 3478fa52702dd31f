/*
 * Accessor for the DetailVideoPlayModule held in VideoPlayParams; the registrar enters it under
 * that class rather than under a string key.
 */
package app.video.preview;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.detail.player.DetailVideoPlayModule;

public class VideoPlayerAccessor extends Accessor<DetailVideoPlayModule> {

  public final PreviewAccessorRegistrar registrar;
  public final VideoPlayParams holder;

  public VideoPlayerAccessor(PreviewAccessorRegistrar registrar, VideoPlayParams holder) {
    this.registrar = registrar;
    this.holder = holder;
  }

  @Override
  public void set(DetailVideoPlayModule value) {
    // Setting a value replaces the module for every later lookup through this holder.
    holder.player = value;
  }

  @Override
  public DetailVideoPlayModule get() {
    return holder.player;
  }
}

/*
 * Binds one VideoPlayParams to an AccessorRegistry. Each exposed field gets an accessor under a
 * string key or under its class, and the params object itself is registered under its own class.
 * Every accessor reads and writes the same holder instance, so values set through the registry
 * land in the params fields.
 */
package app.video.preview;

import app.accessor.binder.AccessorRegistry;
import app.accessor.binder.ObjectBinder;
import app.accessor.binder.ProviderUtils;
import app.detail.player.DetailVideoPlayModule;

public final class PreviewAccessorRegistrar implements ObjectBinder {

  @Override
  public void bind(AccessorRegistry registry, Object holder) {
    // The holder must be a VideoPlayParams; any other type fails the cast with ClassCastException.
    registerAccessors(registry, (VideoPlayParams) holder);
  }

  public final void registerAccessors(AccessorRegistry mRegistry, VideoPlayParams mHolder) {
    mRegistry.registerKey("DETAIL_FRAGMENT", new DetailFragmentAccessor(this, mHolder));
    mRegistry.registerKey("DETAIL_PLAYSTATE_EVENT", new PlayStateEventsAccessor(this, mHolder));
    mRegistry.registerKey("MSG_PREVIEW", new MsgPreviewAccessor(this, mHolder));
    mRegistry.registerKey("DETAIL_RECYCLER_VIEW", new RecyclerViewAccessor(this, mHolder));
    mRegistry.registerKey("VIDEO_HEIGHT", new VideoHeightAccessor(this, mHolder));
    // The player is registered by its class rather than by a string key.
    mRegistry.registerClass(DetailVideoPlayModule.class, new VideoPlayerAccessor(this, mHolder));
    mRegistry.registerKey("VIDEO_URI", new VideoUriAccessor(this, mHolder));
    mRegistry.registerKey("VIDEO_WIDTH", new VideoWidthAccessor(this, mHolder));

    // The holder itself is registered last, and its IllegalArgumentException is swallowed. The
    // accessors above therefore stay registered even if this class key is refused.
    try {
      mRegistry.registerClass(VideoPlayParams.class, new PreviewHolderAccessor(this, mHolder));
    } catch (IllegalArgumentException e) {
      // ignored
    }
  }

  @Override
  public ObjectBinder init() {
    return ProviderUtils.self(this);
  }

  @Override
  public AccessorRegistry toRegistry(Object _holder) {
    return ProviderUtils.bindToRegistry(this, _holder);
  }
}

/*
 * Reads and writes the detailFragment field of one VideoPlayParams, so the registry key it is
 * stored under resolves to that fragment.
 */
package app.video.preview;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.base.BaseFragment;

public class DetailFragmentAccessor extends Accessor<BaseFragment> {

  public final PreviewAccessorRegistrar registrar;
  public final VideoPlayParams holder;

  public DetailFragmentAccessor(PreviewAccessorRegistrar registrar, VideoPlayParams holder) {
    this.registrar = registrar;
    this.holder = holder;
  }

  @Override
  public void set(BaseFragment value) {
    // Writes straight into the shared params, so every reader of this holder sees the new
    // fragment.
    holder.detailFragment = value;
  }

  @Override
  public BaseFragment get() {
    return holder.detailFragment;
  }
}

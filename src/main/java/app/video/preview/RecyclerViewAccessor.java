/*
 * Gets and sets the RecyclerView stored in a VideoPlayParams.
 */
package app.video.preview;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RecyclerViewAccessor extends Accessor<RecyclerView> {

  public final PreviewAccessorRegistrar registrar;
  public final VideoPlayParams holder;

  public RecyclerViewAccessor(PreviewAccessorRegistrar registrar, VideoPlayParams holder) {
    this.registrar = registrar;
    this.holder = holder;
  }

  @Override
  public void set(RecyclerView value) {
    // Only the reference is stored, and the holder keeps the view reachable until the field is set
    // to null.
    holder.mRecyclerView = value;
  }

  @Override
  public RecyclerView get() {
    return holder.mRecyclerView;
  }
}

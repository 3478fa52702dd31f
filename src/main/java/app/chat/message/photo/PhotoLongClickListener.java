/*
 * Forwards a long press on a preview to the adapter's long-click listener, passing the bound
 * message and holder.
 */
package app.chat.message.photo;

import android.view.View;

import app.message.model.ImageMessage;

import com.kuaishou.athena.business.chat.photo.FullscreenPhotoViewHolder;

public class PhotoLongClickListener implements View.OnLongClickListener {
  public final PhotoListAdapter adapter;
  public final ImageMessage item;
  public final FullscreenPhotoViewHolder holder;

  public PhotoLongClickListener(PhotoListAdapter adapter, ImageMessage item, FullscreenPhotoViewHolder holder) {
    this.adapter = adapter;
    this.item = item;
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    adapter.longClickListener.onPhotoLongClick(view, item, holder);
    // Returns false, so the long click is reported to the view system as not consumed.
    return false;
  }
}

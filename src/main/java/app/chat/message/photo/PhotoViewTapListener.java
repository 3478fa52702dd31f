/*
 * Forwards a tap on a photo preview to the adapter's item-click listener.
 */
package app.chat.message.photo;

import android.view.View;

import app.gesture.OnViewTapListener;

import com.kuaishou.athena.business.chat.photo.FullscreenPhotoViewHolder;

public class PhotoViewTapListener implements OnViewTapListener {
  public final PhotoListAdapter adapter;
  public final FullscreenPhotoViewHolder holder;

  public PhotoViewTapListener(PhotoListAdapter adapter, FullscreenPhotoViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onViewTap(View view, float x, float y) {
    // Position is passed as -1 and the tap coordinates are dropped, so a receiver must read what
    // it needs from the holder.
    adapter.mListener.onItemClick(view, -1, holder);
  }
}

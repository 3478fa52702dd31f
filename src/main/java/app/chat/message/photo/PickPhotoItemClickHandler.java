/*
 * Click listener on a picker item view. It forwards the click to the adapter's item listener, when
 * one is set, with the clicked view, an index of -1 and the item holder.
 */
package app.chat.message.photo;

import android.view.View;

import com.kuaishou.athena.business.chat.photo.MessagePickPhotoItemViewHolder;

public class PickPhotoItemClickHandler implements View.OnClickListener {
  public final MessagePickPhotoAdapter owner;
  public final MessagePickPhotoItemViewHolder itemHolder;

  public PickPhotoItemClickHandler(MessagePickPhotoAdapter owner, MessagePickPhotoItemViewHolder itemHolder) {

    this.owner = owner;
    this.itemHolder = itemHolder;
  }

  @Override
  public void onClick(View v) {
    if (MessagePickPhotoAdapter.getListener(owner) != null) {
      // PickPhotoItemClickListener ignores this index and reads the position from the holder
      // instead.
      MessagePickPhotoAdapter.getListener(owner).onItemClick(v, -1, itemHolder);
    }
  }
}

/*
 * Scan listener that forwards each media item found by an album scan to the adapter's
 * postToMainThread; the end of the scan triggers nothing.
 */
package app.chat.message.photo;

import app.chat.message.model.MediaItem;
import app.media.album.MediaAlbum;

public class PickPhotoLoadListener implements MediaAlbum.OnScanListener<MediaItem> {
  public final MessagePickPhotoAdapter owner;


  public PickPhotoLoadListener(MessagePickPhotoAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onItem(MediaItem data) {
    owner.postToMainThread(data);
  }

  @Override
  public void onFinish() {
  }


}

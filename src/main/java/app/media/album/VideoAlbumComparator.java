/*
 * Orders media items by sizeBytes, largest first, returning 0 for equal sizes. For sizes 5 and 9,
 * compare returns 1, so the 9 item sorts first.
 */
package app.media.album;

import java.util.Comparator;

import app.chat.message.model.MediaItem;

public class VideoAlbumComparator implements Comparator<MediaItem> {

    public final MediaAlbum.VideoAlbum album;

    public VideoAlbumComparator(MediaAlbum.VideoAlbum album) {
        this.album = album;
    }

    @Override
    public int compare(MediaItem o1, MediaItem o2) {
        if (o2.sizeBytes > o1.sizeBytes) {
            return 1;
        } else if (o2.sizeBytes < o1.sizeBytes) {
            return -1;
        }
        return 0;
    }
}

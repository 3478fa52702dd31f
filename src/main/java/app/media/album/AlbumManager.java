/*
 * Hands out one shared album instance per media kind: photos, videos, or both mixed. Each getter
 * creates its album lazily with the application object as context. It uses double-checked locking
 * on the class lock with volatile fields, so concurrent first calls build only one instance and
 * later calls skip the lock. getAlbumByType maps a type flag to the matching getter.
 */
package app.media.album;

import android.annotation.SuppressLint;

import com.kuaishou.athena.KwaiApp;

import app.chat.message.model.MediaItem;

public class AlbumManager {
    @SuppressLint("StaticFieldLeak")
    public volatile static MediaAlbum.PhotoAlbum sPhotoAlbum;
    @SuppressLint("StaticFieldLeak")
    public volatile static MediaAlbum.VideoAlbum sVideoAlbum;
    @SuppressLint("StaticFieldLeak")
    public volatile static MediaAlbum.PhotoVideoAlbum sPhotoVideoAlbum;

    public static final int SCAN_LIMIT = 3;

    public static final int TYPE_IMAGE = 0x1;
    public static final int TYPE_VIDEO = 0x2;

    public static MediaAlbum<MediaItem> getPhotoAlbum() {
        if (sPhotoAlbum == null) {
            synchronized (AlbumManager.class) {
                if (sPhotoAlbum == null) {
                    sPhotoAlbum = new MediaAlbum.PhotoAlbum(KwaiApp.theApp);
                }
            }
        }
        return sPhotoAlbum;
    }

    public static MediaAlbum<MediaItem> getPhotoVideoAlbum() {
        if (sPhotoVideoAlbum == null) {
            synchronized (AlbumManager.class) {
                if (sPhotoVideoAlbum == null) {
                    sPhotoVideoAlbum = new MediaAlbum.PhotoVideoAlbum(KwaiApp.theApp);
                }
            }
        }
        return sPhotoVideoAlbum;
    }

    public static MediaAlbum<MediaItem> getVideoAlbum() {
        if (sVideoAlbum == null) {
            synchronized (AlbumManager.class) {
                if (sVideoAlbum == null) {
                    sVideoAlbum = new MediaAlbum.VideoAlbum(KwaiApp.theApp);
                }
            }
        }
        return sVideoAlbum;
    }

    /**
     * TYPE_IMAGE (1) gives the photo album and TYPE_VIDEO (2) the video album. Any other value,
     * including 0 or 3 with both flag bits set, falls through to the mixed photo-and-video album.
     */
    public static MediaAlbum<MediaItem> getAlbumByType(int type) {
        switch (type) {
            case TYPE_IMAGE:
                return getPhotoAlbum();
            case TYPE_VIDEO:
                return getVideoAlbum();
            default:
                return getPhotoVideoAlbum();
        }
    }
}

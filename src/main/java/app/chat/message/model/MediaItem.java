/*
 * Mutable record of one media file: id, path, duration, byte size and a type constant for image,
 * video or audio, with -1 for unknown. It can link to another item and compares items by path.
 */
package app.chat.message.model;

import app.helper.StringUtils2;

public class MediaItem {
    public @interface MediaType {
    }

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;

    public static final int TYPE_UNKNOWN = -1;

    public long id;
    public String path;
    public long duration;

    public MediaItem linkedItem;

    @MediaType
    public int type;

    public long sizeBytes;

    public MediaItem(long id, String path, long duration, long sizeBytes, @MediaType int type) {
        this.id = id;
        this.path = path;
        this.duration = duration;
        this.sizeBytes = sizeBytes;
        this.type = type;
    }

    public boolean isSamePath(MediaItem item) {
        // Returns false whenever either path is null or empty, so two items without paths never
        // match.
        if (item == null || StringUtils2.isEmpty(item.path) || StringUtils2.isEmpty(path)) {
            return false;
        }
        // Otherwise the paths must be exactly equal, case-sensitive.
        return item.path.equals(path);
    }
}

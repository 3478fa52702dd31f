/*
 * Holds the thumbnails that an image preview pages through; @Parcel lets Parceler wrap it for
 * intents.
 */
package com.kuaishou.athena.business.image;

import com.kuaishou.athena.model.ThumbnailInfo;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PreviewImageInfo {
    public List<ThumbnailInfo> images;

    public PreviewImageInfo() {
    }

    public PreviewImageInfo(List<ThumbnailInfo> images) {
        this.images = images;
    }
}

/*
 * Gson holder for a list of images plus a totalCount value read from its own JSON key.
 */
package app.feed.page;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.athena.model.ImageInfo;

import java.util.List;

/**
 * 播客图片列表
 */

public class ImageListResponse {


    @SerializedName("totalCount")
    public int totalCount;

    @SerializedName("list")
    public List<ImageInfo> images;

}

/*
 * Gson-mapped banner entry with an id, a background image and a link; absent keys leave null.
 */
package app.podcast.model;

import com.kuaishou.athena.model.ImageInfo;

import com.google.gson.annotations.SerializedName;

public class BannerInfo {

    @SerializedName("bannerId")
    public String bannerId;

    @SerializedName("background")
    public ImageInfo background;

    @SerializedName("link")
    public String link;
}

/*
 * Gson-mapped audio data with candidate CDN URLs, duration and size; missing numeric keys leave 0.
 */
package app.podcast.model;

import com.kuaishou.athena.model.CDNUrl;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AudioInfo {

    @SerializedName("urls")
    public List<CDNUrl> urls;

    @SerializedName("duration")
    public long duration;

    @SerializedName("audioSize")
    public long audioSize;
}

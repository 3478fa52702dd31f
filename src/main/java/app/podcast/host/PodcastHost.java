/*
 * Gson model of a podcast host user: ids, nickname, introduction, avatar, an optional greeting
 * audio and a passback parameter. Each field is read from the JSON key in its annotation, not from
 * its Java name.
 */
package app.podcast.host;

import com.kuaishou.athena.model.CDNUrl;
import com.kuaishou.athena.model.ImageInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PodcastHost {
    // 是否播客主播
    @SerializedName("podcastHost")
    public boolean podcastHost;
    @SerializedName("userId")
    public String userId;
    @SerializedName("ptId")
    public String ptId;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("introduction")
    public String introduction;
    @SerializedName("avatar")
    public ImageInfo avatar;
    /**
     * The Java field is named audio, but parsing uses the key helloAudio, so renaming the field
     * does not change what is read.
     */
    @SerializedName("helloAudio")
    public Audio audio;
    @SerializedName("passbackParam")
    public String passbackParam;

    /**
     * Audio clip given as CDN url entries plus a duration; the unit of duration is not stated in
     * this model.
     */
    public static class Audio {
        @SerializedName("urls")
        public List<CDNUrl> urls;
        @SerializedName("duration")
        public long duration;
    }
}

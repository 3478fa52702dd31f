package app.podcast.host;

import com.kuaishou.athena.model.CDNUrl;
import com.kuaishou.athena.model.ImageInfo;

import app.json.mapping.annotation.JsonName;

import java.util.List;

/**
 * JSON-mapped podcast host record; each field is filled from the key named in its JsonName
 * annotation.
 */
public class PodcastHost {
    // 是否播客主播
    @JsonName("podcastHost")
    public boolean podcastHost;
    @JsonName("userId")
    public String userId;
    @JsonName("ptId")
    public String ptId;
    @JsonName("nickName")
    public String nickName;
    @JsonName("introduction")
    public String introduction;
    @JsonName("avatar")
    public ImageInfo avatar;
    @JsonName("helloAudio")
    public Audio audio;
    @JsonName("passbackParam")
    public String passbackParam;

    /**
     * Audio clip given as a list of CDN URLs plus its duration.
     */
    public static class Audio {
        @JsonName("urls")
        public List<CDNUrl> urls;
        @JsonName("duration")
        public long duration;
    }
}

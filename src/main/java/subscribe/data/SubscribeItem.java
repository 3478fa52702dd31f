package subscribe.data;

import com.kuaishou.athena.model.ImageInfo;

import common.json.bind.annotation.JsonName;

import app.podcast.host.PodcastHost;

import java.util.List;

public class SubscribeItem {

    /**
     * Field names follow the JSON keys named in each annotation, not the Java names.
     */
    @JsonName("itemId")
    public String itemId;
    // 播客名称
    @JsonName("title")
    public String title;
    // 作者姓名
    @JsonName("publisher")
    public String publisher;
    // 播客描述
    @JsonName("summary")
    public String summary;
    @JsonName("subTitle")
    public String subTitle;
    /**
     * The JSON key "logo" fills imageInfo, while "cover" is a separate image.
     */
    @JsonName("logo")
    public ImageInfo imageInfo;
    // 播客专辑的封面
    @JsonName("cover")
    public ImageInfo cover;
    // 是否订阅了
    @JsonName("subscribe")
    public boolean subscribed;
    // 订阅量
    @JsonName("subscribeCnt")
    public long subscribeCnt;
    // 播客单集总数
    @JsonName("episodeCnt")
    public int episodeCount;
    // 播客最新一集更新时间
    @JsonName("latestUpdateTime")
    public long latestUpdateTime;
    // 播客最新一集更新时间
    @JsonName("latestUpdateTimeDesc")
    public String latestUpdateTimeDesc;
    // 播客最新一集单集标题
    @JsonName("latestEpisodeTitle")
    public String latestEpisodeTitle;
    // 播客专辑是否私密
    @JsonName("privy")
    public boolean privy;
    // 播客专辑的新单集未读数量
    @JsonName("unreadCnt")
    public int unreadCount;
    @JsonName("shareH5Url")
    public String shareH5Url;
    @JsonName("passbackParam")
    public String passbackParam;

    @JsonName("hostList")
    public List<PodcastHost> hosts;  // 主持人
}

/*
 * Gson model for one podcast in subscription responses. Each field is filled from the JSON key
 * named in its annotation. Keys missing from the JSON leave the Java defaults of null, false or 0.
 */
package subscribe.data;

import com.kuaishou.athena.model.ImageInfo;

import com.google.gson.annotations.SerializedName;

import app.podcast.host.PodcastHost;

import java.util.List;

public class SubscribeItem {

    @SerializedName("itemId")
    public String itemId;
    // 播客名称
    @SerializedName("title")
    public String title;
    // 作者姓名
    @SerializedName("publisher")
    public String publisher;
    // 播客描述
    @SerializedName("summary")
    public String summary;
    @SerializedName("subTitle")
    public String subTitle;
    /**
     * The JSON key logo fills imageInfo, which is separate from cover below.
     */
    @SerializedName("logo")
    public ImageInfo imageInfo;
    // 播客专辑的封面
    @SerializedName("cover")
    public ImageInfo cover;
    // 是否订阅了
    @SerializedName("subscribe")
    public boolean subscribed;
    // 订阅量
    @SerializedName("subscribeCnt")
    public long subscribeCnt;
    // 播客单集总数
    @SerializedName("episodeCnt")
    public int episodeCount;
    // 播客最新一集更新时间
    @SerializedName("latestUpdateTime")
    public long latestUpdateTime;
    // 播客最新一集更新时间
    @SerializedName("latestUpdateTimeDesc")
    public String latestUpdateTimeDesc;
    // 播客最新一集单集标题
    @SerializedName("latestEpisodeTitle")
    public String latestEpisodeTitle;
    // 播客专辑是否私密
    @SerializedName("privy")
    public boolean privy;
    // 播客专辑的新单集未读数量
    @SerializedName("unreadCnt")
    public int unreadCount;
    @SerializedName("shareH5Url")
    public String shareH5Url;
    @SerializedName("passbackParam")
    public String passbackParam;

    /**
     * Null when hostList is absent, so readers must check it before iterating.
     */
    @SerializedName("hostList")
    public List<PodcastHost> hosts;  // 主持人
}

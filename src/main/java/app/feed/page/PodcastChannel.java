/*
 * Gson model for one podcast channel: its id, text fields, counters, host list, cover image,
 * flags, an optional special mark and a share URL. Through getPairList it supplies an id and
 * passbackParam pair for each host, followed by one for the channel itself.
 */
package app.feed.page;

import android.util.Pair;

import app.CollectionUtils;
import app.passback.PairListProvider;
import app.podcast.host.PodcastHost;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.athena.model.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class PodcastChannel implements PairListProvider {

    /**
     * 播客ID
     */
    @SerializedName("itemId")
    public String itemId;

    /**
     * 名称
     */
    @SerializedName("title")
    public String title;

    /**
     * 简介
     */
    @SerializedName("summary")
    public String summary;

    @SerializedName("subTitle")
    public String subTitle;

    @SerializedName("publisher")
    public String publisher;

    /**
     * 播放数
     */
    @SerializedName("playCnt")
    public int playCnt;

    /**
     * 分集数
     */
    @SerializedName("episodeCnt")
    public int episodeCnt;

    /**
     * 未读电台分集总数
     */
    @SerializedName("unreadCnt")
    public int unreadCnt;

    /**
     * 主播列表
     */
    @SerializedName("hostList")
    public List<PodcastHost> hostList;

    /**
     * 订阅数
     */
    @SerializedName("subscribeCnt")
    public long subscribeCnt;

    /**
     * 封面
     */
    @SerializedName("logo")
    public ImageInfo imageInfo;

    /**
     * 是否订阅
     */
    @SerializedName("subscribe")
    public boolean subscribe;

    /**
     * 是否私有
     */
    @SerializedName("privy")
    public boolean privy;

    /**
     * 是否有播放列表
     */
    @SerializedName("hasPlaylist")
    public boolean hasPlaylist = false;
    /**
     * The default of false applies when the key is absent, because Gson builds this class through
     * its implicit no-arg constructor, which keeps field initializer values.
     */
    @SerializedName("hasSeriesOrder")
    public boolean hasSeriesOrder = false;
    /**
     * 特殊标记信息
     */
    @SerializedName("specialMarkVO")
    public SpecialMark mark;

    /**
     * 分享Url
     */
    @SerializedName("shareH5Url")
    public String shareH5Url;


    /**
     * passbackParam
     */
    @SerializedName("passbackParam")
    public String passbackParam;

    @Override
    public List<Pair<String, String>> getPairList() {
        // Hosts come first, in hostList order, and the channel's own itemId and passbackParam pair
        // is always last, so the list is never empty. Example: two hosts give three pairs, with
        // the channel's pair third.
        List<Pair<String, String>> passBackList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(hostList)){
            for (PodcastHost podcastHost : hostList) {
                passBackList.add(new Pair<>(podcastHost.userId, podcastHost.passbackParam));
            }
        }
        passBackList.add(new Pair<>(itemId, passbackParam));
        return passBackList;
    }

    /**
     * Nested model for the specialMarkVO object: a numeric mark type plus content and description
     * text.
     */
    public static class SpecialMark{
        @SerializedName("markType")
        public int markType;

        @SerializedName("markContent")
        public String markContent;

        @SerializedName("markDescription")
        public String markDescription;
    }


}

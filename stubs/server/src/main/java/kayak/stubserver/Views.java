package kayak.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The JSON forms of the server's records, with the field names that the app's model classes read
 * (their @SerializedName): app.podcast.model.{FeedItem, EpisodeInfo, AudioInfo, Playlist,
 * ColumnInfo, BannerInfo, UserShareInfo}, app.feed.page.PodcastChannel, subscribe.data.SubscribeItem,
 * app.podcast.host.PodcastHost, app.playgroup.model.PlayGroup, app.channel.model.ChannelModel and
 * com.kuaishou.athena.model.{User, FollowFansInfo, CommentInfo, ImageInfo, ThumbnailInfo, CDNUrl,
 * TimeLineInfo}. Flags such as subscribe/like/follow are those of the viewer (null: not logged in).
 */
final class Views {
    /** FeedViewType.ViewTypeCode */
    static final int SINGLE_EPISODE = 1;
    static final int PODCAST = 2;
    static final int USER_SHARE = 3;
    static final int PLAY_LIST_ITEM = 4;
    static final int PLAY_LIST_GROUP = 5;
    static final int BANNER = 6;
    static final int COLUMN_A = 8;
    static final int COLUMN_B = 9;

    final Store store;
    final String base;
    final String viewer;

    Views(Store store, String base, String viewer) {
        this.store = store;
        this.base = base;
        this.viewer = viewer;
    }

    // ---- media ----

    JsonObject cdn(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("host", base.replaceFirst("^https?://", ""));
        o.addProperty("url", url);
        return o;
    }

    String imageUrl(String name) {
        return base + "/media/image/" + name + ".png";
    }

    JsonObject image(String name) {
        JsonObject o = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add(cdn(imageUrl(name)));
        o.add("urls", urls);
        o.add("thumbnailUrls", urls.deepCopy());
        return o;
    }

    String avatarName(Store.User u) {
        return u.avatarUpload != null ? "upload-" + u.userId + "-" + u.avatarVersion : "avatar-" + u.userId;
    }

    String shareUrl(String kind, String id) {
        return base + "/share/" + kind + "/" + id;
    }

    static String dateText(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    // ---- users ----

    JsonObject user(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("nickName", u.nickName);
        o.addProperty("passbackParam", "user:" + u.userId);
        JsonArray heads = new JsonArray();
        heads.add(cdn(imageUrl(avatarName(u))));
        o.add("headUrls", heads);
        o.add("avatar", thumbnail(avatarName(u)));
        o.addProperty("ptId", "kk" + u.userId);
        o.addProperty("isNewUser", u.isNewUser);
        o.addProperty("followCnt", store.followsOf(u.userId).size());
        o.addProperty("fansCnt", store.fansOf(u.userId).size());
        o.addProperty("followable", viewer == null || !viewer.equals(u.userId));
        o.addProperty("podcastHost", u.podcastHost);
        o.addProperty("hasShareList", !store.sharesOf(u.userId).isEmpty());
        o.addProperty("hasRecentPlayList", u.enableRecentPlayList && !store.historyOf(u.userId).isEmpty());
        o.addProperty("shareH5Url", shareUrl("user", u.userId));
        o.addProperty("gender", u.gender);
        o.addProperty("birthday", u.birthday);
        o.addProperty("playDuration", u.playDuration);
        o.addProperty("subscribeCnt", store.subscribedPodcasts(u.userId).size());
        o.addProperty("follow", store.follows(viewer, u.userId));
        o.addProperty("enableQrScan", true);
        o.addProperty("introduction", u.introduction);
        return o;
    }

    JsonObject thumbnail(String name) {
        JsonObject o = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add(cdn(imageUrl(name)));
        o.add("urls", urls);
        o.addProperty("color", String.format("#%06X", Media.colourOf(name)));
        o.addProperty("width", 16);
        o.addProperty("height", 16);
        o.addProperty("gif", false);
        return o;
    }

    /** com.kuaishou.athena.model.FollowFansInfo */
    JsonObject followFans(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.add("avatar", thumbnail(avatarName(u)));
        o.addProperty("nickName", u.nickName);
        o.addProperty("introduction", u.introduction);
        o.addProperty("passbackParam", "user:" + u.userId);
        o.addProperty("follow", store.follows(viewer, u.userId));
        o.addProperty("ptId", "kk" + u.userId);
        return o;
    }

    /** app.podcast.host.PodcastHost */
    JsonObject host(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("podcastHost", u.podcastHost);
        o.addProperty("userId", u.userId);
        o.addProperty("ptId", "kk" + u.userId);
        o.addProperty("nickName", u.nickName);
        o.addProperty("introduction", u.introduction);
        o.add("avatar", image(avatarName(u)));
        o.addProperty("passbackParam", "user:" + u.userId);
        if (u.helloAudio != null) {
            JsonObject hello = new JsonObject();
            JsonArray urls = new JsonArray();
            urls.add(cdn(base + "/media/hello/" + u.userId));
            hello.add("urls", urls);
            hello.addProperty("duration", Media.wavDurationMs(u.helloAudio));
            o.add("helloAudio", hello);
        }
        return o;
    }

    // ---- podcasts and episodes ----

    /** app.feed.page.PodcastChannel and subscribe.data.SubscribeItem (they share their names). */
    JsonObject podcast(Store.Podcast p) {
        JsonObject o = new JsonObject();
        List<Store.Episode> eps = store.episodesOf(p.itemId);
        int plays = 0;
        for (Store.Episode e : eps) {
            plays += e.playCnt;
        }
        o.addProperty("itemId", p.itemId);
        o.addProperty("title", p.title);
        o.addProperty("summary", p.summary);
        o.addProperty("subTitle", p.subTitle);
        o.addProperty("publisher", p.publisher);
        o.addProperty("playCnt", plays);
        o.addProperty("episodeCnt", eps.size());
        o.addProperty("unreadCnt", viewer == null ? 0 : store.unreadCount(viewer, p.itemId));
        JsonArray hosts = new JsonArray();
        for (String h : p.hosts) {
            Store.User u = store.users.get(h);
            if (u != null && !u.cancelled) {
                hosts.add(host(u));
            }
        }
        o.add("hostList", hosts);
        o.addProperty("subscribeCnt", store.subscriberCount(p.itemId));
        o.add("logo", image("podcast-" + p.itemId));
        o.add("cover", image("podcast-" + p.itemId));
        o.addProperty("subscribe", store.isSubscribed(viewer, p.itemId));
        o.addProperty("privy", p.privy);
        boolean hasPlaylist = false;
        for (Store.PlayGroup g : store.playGroups.values()) {
            hasPlaylist |= p.itemId.equals(g.podcast);
        }
        o.addProperty("hasPlaylist", hasPlaylist);
        o.addProperty("hasSeriesOrder", p.hasSeriesOrder);
        o.addProperty("shareH5Url", shareUrl("podcast", p.itemId));
        o.addProperty("passbackParam", "podcast:" + p.itemId);
        if (!eps.isEmpty()) {
            o.addProperty("latestUpdateTime", eps.get(0).publishTime);
            o.addProperty("latestUpdateTimeDesc", dateText(eps.get(0).publishTime));
            o.addProperty("latestEpisodeTitle", eps.get(0).title);
        }
        return o;
    }

    /** app.podcast.model.EpisodeInfo; the detail form adds related items and the listeners' heads. */
    JsonObject episode(Store.Episode e, boolean detail) {
        Store.Podcast p = store.podcasts.get(e.podcastItemId);
        JsonObject o = new JsonObject();
        o.addProperty("itemId", e.itemId);
        o.addProperty("podcastItemId", p.itemId);
        o.addProperty("podcastTitle", p.title);
        o.add("podcastLogo", image("podcast-" + p.itemId));
        o.addProperty("beginningTs", e.beginningTs);
        o.addProperty("title", e.title);
        o.addProperty("shareH5Url", shareUrl("episode", e.itemId));
        o.addProperty("summary", e.summary);
        o.add("cover", image("episode-" + e.itemId));
        JsonArray images = new JsonArray();
        images.add(image("episode-" + e.itemId));
        o.add("images", images);
        o.add("tags", strings(e.tags));
        o.addProperty("publishTime", e.publishTime);
        o.addProperty("playCnt", e.playCnt);
        o.addProperty("userRecoCnt", store.shareCounts.getOrDefault(e.itemId, 0));
        o.addProperty("subscribe", store.isSubscribed(viewer, p.itemId));
        o.addProperty("privy", p.privy);
        JsonObject audio = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add(cdn(base + "/media/audio/" + e.itemId + ".wav"));
        audio.add("urls", urls);
        audio.addProperty("duration", e.audioMs);
        audio.addProperty("audioSize", Media.wavSize(e.audioMs));
        o.add("audio", audio);
        o.addProperty("contentHtml", "<p>" + escape(e.summary) + "</p>");
        o.addProperty("summaryH5Url", shareUrl("episode", e.itemId));
        o.addProperty("passbackParam", "episode:" + e.itemId);
        JsonArray timeline = new JsonArray();
        for (Store.TimePoint t : e.timeline) {
            JsonObject tp = new JsonObject();
            tp.addProperty("timepoint", t.timepoint);
            tp.addProperty("desc", t.desc);
            timeline.add(tp);
        }
        o.add("timeline", timeline);
        if (detail) {
            JsonArray playHeads = new JsonArray();
            for (String viewerKey : store.history.keySet()) {
                Store.User u = store.users.get(viewerKey);
                if (u != null && !u.cancelled && store.history.get(viewerKey).containsKey(e.itemId)) {
                    playHeads.add(imageUrl(avatarName(u)));
                }
            }
            o.add("playUserHeads", playHeads);
            JsonArray cmtHeads = new JsonArray();
            for (Store.Comment c : store.comments.values()) {
                Store.User u = store.users.get(c.userId);
                if (c.itemId.equals(e.itemId) && u != null && !cmtHeads.contains(new com.google.gson.JsonPrimitive(imageUrl(avatarName(u))))) {
                    cmtHeads.add(imageUrl(avatarName(u)));
                }
            }
            o.add("cmtUserHeads", cmtHeads);
            JsonArray related = new JsonArray();
            for (Store.Episode other : store.episodesOf(p.itemId)) {
                if (!other.itemId.equals(e.itemId) && related.size() < 3) {
                    related.add(episodeItem(other));
                }
            }
            o.add("relatedItems", related);
        }
        return o;
    }

    // ---- feed items (app.podcast.model.FeedItem) ----

    private JsonObject item(String itemId, int type, String title, long publishTime) {
        JsonObject o = new JsonObject();
        o.addProperty("itemId", itemId);
        o.addProperty("itemType", type);
        o.addProperty("title", title);
        o.addProperty("publishTime", publishTime);
        o.addProperty("publishTimeDesc", dateText(publishTime));
        o.addProperty("commentCnt", store.commentCount(itemId));
        o.addProperty("likeCnt", store.likeCount(itemId));
        o.addProperty("like", store.liked(viewer, itemId));
        o.addProperty("shareCnt", store.shareCounts.getOrDefault(itemId, 0));
        return o;
    }

    JsonObject episodeItem(Store.Episode e) {
        JsonObject o = item(e.itemId, SINGLE_EPISODE, e.title, e.publishTime);
        o.add("episode", episode(e, false));
        return o;
    }

    JsonObject podcastItem(Store.Podcast p) {
        JsonObject o = item(p.itemId, PODCAST, p.title, store.latestPublish(p.itemId));
        o.add("podcast", podcast(p));
        return o;
    }

    JsonObject bannerItem(List<Store.Banner> list) {
        JsonObject o = item("banner", BANNER, "", 0);
        JsonArray banners = new JsonArray();
        for (Store.Banner b : list) {
            JsonObject bo = new JsonObject();
            bo.addProperty("bannerId", b.bannerId);
            bo.add("background", image("banner-" + b.bannerId));
            bo.addProperty("link", b.link != null ? b.link.replace("{base}", base)
                    : shareUrl("podcast", b.podcast));
            banners.add(bo);
        }
        o.add("banners", banners);
        return o;
    }

    JsonObject columnItem(Store.Column c) {
        JsonObject o = item(c.itemId, c.style == 2 ? COLUMN_B : COLUMN_A, c.title, 0);
        o.add("column", column(c));
        return o;
    }

    /** app.podcast.model.ColumnInfo */
    JsonObject column(Store.Column c) {
        JsonObject o = new JsonObject();
        o.addProperty("itemId", c.itemId);
        o.addProperty("title", c.title);
        o.addProperty("style", c.style);
        o.addProperty("passbackParam", "column:" + c.itemId);
        JsonArray eps = new JsonArray();
        for (String id : c.episodes) {
            Store.Episode e = store.episodes.get(id);
            if (e != null) {
                eps.add(episode(e, false));
            }
        }
        o.add("episodes", eps);
        JsonArray collections = new JsonArray();
        for (String id : c.podcasts) {
            Store.Podcast p = store.podcasts.get(id);
            if (p != null) {
                JsonObject col = new JsonObject();
                col.add("podcast", podcast(p));
                collections.add(col);
            }
        }
        for (String id : c.playlists) {
            Store.PlayGroup g = store.playGroups.get(id);
            if (g != null) {
                JsonObject col = new JsonObject();
                col.add("playlist", playlist(g, false));
                collections.add(col);
            }
        }
        o.add("collections", collections);
        return o;
    }

    JsonObject playlistGroupItem(Collection<Store.PlayGroup> groups) {
        JsonObject o = item("playlists", PLAY_LIST_GROUP, "", 0);
        JsonArray arr = new JsonArray();
        for (Store.PlayGroup g : groups) {
            arr.add(playlist(g, false));
        }
        o.add("playlists", arr);
        return o;
    }

    JsonObject shareItem(Store.Share s) {
        JsonObject o = item(s.itemId, USER_SHARE, s.title, s.publishTime);
        o.add("userShare", share(s));
        return o;
    }

    /** app.podcast.model.UserShareInfo */
    JsonObject share(Store.Share s) {
        JsonObject o = new JsonObject();
        o.addProperty("itemId", s.itemId);
        o.addProperty("passbackParam", "share:" + s.itemId);
        o.addProperty("title", s.title);
        o.add("userInfo", user(store.users.get(s.userId)));
        o.addProperty("shareH5Url", shareUrl("share", s.itemId));
        o.addProperty("publishTime", s.publishTime);
        JsonArray eps = new JsonArray();
        for (String id : s.episodes) {
            Store.Episode e = store.episodes.get(id);
            if (e != null) {
                eps.add(episode(e, false));
            }
        }
        o.add("episodes", eps);
        return o;
    }

    // ---- play groups (app.playgroup.model.PlayGroup, app.podcast.model.Playlist) ----

    JsonObject playlist(Store.PlayGroup g, boolean withEpisodes) {
        JsonObject o = new JsonObject();
        o.addProperty("itemId", g.itemId);
        o.addProperty("passbackParam", "playlist:" + g.itemId);
        o.addProperty("title", g.title);
        String coverName = "playlist-" + g.itemId;
        o.add("cover", image(coverName));
        o.addProperty("episodeCnt", g.episodes.size());
        int plays = 0;
        for (String id : g.episodes) {
            Store.Episode e = store.episodes.get(id);
            plays += e == null ? 0 : e.playCnt;
        }
        o.addProperty("playCnt", plays);
        int fav = 0;
        for (java.util.LinkedHashSet<String> f : store.favourites.values()) {
            fav += f.contains(g.itemId) ? 1 : 0;
        }
        o.addProperty("favCnt", fav);
        o.addProperty("playlistType", g.playlistType);
        o.addProperty("shareH5Url", shareUrl("playlist", g.itemId));
        Store.User author = g.author == null ? null : store.users.get(g.author);
        if (author != null) {
            o.add("author", user(author));
        }
        if (g.podcast != null && store.podcasts.containsKey(g.podcast)) {
            o.add("podcast", podcast(store.podcasts.get(g.podcast)));
        }
        if (withEpisodes) {
            JsonArray eps = new JsonArray();
            for (String id : g.episodes) {
                Store.Episode e = store.episodes.get(id);
                if (e != null) {
                    eps.add(episode(e, false));
                }
            }
            o.add("episodes", eps);
        }
        return o;
    }

    // ---- channels (app.channel.model.ChannelModel, randomplay ChannelInfo) ----

    JsonObject channel(Store.Channel c) {
        JsonObject o = new JsonObject();
        o.addProperty("type", c.type);
        o.addProperty("channel", c.channel);
        o.add("channelIcon", cdn(imageUrl("channel-" + c.channel.replaceAll("[^A-Za-z0-9]", "_"))));
        o.addProperty("episodesCnt", store.episodesInChannel(c.channel).size());
        return o;
    }

    // ---- comments (com.kuaishou.athena.model.CommentInfo) ----

    JsonObject comment(Store.Comment c, String authorId) {
        Store.User u = store.users.get(c.userId);
        JsonObject o = new JsonObject();
        o.addProperty("cmtId", c.cmtId);
        o.addProperty("passbackParam", "comment:" + c.cmtId);
        o.addProperty("nickName", u == null ? "" : u.nickName);
        o.addProperty("userId", c.userId);
        o.addProperty("content", c.content);
        o.addProperty("contentType", 0);
        List<Store.Comment> replies = c.rootCmtId == null ? store.repliesOf(c.cmtId) : List.of();
        o.addProperty("replyCnt", replies.size());
        o.addProperty("liked", viewer != null && c.likedBy.contains(viewer));
        o.addProperty("likeCnt", c.likedBy.size());
        boolean isAuthor = c.userId.equals(authorId);
        o.addProperty("author", isAuthor);
        o.addProperty("isAuthor", isAuthor);
        JsonArray replyIds = new JsonArray();
        for (int i = 0; i < replies.size() && i < 2; i++) {
            replyIds.add(replies.get(i).cmtId);
        }
        o.add("replies", replyIds);
        if (c.replyTo != null) {
            o.addProperty("replyTo", c.replyTo);
        }
        JsonArray heads = new JsonArray();
        if (u != null) {
            heads.add(cdn(imageUrl(avatarName(u))));
        }
        o.add("headUrls", heads);
        o.addProperty("playTimeStamp", c.playTimeStamp);
        o.addProperty("createTime", c.createTime);
        return o;
    }

    // ---- helpers ----

    static JsonArray strings(Collection<String> list) {
        JsonArray a = new JsonArray();
        for (String s : list) {
            a.add(s);
        }
        return a;
    }

    static JsonObject pageOf(String listKey, JsonElement list, String next) {
        JsonObject o = new JsonObject();
        o.add(listKey, list);
        o.addProperty("nextCursor", next);
        return o;
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

package kayak.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The endpoints of com.kuaishou.athena.retrofit.service.KwaiApiService (and KwaiWebApiService's
 * manifest). Each returns the "data" of the envelope {status, message, data} that
 * app.net.response.ApiResponseDeserializer reads; the response class named next to each is the
 * type the Retrofit method returns.
 */
final class ApiRoutes {
    interface Route {
        JsonElement handle(Call c);
    }

    private ApiRoutes() {
    }

    private static final String V1 = "/kayak-server/api/v1/";

    static JsonObject ok() {
        return new JsonObject(); // com.velbeno.retrofit.model.ActionResponse has no fields
    }

    static void register(Map<String, Route> r) {
        startAndSystem(r);
        feeds(r);
        podcastsAndEpisodes(r);
        subscriptions(r);
        playing(r);
        social(r);
        comments(r);
        search(r);
        imports(r);
        push(r);
    }

    // ---- start, configs, splash, logs ----

    private static void startAndSystem(Map<String, Route> r) {
        r.put("/system/appinfo", c -> ok());
        r.put(V1 + "bootup/configs", c -> ok());
        r.put(V1 + "device/activate", c -> ok());
        r.put("/log-server/api/v1/clientInfo", c -> ok());
        r.put(V1 + "accountBind/report", c -> ok());
        r.put(V1 + "system/configs", c -> features(c, c.userId == null ? null : c.me()));
        r.put(V1 + "system/configs/update", c -> {
            Store.User me = c.me();
            me.enableRecentPlayList = c.req.boolParam("enableRecentPlayList", me.enableRecentPlayList);
            me.disablePersonalization = c.req.boolParam("disablePersonalization", me.disablePersonalization);
            return features(c, me);
        });
        r.put(V1 + "setting/update", c -> {
            Store.User me = c.me();
            JsonObject body = c.req.jsonObject();
            if (body.has("enableRecentPlayList")) {
                me.enableRecentPlayList = body.get("enableRecentPlayList").getAsBoolean();
            }
            if (body.has("disablePersonalization")) {
                me.disablePersonalization = body.get("disablePersonalization").getAsBoolean();
            }
            return ok();
        });
        // SplashScreenInfo
        r.put(V1 + "splash/ad", c -> {
            JsonObject o = new JsonObject();
            Store.Splash s = c.store.splash;
            if (s != null) {
                o.addProperty("skipSeconds", s.skipSeconds);
                o.add("cdnUrlInfo", c.views.cdn(c.views.imageUrl("splash-" + s.itemId)));
                o.addProperty("itemId", s.itemId);
                o.addProperty("passbackParam", "splash:" + s.itemId);
                o.addProperty("redirectUrl", s.redirectUrl == null ? null : s.redirectUrl.replace("{base}", c.base));
            }
            return o;
        });
        // UpdateResponse: an upgrade is offered when the app's version (ve) is below the latest one
        r.put("/kayak-server/n/system/checkupdate", c -> {
            JsonObject o = new JsonObject();
            Store.Version v = c.store.latestVersion;
            String current = c.req.param("ve", c.req.param("appver"));
            boolean newer = v != null && current != null && compareVersions(v.versionName, current) > 0;
            o.addProperty("canUpgrade", newer);
            if (newer) {
                o.addProperty("versionCode", v.versionCode);
                o.addProperty("versionName", v.versionName);
                o.addProperty("forceUpdate", 0);
                o.addProperty("useMarket", false);
                o.addProperty("title", "Version " + v.versionName);
                o.addProperty("message", v.message);
                o.addProperty("downloadUrl", v.downloadUrl == null ? null : v.downloadUrl.replace("{base}", c.base));
            }
            return o;
        });
        // UploadLogResponse; the PLAY events of app.passback.PlayReporter make the play history
        r.put("/log-server/api/v1/log/clientEvent", c -> {
            JsonElement list = c.req.json != null && c.req.json.isJsonObject()
                    ? c.req.jsonObject().get("logInfos") : c.req.json;
            int taken = 0;
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    if (!e.isJsonObject()) {
                        continue;
                    }
                    JsonObject log = e.getAsJsonObject();
                    String action = str(log, "actionType");
                    String itemId = str(log, "itemId");
                    if ("PLAY".equals(action) && itemId != null && c.store.episodes.containsKey(itemId)) {
                        boolean enter = false;
                        String extra = str(log, "extendFields");
                        if (extra != null) {
                            try {
                                enter = "ENTER".equals(str(JsonParser.parseString(extra).getAsJsonObject(), "switchType"));
                            } catch (RuntimeException ignored) {
                                // extendFields that are not a JSON object carry no switch type
                            }
                        }
                        long duration = log.has("duration") ? log.get("duration").getAsLong() : 0;
                        c.store.recordPlay(c.viewerKey(), itemId, duration, enter);
                    }
                    taken++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", taken);
            return o;
        });
        // UnReadMessageResponse
        r.put(V1 + "msg/unread", c -> {
            JsonObject o = new JsonObject();
            boolean fresh = false;
            if (c.userId != null) {
                for (Store.Podcast p : c.store.subscribedPodcasts(c.userId)) {
                    fresh |= c.store.unreadCount(c.userId, p.itemId) > 0;
                }
            }
            o.addProperty("totalUnreadIncludeIMCnt", c.userId == null ? 0 : c.store.imUnread.applyAsInt(c.userId));
            o.addProperty("hasNewSubscribeEpisode", fresh);
            return o;
        });
        // PopupData: no campaign pop-up is running
        r.put(V1 + "popup", c -> ok());
        r.put(V1 + "secret/token", c -> {
            throw new ApiError(ApiError.NOT_FOUND, "unknown code " + c.req.param("token"));
        });
        r.put(V1 + "ks/spring/activity", c -> {
            throw new ApiError(ApiError.NOT_FOUND, "no campaign is running");
        });
        // ShortenResponse
        r.put(V1 + "shorten", c -> {
            String target = c.req.need("target");
            String key = Integer.toString(c.store.shortLinks.size() + 1, 36);
            c.store.shortLinks.put(key, target);
            JsonObject o = new JsonObject();
            o.addProperty("shortenUrl", c.base + "/s/" + key);
            return o;
        });
        // WebResourceBundle (KwaiWebApiService): no offline web package is offered
        r.put("/api/manifest", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("isUseCache", false);
            o.addProperty("version", "0");
            o.add("resource", new JsonArray());
            return o;
        });
    }

    /** app.podcast.model.FeatureSwitches */
    private static JsonObject features(Call c, Store.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("enableCodeAward", false);
        o.addProperty("enableSpecialEffects", false);
        o.addProperty("enableAudioManualSpeed", true);
        o.addProperty("enableRecentPlayList", me == null || me.enableRecentPlayList);
        o.addProperty("enableListEpisodeSummary", true);
        o.addProperty("enableQrScan", true);
        o.addProperty("skipNewUserGuide", me != null && !me.interests.isEmpty());
        o.addProperty("enableNewUserSkipBeginning", true);
        o.addProperty("enableSkipLogin", true);
        o.addProperty("disablePersonalization", me != null && me.disablePersonalization);
        return o;
    }

    // ---- feed, channels, columns, tags, onboarding ----

    private static void feeds(Map<String, Route> r) {
        // FeedUpdateResponse: tab 0 podcasts, tab 1 stories (HomeFragment's PARAM_TYPE)
        r.put(V1 + "feeds", c -> {
            int tab = c.req.intParam("tab", 0);
            List<JsonObject> all = homeFeed(c, tab);
            Store.Page<JsonObject> page = Store.page(all, c.req.param("cursor"), c.req.intParam("count", Store.DEFAULT_COUNT));
            JsonObject o = Views.pageOf("items", toArray(page.items), page.next);
            o.addProperty("cleanCache", isFirst(c.req.param("cursor")));
            return o;
        });
        // ItemListResponse
        r.put(V1 + "user/channel/list", c -> {
            JsonArray list = new JsonArray();
            for (Store.Channel ch : c.store.channels.values()) {
                list.add(c.views.channel(ch));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        // ChannelListResponse
        r.put("/kayak-server/api/v2/user/channel/list", c -> {
            JsonArray podcastChannels = new JsonArray();
            JsonArray storyChannels = new JsonArray();
            for (Store.Channel ch : c.store.channels.values()) {
                (ch.type == 1 ? storyChannels : podcastChannels).add(c.views.channel(ch));
            }
            JsonObject o = new JsonObject();
            o.add("podcastChannels", podcastChannels);
            o.add("storyChannels", storyChannels);
            return o;
        });
        // FeedItemPageResponse / FeedUpdateResponse (items) for a channel's episodes
        r.put(V1 + "channel/episode/feeds", c -> {
            Store.Channel ch = c.store.channel(c.req.need("channel"));
            List<JsonObject> items = new ArrayList<>();
            for (Store.Episode e : c.store.episodesInChannel(ch.channel)) {
                if (!c.store.hidden(c.userId, e.itemId)) {
                    items.add(c.views.episodeItem(e));
                }
            }
            return itemsPage(c, items);
        });
        // FeedPageResponse / CursorListResponse (list) for a channel's podcasts
        r.put(V1 + "channel/podcast/feeds", c -> {
            Store.Channel ch = c.store.channel(c.req.need("channel"));
            List<JsonObject> list = new ArrayList<>();
            for (Store.Podcast p : c.store.podcastsInChannel(ch.channel)) {
                list.add(c.views.podcast(p));
            }
            return listPage(c, list);
        });
        // ColumnDetailTitlePresenter.LogoList
        r.put(V1 + "channel/logoList", c -> {
            Store.Channel ch = c.store.channel(c.req.need("channel"));
            JsonArray list = new JsonArray();
            for (Store.Podcast p : c.store.podcastsInChannel(ch.channel)) {
                list.add(c.views.cdn(c.views.imageUrl("podcast-" + p.itemId)));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        r.put(V1 + "column/logoList", c -> {
            Store.Column col = c.store.column(c.req.need("columnId"));
            JsonArray list = new JsonArray();
            for (String id : columnPodcasts(c.store, col)) {
                list.add(c.views.cdn(c.views.imageUrl("podcast-" + id)));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        // CursorListResponse
        r.put(V1 + "column/podcast/feeds", c -> {
            Store.Column col = c.store.column(c.req.need("columnId"));
            List<JsonObject> list = new ArrayList<>();
            for (String id : columnPodcasts(c.store, col)) {
                list.add(c.views.podcast(c.store.podcasts.get(id)));
            }
            return listPage(c, list);
        });
        // FeedUpdateResponse
        r.put(V1 + "column/episode/feeds", c -> {
            Store.Column col = c.store.column(c.req.need("columnId"));
            List<JsonObject> items = new ArrayList<>();
            for (String id : col.episodes) {
                Store.Episode e = c.store.episodes.get(id);
                if (e != null) {
                    items.add(c.views.episodeItem(e));
                }
            }
            return itemsPage(c, items);
        });
        // FeedItemPageResponse: order byTime (newest first) or byHot (most played first)
        r.put(V1 + "tag/feeds", c -> {
            String tag = c.req.need("tag");
            List<Store.Episode> eps = c.store.episodesWithTag(tag);
            if ("byHot".equals(c.req.param("order"))) {
                eps.sort(Comparator.comparingInt((Store.Episode e) -> e.playCnt).reversed()
                        .thenComparing(Comparator.comparingLong((Store.Episode e) -> e.publishTime).reversed()));
            } else {
                eps.sort(Comparator.comparingLong((Store.Episode e) -> e.publishTime).reversed());
            }
            List<JsonObject> items = new ArrayList<>();
            for (Store.Episode e : eps) {
                items.add(c.views.episodeItem(e));
            }
            return itemsPage(c, items);
        });
        // InterestResponse: the channels to pick from
        r.put(V1 + "newUser/guidance/config", c -> {
            JsonArray interests = new JsonArray();
            JsonArray storyInterests = new JsonArray();
            for (Store.Channel ch : c.store.channels.values()) {
                JsonObject i = new JsonObject();
                i.addProperty("name", ch.channel);
                i.add("logo", c.views.image("channel-" + ch.channel.replaceAll("[^A-Za-z0-9]", "_")));
                (ch.type == 1 ? storyInterests : interests).add(i);
            }
            JsonObject o = new JsonObject();
            o.add("interests", interests);
            o.add("storyInterests", storyInterests);
            return o;
        });
        r.put(V1 + "update/interests", c -> {
            Store.User me = c.me();
            List<String> picked = c.req.stringList("interests");
            for (String name : picked) {
                c.store.channel(name);
            }
            me.interests = new ArrayList<>(picked);
            return ok();
        });
        // InterestResponse.podcasts: podcasts of the picked channels (all channels when none is given)
        r.put(V1 + "newUser/podcast/suggest", c -> {
            Set<String> picked = new HashSet<>();
            String cats = c.req.param("categories");
            if (cats != null) {
                for (String s : cats.split(",")) {
                    if (!s.trim().isEmpty()) {
                        picked.add(s.trim());
                    }
                }
            }
            JsonArray podcasts = new JsonArray();
            for (Store.Podcast p : c.store.podcasts.values()) {
                if (picked.isEmpty() || picked.contains(p.channel)) {
                    JsonObject i = new JsonObject();
                    i.addProperty("itemId", p.itemId);
                    i.addProperty("title", p.title);
                    i.add("logo", c.views.image("podcast-" + p.itemId));
                    podcasts.add(i);
                }
            }
            JsonObject o = new JsonObject();
            o.add("podcasts", podcasts);
            return o;
        });
        r.put(V1 + "batch/subscribe", c -> {
            String me = c.requireUser();
            List<String> ids = c.req.stringList("itemIds");
            for (String id : ids) {
                c.store.podcast(id);
            }
            for (String id : ids) {
                subscribe(c.store, me, id);
            }
            return ok();
        });
    }

    /** The home feed of a tab: a banner row, episodes newest first, a column after every third, the play groups after the sixth. */
    static List<JsonObject> homeFeed(Call c, int tab) {
        Store s = c.store;
        List<Store.Episode> eps = new ArrayList<>();
        Store.User me = c.userId == null ? null : c.me();
        for (Store.Episode e : s.episodes.values()) {
            Store.Channel ch = s.channels.get(s.podcasts.get(e.podcastItemId).channel);
            if (ch.type == tab && !s.hidden(c.userId, e.itemId)) {
                eps.add(e);
            }
        }
        Comparator<Store.Episode> newest = Comparator.comparingLong((Store.Episode e) -> e.publishTime).reversed();
        if (me != null && !me.disablePersonalization && !me.interests.isEmpty()) {
            // the channels the user picked come first
            Comparator<Store.Episode> picked = Comparator.comparingInt(
                    (Store.Episode e) -> me.interests.contains(s.podcasts.get(e.podcastItemId).channel) ? 0 : 1);
            eps.sort(picked.thenComparing(newest));
        } else {
            eps.sort(newest);
        }
        List<Store.Column> cols = new ArrayList<>();
        for (Store.Column col : s.columns.values()) {
            if (col.type == tab) {
                cols.add(col);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        if (tab == 0 && !s.banners.isEmpty()) {
            out.add(c.views.bannerItem(s.banners));
        }
        int colIndex = 0;
        for (int i = 0; i < eps.size(); i++) {
            out.add(c.views.episodeItem(eps.get(i)));
            if ((i + 1) % 3 == 0 && colIndex < cols.size()) {
                out.add(c.views.columnItem(cols.get(colIndex++)));
            }
            if (i == 5 && tab == 0 && !s.playGroups.isEmpty()) {
                List<Store.PlayGroup> groups = new ArrayList<>(s.playGroups.values());
                out.add(c.views.playlistGroupItem(groups.subList(0, Math.min(3, groups.size()))));
            }
        }
        while (colIndex < cols.size()) {
            out.add(c.views.columnItem(cols.get(colIndex++)));
        }
        return out;
    }

    private static List<String> columnPodcasts(Store s, Store.Column col) {
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        for (String id : col.podcasts) {
            if (s.podcasts.containsKey(id)) {
                ids.add(id);
            }
        }
        for (String id : col.episodes) {
            Store.Episode e = s.episodes.get(id);
            if (e != null) {
                ids.add(e.podcastItemId);
            }
        }
        return new ArrayList<>(ids);
    }

    // ---- podcast and episode detail, play groups ----

    private static void podcastsAndEpisodes(Map<String, Route> r) {
        // PodcastChannel; viewing a podcast marks its episodes as seen
        r.put(V1 + "podcast/detail", c -> {
            Store.Podcast p = c.store.podcast(c.req.need("itemId"));
            JsonObject o = c.views.podcast(p);
            if (c.userId != null) {
                c.store.lastSeen.computeIfAbsent(c.userId, k -> new java.util.HashMap<>())
                        .put(p.itemId, Math.max(c.store.latestPublish(p.itemId), c.store.now()));
            }
            return o;
        });
        // EpisodePageResponse: newest first, oldest first when timeAsc
        r.put("/kayak-server/api/v1/podcast/episodes", c -> {
            Store.Podcast p = c.store.podcast(c.req.need("itemId"));
            List<Store.Episode> eps = c.store.episodesOf(p.itemId);
            if (c.req.boolParam("timeAsc", false)) {
                Collections.reverse(eps);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Store.Episode e : eps) {
                list.add(c.views.episode(e, false));
            }
            Store.Page<JsonObject> page = Store.page(list, c.req.param("cursor"), Store.DEFAULT_COUNT);
            return Views.pageOf("list", toArray(page.items), page.next);
        });
        // ResourceListResponse: a podcast's play groups
        r.put(V1 + "podcast/playlists", c -> {
            Store.Podcast p = c.store.podcast(c.req.need("itemId"));
            List<JsonObject> list = new ArrayList<>();
            for (Store.PlayGroup g : c.store.playGroups.values()) {
                if (p.itemId.equals(g.podcast)) {
                    list.add(c.views.playlist(g, false));
                }
            }
            return listPage(c, list);
        });
        // EpisodeInfo
        r.put(V1 + "episode/detail", c -> c.views.episode(c.store.episode(c.req.need("itemId")), true));
        // EpisodeListResponse: the podcast's episodes around the item (type 2), for the play queue;
        // when the passbackParam names a play group holding the item (as the group's episodes carry
        // it), that group's episodes (type 4). action 0 / 1: from the item on; -1: the ones after
        // it. deletedItemIds are left out.
        r.put(V1 + "episode/order/list", c -> {
            JsonObject body = c.req.jsonObject();
            String itemId = str(body, "itemId");
            Store.Episode current = c.store.episode(itemId);
            String[] passback = c.req.param("passbackParam", "").split(":");
            Store.PlayGroup group = passback[0].equals("playlist") && passback.length > 2
                    ? c.store.playGroups.get(passback[1]) : null;
            if (group != null && !group.episodes.contains(itemId)) {
                group = null;
            }
            int action = body.has("action") ? body.get("action").getAsInt() : 0;
            boolean asc = body.has("asc") && body.get("asc").getAsBoolean();
            Set<String> deleted = new HashSet<>();
            if (body.has("deletedItemIds") && body.get("deletedItemIds").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("deletedItemIds")) {
                    deleted.add(e.getAsString());
                }
            }
            List<Store.Episode> eps = group == null ? c.store.episodesOf(current.podcastItemId) : groupEpisodes(c.store, group);
            if (asc) {
                Collections.reverse(eps);
            }
            int at = 0;
            for (int i = 0; i < eps.size(); i++) {
                if (eps.get(i).itemId.equals(itemId)) {
                    at = i;
                }
            }
            int from = action == -1 ? at + 1 : at;
            JsonArray list = new JsonArray();
            int to = Math.min(eps.size(), from + Store.DEFAULT_COUNT);
            for (int i = from; i < to; i++) {
                if (!deleted.contains(eps.get(i).itemId) || eps.get(i).itemId.equals(itemId)) {
                    list.add(group == null ? c.views.episode(eps.get(i), false) : inGroup(c, group, eps.get(i)));
                }
            }
            Store.Podcast p = c.store.podcasts.get(current.podcastItemId);
            JsonObject o = new JsonObject();
            o.add("episodes", list);
            o.addProperty("type", group == null ? 2 : 4);
            o.addProperty("parentItemId", group == null ? p.itemId : group.itemId);
            o.addProperty("preCursor", from > 0 ? eps.get(from - 1).itemId : Store.NO_MORE);
            o.addProperty("nextCursor", to < eps.size() ? eps.get(to - 1).itemId : Store.NO_MORE);
            o.addProperty("hasSeriesOrder", group == null && p.hasSeriesOrder);
            o.addProperty("asc", asc);
            o.addProperty("sortType", body.has("sortType") ? body.get("sortType").getAsInt() : 0);
            o.addProperty("displayTitle", group == null ? p.title : group.title);
            return o;
        });
        // ResourceListResponse: all play groups, most played first
        r.put(V1 + "playlist/top", c -> {
            List<Store.PlayGroup> groups = new ArrayList<>(c.store.playGroups.values());
            groups.sort(Comparator.comparingInt((Store.PlayGroup g) -> -plays(c.store, g)));
            List<JsonObject> list = new ArrayList<>();
            for (Store.PlayGroup g : groups) {
                list.add(c.views.playlist(g, false));
            }
            return listPage(c, list);
        });
        // PlayGroup
        r.put(V1 + "playlist/detail", c -> c.views.playlist(c.store.playGroup(c.req.need("itemId")), false));
        // ItemPageResponse: in the group's order, or by publish time when timeAsc is given
        r.put(V1 + "playlist/episodes", c -> {
            Store.PlayGroup g = c.store.playGroup(c.req.need("itemId"));
            List<Store.Episode> eps = groupEpisodes(c.store, g);
            if (c.req.param("timeAsc") != null) {
                boolean asc = c.req.boolParam("timeAsc", false);
                eps.sort(Comparator.comparingLong((Store.Episode e) -> asc ? e.publishTime : -e.publishTime));
            }
            List<JsonObject> list = new ArrayList<>();
            for (Store.Episode e : eps) {
                list.add(inGroup(c, g, e));
            }
            return listPage(c, list);
        });
    }

    private static List<Store.Episode> groupEpisodes(Store s, Store.PlayGroup g) {
        List<Store.Episode> eps = new ArrayList<>();
        for (String id : g.episodes) {
            Store.Episode e = s.episodes.get(id);
            if (e != null) {
                eps.add(e);
            }
        }
        return eps;
    }

    /** An episode as its play group lists it: its passback names the group, so its play queue is the group's. */
    private static JsonObject inGroup(Call c, Store.PlayGroup g, Store.Episode e) {
        JsonObject o = c.views.episode(e, false);
        o.addProperty("passbackParam", "playlist:" + g.itemId + ":" + e.itemId);
        return o;
    }

    private static int plays(Store s, Store.PlayGroup g) {
        int n = 0;
        for (String id : g.episodes) {
            Store.Episode e = s.episodes.get(id);
            n += e == null ? 0 : e.playCnt;
        }
        return n;
    }

    // ---- subscriptions ----

    static void subscribe(Store s, String userId, String podcastId) {
        s.subscriptions.computeIfAbsent(userId, k -> new LinkedHashMap<>()).putIfAbsent(podcastId, s.now());
    }

    private static void subscriptions(Map<String, Route> r) {
        r.put(V1 + "podcast/subscribe", c -> {
            String me = c.requireUser();
            Store.Podcast p = c.store.podcast(c.req.need("itemId"));
            if (c.store.isSubscribed(me, p.itemId)) {
                throw new ApiError(ApiError.ALREADY_SUBSCRIBED, "already subscribed");
            }
            subscribe(c.store, me, p.itemId);
            return ok();
        });
        r.put(V1 + "podcast/unsubscribe", c -> {
            String me = c.requireUser();
            Store.Podcast p = c.store.podcast(c.req.need("itemId"));
            LinkedHashMap<String, Long> mine = c.store.subscriptions.get(me);
            if (mine != null) {
                mine.remove(p.itemId);
            }
            return ok();
        });
        // FeedPageResponse: a user's subscriptions (the logged-in user when no userId is sent), latest first
        r.put(V1 + "user/subscribe/list", c -> {
            String userId = c.userParam();
            c.store.user(userId);
            List<JsonObject> list = new ArrayList<>();
            for (Store.Podcast p : c.store.subscribedPodcasts(userId)) {
                list.add(c.views.podcast(p));
            }
            return listPage(c, list);
        });
        // FeedPageResponse: my subscriptions, the most recently updated first
        r.put(V1 + "user/subscribe/update/list", c -> {
            String me = c.requireUser();
            List<Store.Podcast> subs = c.store.subscribedPodcasts(me);
            subs.sort(Comparator.comparingLong((Store.Podcast p) -> -c.store.latestPublish(p.itemId)));
            List<JsonObject> list = new ArrayList<>();
            for (Store.Podcast p : subs) {
                list.add(c.views.podcast(p));
            }
            return listPage(c, list);
        });
        // FeedPageResponse: podcasts I do not subscribe to yet, most subscribed first
        r.put(V1 + "subscribe/podcast/suggest", c -> {
            List<Store.Podcast> others = new ArrayList<>();
            for (Store.Podcast p : c.store.podcasts.values()) {
                if (!c.store.isSubscribed(c.userId, p.itemId)) {
                    others.add(p);
                }
            }
            others.sort(Comparator.comparingInt((Store.Podcast p) -> -c.store.subscriberCount(p.itemId)));
            List<JsonObject> list = new ArrayList<>();
            for (Store.Podcast p : others) {
                list.add(c.views.podcast(p));
            }
            return listPage(c, list);
        });
        // FeedUpdateResponse: episodes of my subscriptions, newest first (tab 1 of MainActivity)
        r.put(V1 + "subscribe/episode/feeds", c -> {
            String me = c.requireUser();
            List<Store.Episode> eps = new ArrayList<>();
            for (Store.Podcast p : c.store.subscribedPodcasts(me)) {
                eps.addAll(c.store.episodesOf(p.itemId));
            }
            eps.sort(Comparator.comparingLong((Store.Episode e) -> e.publishTime).reversed());
            List<JsonObject> items = new ArrayList<>();
            for (Store.Episode e : eps) {
                if (!c.store.hidden(me, e.itemId)) {
                    items.add(c.views.episodeItem(e));
                }
            }
            return itemsPage(c, items);
        });
        // FeedPageResponse: the podcasts a user hosts
        r.put(V1 + "user/podcast/list", c -> {
            String userId = c.userParam();
            c.store.user(userId);
            List<JsonObject> list = new ArrayList<>();
            for (Store.Podcast p : c.store.podcasts.values()) {
                if (p.hosts.contains(userId)) {
                    list.add(c.views.podcast(p));
                }
            }
            return listPage(c, list);
        });
    }

    // ---- history, random play ----

    private static void playing(Map<String, Route> r) {
        // FeedUpdateResponse: what I (or this device) played, the latest first
        r.put(V1 + "user/play/hist", c -> historyPage(c, c.viewerKey()));
        // FeedUpdateResponse: a user's recent plays, unless the user turned that list off
        r.put(V1 + "user/recent/play/list", c -> {
            String userId = c.req.param("userId");
            if (Call.blank(userId)) {
                return historyPage(c, c.viewerKey());
            }
            Store.User u = c.store.user(userId);
            if (!u.enableRecentPlayList && !userId.equals(c.userId)) {
                throw new ApiError(ApiError.FORBIDDEN, "this user's recent plays are private");
            }
            return historyPage(c, userId);
        });
        r.put(V1 + "user/play/record/delete", c -> {
            String itemId = c.req.need("itemId");
            LinkedHashMap<String, Long> h = c.store.history.get(c.viewerKey());
            if (h == null || h.remove(itemId) == null) {
                throw new ApiError(ApiError.NOT_FOUND, "no such play record " + itemId);
            }
            return ok();
        });
        // FMResponse: the radio channels are the content channels
        r.put(V1 + "fm/channels", c -> {
            JsonArray list = new JsonArray();
            for (Store.Channel ch : c.store.channels.values()) {
                list.add(c.views.channel(ch));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("defaultIndex", 0);
            return o;
        });
        // FeedUpdateResponse: a channel's episodes in a shuffled order that stays the same for a listener and day
        r.put(V1 + "fm/episode/feeds", c -> {
            Store.Channel ch = c.store.channel(c.req.need("channel"));
            List<Store.Episode> eps = c.store.episodesInChannel(ch.channel);
            long day = System.currentTimeMillis() / 86_400_000L;
            Collections.shuffle(eps, new Random((ch.channel + c.viewerKey()).hashCode() * 31L + day));
            List<JsonObject> items = new ArrayList<>();
            for (Store.Episode e : eps) {
                items.add(c.views.episodeItem(e));
            }
            return itemsPage(c, items);
        });
        // ImageListResponse: avatars of the users who last played this channel
        r.put(V1 + "fm/listening/users", c -> {
            Store.Channel ch = c.store.channel(c.req.need("channel"));
            List<String> listeners = new ArrayList<>(c.store.fmListeners.getOrDefault(ch.channel, new ArrayList<>()));
            Collections.reverse(listeners);
            JsonArray list = new JsonArray();
            int total = 0;
            for (String key : listeners) {
                total++;
                Store.User u = c.store.users.get(key);
                if (u != null && list.size() < 10) {
                    list.add(c.views.image(c.views.avatarName(u)));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalCount", total);
            o.add("list", list);
            return o;
        });
    }

    private static JsonObject historyPage(Call c, String viewer) {
        List<JsonObject> items = new ArrayList<>();
        for (String id : c.store.historyOf(viewer)) {
            Store.Episode e = c.store.episodes.get(id);
            if (e != null) {
                items.add(c.views.episodeItem(e));
            }
        }
        return itemsPage(c, items);
    }

    // ---- likes, favourites, follows, profiles, shares ----

    private static void social(Map<String, Route> r) {
        r.put(V1 + "like", c -> {
            String me = c.requireUser();
            String itemId = c.req.need("itemId");
            c.store.requireItem(itemId);
            c.store.likes.computeIfAbsent(itemId, k -> new LinkedHashSet<>()).add(me);
            return ok();
        });
        r.put(V1 + "unlike", c -> {
            String me = c.requireUser();
            String itemId = c.req.need("itemId");
            c.store.requireItem(itemId);
            c.store.likes.computeIfAbsent(itemId, k -> new LinkedHashSet<>()).remove(me);
            return ok();
        });
        r.put(V1 + "feed/favorite", c -> {
            String me = c.requireUser();
            String itemId = c.req.need("itemId");
            c.store.requireItem(itemId);
            c.store.favourites.computeIfAbsent(me, k -> new LinkedHashSet<>()).add(itemId);
            return ok();
        });
        r.put(V1 + "feed/unfavorite", c -> {
            String me = c.requireUser();
            String itemId = c.req.need("itemId");
            c.store.requireItem(itemId);
            c.store.favourites.computeIfAbsent(me, k -> new LinkedHashSet<>()).remove(itemId);
            return ok();
        });
        r.put(V1 + "feed/dislike", c -> {
            c.requireUser();
            return ok();
        });
        r.put(V1 + "feedback/dislikeItem", c -> {
            String me = c.requireUser();
            String itemId = c.req.need("itemId");
            c.store.requireItem(itemId);
            c.store.disliked.computeIfAbsent(me, k -> new HashSet<>()).add(itemId);
            c.store.reports.add("dislike " + itemId + " by " + me + " reason " + c.req.param("reason"));
            return ok();
        });
        r.put(V1 + "feedback/reportUser", c -> {
            String me = c.requireUser();
            c.store.user(c.req.need("userId"));
            c.store.reports.add("user " + c.req.param("userId") + " by " + me + ": " + c.req.param("reason"));
            return ok();
        });
        r.put(V1 + "feedback/reportItem", c -> {
            String me = c.requireUser();
            String itemId = c.req.need("itemId");
            c.store.requireItem(itemId);
            c.store.reports.add("item " + itemId + " by " + me + ": " + c.req.param("reason"));
            return ok();
        });
        r.put(V1 + "feedback/reportUnknownPodcast", c -> {
            c.store.reports.add("podcast wanted: " + c.req.need("name") + " " + c.req.param("link", ""));
            return ok();
        });
        r.put("/feed-server/api/v1/defriend", c -> {
            String me = c.requireUser();
            String uid = c.req.need("uid");
            c.store.user(uid);
            c.store.blocked.computeIfAbsent(me, k -> new HashSet<>()).add(uid);
            return ok();
        });
        r.put("/feed-server/api/v1/undefriend", c -> {
            String me = c.requireUser();
            String uid = c.req.param("uid");
            if (uid == null) {
                uid = c.req.need("userId");
            }
            c.store.blocked.computeIfAbsent(me, k -> new HashSet<>()).remove(uid);
            return ok();
        });
        r.put(V1 + "user/follow", c -> {
            String me = c.requireUser();
            String userId = c.req.need("userId");
            c.store.user(userId);
            if (userId.equals(me)) {
                throw new ApiError(400, "you cannot follow yourself");
            }
            c.store.following.computeIfAbsent(me, k -> new LinkedHashSet<>()).add(userId);
            return ok();
        });
        r.put(V1 + "user/unfollow", c -> {
            String me = c.requireUser();
            String userId = c.req.need("userId");
            c.store.user(userId);
            c.store.following.computeIfAbsent(me, k -> new LinkedHashSet<>()).remove(userId);
            return ok();
        });
        // FollowFansResponse
        r.put(V1 + "user/fans/list", c -> {
            String userId = c.userParam();
            c.store.user(userId);
            List<String> ids = c.store.fansOf(userId);
            Collections.reverse(ids);
            return followFansPage(c, ids);
        });
        r.put(V1 + "user/follow/list", c -> {
            String userId = c.userParam();
            c.store.user(userId);
            return followFansPage(c, c.store.followsOf(userId));
        });
        // User
        r.put(V1 + "user/detail", c -> c.views.user(c.store.user(c.userParam())));
        // User: GET reads my profile, POST (multipart) edits it
        r.put("/userinfo-server/api/v1/userInfo", c -> {
            Store.User me = c.me();
            if (c.req.method.equals("POST")) {
                String nick = c.req.param("nickname");
                if (nick != null) {
                    if (nick.trim().isEmpty()) {
                        throw new ApiError(400, "the nickname must not be empty");
                    }
                    me.nickName = nick.trim();
                }
                String gender = c.req.param("gender");
                if (gender != null && !gender.isEmpty()) {
                    if (!gender.matches("[MFU]")) {
                        throw new ApiError(400, "gender must be M, F or U");
                    }
                    me.gender = gender;
                }
                String birthday = c.req.param("birthday");
                if (birthday != null && !birthday.isEmpty()) {
                    me.birthday = birthday;
                }
                String locale = c.req.param("locale");
                if (locale != null && !locale.isEmpty()) {
                    me.locale = locale;
                }
                String intro = c.req.param("introduction");
                if (intro != null) {
                    me.introduction = intro;
                }
                Req.Part head = c.req.files.values().stream().findFirst().orElse(null);
                if (head != null && head.data.length > 0) {
                    me.avatarUpload = head.data;
                    me.avatarVersion++;
                }
                me.isNewUser = false;
            }
            return c.views.user(me);
        });
        // recommend an episode to my followers: ApiResponse<String>, data is the new share's id
        r.put(V1 + "episode/share", c -> {
            String me = c.requireUser();
            JsonObject body = c.req.jsonObject();
            List<String> ids = new ArrayList<>();
            if (body.has("itemIds") && body.get("itemIds").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("itemIds")) {
                    ids.add(e.getAsString());
                }
            }
            if (ids.isEmpty()) {
                throw new ApiError(400, "missing parameter itemIds");
            }
            for (String id : ids) {
                c.store.episode(id);
            }
            Store.Share s = new Store.Share();
            s.itemId = c.store.newId("s");
            s.userId = me;
            s.title = str(body, "title");
            s.episodes = ids;
            s.publishTime = c.store.now();
            c.store.shares.put(s.itemId, s);
            for (String id : ids) {
                c.store.shareCounts.merge(id, 1, Integer::sum);
            }
            return new com.google.gson.JsonPrimitive(s.itemId);
        });
        // FeedResponse: a user's recommendations, latest first
        r.put(V1 + "user/share/list", c -> {
            String userId = c.userParam();
            c.store.user(userId);
            List<JsonObject> items = new ArrayList<>();
            for (Store.Share s : c.store.sharesOf(userId)) {
                items.add(c.views.shareItem(s));
            }
            return itemsPage(c, items);
        });
        // RecommendFeedResponse: recommendations of the users I follow, and mine, latest first
        r.put(V1 + "user/share/feeds", c -> {
            String me = c.requireUser();
            List<Store.Share> list = new ArrayList<>();
            Set<String> blocked = c.store.blocked.getOrDefault(me, new HashSet<>());
            for (Store.Share s : c.store.shares.values()) {
                if ((s.userId.equals(me) || c.store.follows(me, s.userId)) && !blocked.contains(s.userId)) {
                    list.add(s);
                }
            }
            list.sort(Comparator.comparingLong((Store.Share s) -> s.publishTime).reversed());
            List<JsonObject> items = new ArrayList<>();
            for (Store.Share s : list) {
                items.add(c.views.shareItem(s));
            }
            return itemsPage(c, items);
        });
        // UserShareInfo
        r.put(V1 + "share/detail", c -> {
            Store.Share s = c.store.shares.get(c.req.need("itemId"));
            if (s == null) {
                throw new ApiError(ApiError.NOT_FOUND, "no such recommendation " + c.req.param("itemId"));
            }
            return c.views.share(s);
        });
        Route deleteShare = c -> {
            String me = c.requireUser();
            String itemId = c.req.need("itemId");
            Store.Share s = c.store.shares.get(itemId);
            if (s == null) {
                throw new ApiError(ApiError.NOT_FOUND, "no such item " + itemId);
            }
            if (!s.userId.equals(me)) {
                throw new ApiError(ApiError.FORBIDDEN, "only its author can delete this item");
            }
            c.store.shares.remove(itemId);
            for (String id : s.episodes) {
                c.store.shareCounts.merge(id, -1, Integer::sum);
            }
            return ok();
        };
        r.put(V1 + "user/share/delete", deleteShare);
        r.put(V1 + "item/delete", deleteShare);
        // cancelling the account ends its sessions; its data stays out of every list
        r.put(V1 + "cancel/account", c -> {
            Store.User me = c.me();
            me.cancelled = true;
            c.store.sessions.values().removeIf(s -> s.userId.equals(me.userId));
            return ok();
        });
        // UploadTokenResponse: tokens for sync/import/images
        r.put(V1 + "upload/createToken", c -> {
            c.requireUser();
            int count = Math.max(1, Math.min(9, c.req.intParam("count", 1)));
            JsonArray list = new JsonArray();
            for (int i = 0; i < count; i++) {
                JsonObject t = new JsonObject();
                String token = c.store.randomToken(8);
                c.store.uploads.put(token, null);
                t.addProperty("token", token);
                JsonArray urls = new JsonArray();
                urls.add(c.base + "/upload");
                t.add("endpointUrls", urls);
                list.add(t);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        // a podcast host's voice greeting
        r.put("/kayak-server/api/v1/podcast/host/upload/hello", c -> {
            Store.User me = c.me();
            Store.Podcast p = c.store.podcast(c.req.need("itemId"));
            if (!p.hosts.contains(me.userId)) {
                throw new ApiError(ApiError.FORBIDDEN, "only a host of this podcast can record its greeting");
            }
            Req.Part audio = c.req.files.values().stream().findFirst().orElse(null);
            if (audio == null || audio.data.length == 0) {
                throw new ApiError(400, "missing part sayHiAudio");
            }
            me.helloAudio = audio.data;
            return ok();
        });
    }

    private static JsonObject followFansPage(Call c, List<String> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            list.add(c.views.followFans(c.store.users.get(id)));
        }
        return listPage(c, list);
    }

    // ---- comments ----

    private static void comments(Map<String, Route> r) {
        // CommentListResponse: orderType 0 the most liked first, otherwise the newest first
        r.put("/comment-server/api/v1/comments", c -> {
            String itemId = c.req.need("itemId");
            c.store.requireItem(itemId);
            List<Store.Comment> roots = c.store.rootComments(itemId);
            Comparator<Store.Comment> newest = Comparator.comparingLong((Store.Comment m) -> m.createTime).reversed();
            if (c.req.intParam("orderType", 0) == 0) {
                roots.sort(Comparator.comparingInt((Store.Comment m) -> -m.likedBy.size()).thenComparing(newest));
            } else {
                roots.sort(newest);
            }
            Store.Page<Store.Comment> page = Store.page(roots, c.req.param("cursor"), Store.DEFAULT_COUNT);
            String authorId = authorOf(c.store, itemId);
            JsonObject map = new JsonObject();
            JsonArray rootIds = new JsonArray();
            for (Store.Comment m : page.items) {
                rootIds.add(m.cmtId);
                map.add(m.cmtId, c.views.comment(m, authorId));
                List<Store.Comment> replies = c.store.repliesOf(m.cmtId);
                for (int i = 0; i < replies.size() && i < 2; i++) {
                    addWithTarget(c, map, replies.get(i), authorId);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("hasMore", !page.next.equals(Store.NO_MORE));
            o.addProperty("authorId", authorId);
            o.addProperty("itemId", itemId);
            o.add("rootCmts", rootIds);
            o.add("cmtMap", map);
            o.addProperty("nextCursor", page.next);
            o.addProperty("cmtCnt", c.store.commentCount(itemId));
            return o;
        });
        // CommentReplyResponse: the replies to one comment, oldest first
        r.put("/comment-server/api/v1/comment/detail", c -> {
            Store.Comment root = c.store.comment(c.req.need("cmtId"));
            if (root.rootCmtId != null) {
                root = c.store.comment(root.rootCmtId);
            }
            String itemId = root.itemId;
            String authorId = authorOf(c.store, itemId);
            Store.Page<Store.Comment> page = Store.page(c.store.repliesOf(root.cmtId), c.req.param("cursor"), Store.DEFAULT_COUNT);
            JsonObject map = new JsonObject();
            JsonArray ids = new JsonArray();
            for (Store.Comment m : page.items) {
                ids.add(m.cmtId);
                addWithTarget(c, map, m, authorId);
            }
            JsonObject o = new JsonObject();
            o.addProperty("hasMore", !page.next.equals(Store.NO_MORE));
            o.addProperty("authorId", authorId);
            o.addProperty("itemId", itemId);
            o.add("replies", ids);
            o.add("rootCmt", c.views.comment(root, authorId));
            o.add("cmtMap", map);
            o.addProperty("nextCursor", page.next);
            o.addProperty("replyCnt", c.store.repliesOf(root.cmtId).size());
            return o;
        });
        r.put("/comment-server/api/v1/comment/like", c -> {
            String me = c.requireUser();
            c.store.comment(c.req.need("cmtId")).likedBy.add(me);
            return ok();
        });
        r.put("/comment-server/api/v1/comment/unlike", c -> {
            String me = c.requireUser();
            c.store.comment(c.req.need("cmtId")).likedBy.remove(me);
            return ok();
        });
        r.put("/comment-server/api/v1/comment/delete", c -> {
            String me = c.requireUser();
            Store.Comment m = c.store.comment(c.req.need("cmtId"));
            if (!m.userId.equals(me) && !me.equals(authorOf(c.store, m.itemId))) {
                throw new ApiError(ApiError.FORBIDDEN, "only its writer can delete this comment");
            }
            c.store.comments.remove(m.cmtId);
            c.store.comments.values().removeIf(x -> m.cmtId.equals(x.rootCmtId));
            return ok();
        });
        // CommentInfo: body is app.request.payload.CommentParams
        r.put("/comment-server/api/v1/comment", c -> {
            String me = c.requireUser();
            JsonObject body = c.req.jsonObject();
            String itemId = str(body, "itemId");
            if (itemId == null) {
                itemId = c.req.need("itemId");
            }
            c.store.requireItem(itemId);
            String content = str(body, "content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiError(400, "the comment is empty");
            }
            Store.Comment m = new Store.Comment();
            m.cmtId = c.store.newId("m");
            m.itemId = itemId;
            m.userId = me;
            m.content = content.trim();
            m.createTime = c.store.now();
            m.playTimeStamp = body.has("playTimeStamp") ? body.get("playTimeStamp").getAsLong() : 0;
            String replyTo = str(body, "replyTo");
            if (replyTo != null && !replyTo.isEmpty()) {
                Store.Comment target = c.store.comment(replyTo);
                if (!target.itemId.equals(itemId)) {
                    throw new ApiError(400, "comment " + replyTo + " belongs to another item");
                }
                m.replyTo = target.cmtId;
                m.rootCmtId = target.rootCmtId != null ? target.rootCmtId : target.cmtId;
            }
            c.store.comments.put(m.cmtId, m);
            // RecommendActivity publishes a recommendation as a comment that also goes to my followers' feed
            if (body.has("syncKayakFeed") && body.get("syncKayakFeed").getAsBoolean()) {
                List<String> ids = new ArrayList<>();
                if (body.has("kayakShareItemIds") && body.get("kayakShareItemIds").isJsonArray()) {
                    for (JsonElement e : body.getAsJsonArray("kayakShareItemIds")) {
                        ids.add(c.store.episode(e.getAsString()).itemId);
                    }
                }
                Store.Share s = new Store.Share();
                s.itemId = c.store.newId("s");
                s.userId = me;
                s.title = str(body, "kayakShareTitle");
                s.episodes = ids.isEmpty() ? new ArrayList<>(List.of(itemId)) : ids;
                s.publishTime = c.store.now();
                c.store.shares.put(s.itemId, s);
                for (String id : s.episodes) {
                    c.store.shareCounts.merge(id, 1, Integer::sum);
                }
            }
            JsonObject o = c.views.comment(m, authorOf(c.store, itemId));
            o.addProperty("cmtCnt", c.store.commentCount(itemId));
            return o;
        });
        // CommentInfo.cmtCnt
        r.put("/comment-server/api/v1/comments/cnt", c -> {
            String itemId = c.req.need("itemId");
            c.store.requireItem(itemId);
            JsonObject o = new JsonObject();
            o.addProperty("cmtCnt", c.store.commentCount(itemId));
            return o;
        });
    }

    private static void addWithTarget(Call c, JsonObject map, Store.Comment m, String authorId) {
        map.add(m.cmtId, c.views.comment(m, authorId));
        Store.Comment target = m.replyTo == null ? null : c.store.comments.get(m.replyTo);
        if (target != null && !map.has(target.cmtId)) {
            map.add(target.cmtId, c.views.comment(target, authorId));
        }
    }

    /** The user who speaks for an item: the first host of the episode's podcast, or the author of a share. */
    private static String authorOf(Store s, String itemId) {
        Store.Episode e = s.episodes.get(itemId);
        if (e != null) {
            List<String> hosts = s.podcasts.get(e.podcastItemId).hosts;
            return hosts.isEmpty() ? null : hosts.get(0);
        }
        Store.Share sh = s.shares.get(itemId);
        return sh == null ? null : sh.userId;
    }

    // ---- search ----

    private static void search(Map<String, Route> r) {
        // MixedPageResponse: the first page of each kind
        r.put(V1 + "searchAll", c -> {
            String q = c.req.need("query");
            count(c.store, q);
            JsonObject o = new JsonObject();
            Store.Page<JsonObject> users = Store.page(findUsers(c, q), "0", 5);
            Store.Page<JsonObject> podcasts = Store.page(findPodcasts(c, q), "0", 5);
            Store.Page<JsonObject> eps = Store.page(findEpisodes(c, q), "0", 5);
            o.add("userList", Views.pageOf("list", toArray(users.items), users.next));
            o.add("podcastList", Views.pageOf("list", toArray(podcasts.items), podcasts.next));
            o.add("episodeList", Views.pageOf("list", toArray(eps.items), eps.next));
            return o;
        });
        r.put(V1 + "searchUser", c -> listPage(c, findUsers(c, c.req.need("query"))));
        r.put(V1 + "searchEpisode", c -> listPage(c, findEpisodes(c, c.req.need("query"))));
        r.put(V1 + "searchPodcast", c -> listPage(c, findPodcasts(c, c.req.need("query"))));
        // StringListResponse: titles and names that contain the typed text
        r.put(V1 + "searchSuggest", c -> {
            String q = c.req.param("query", "");
            LinkedHashSet<String> words = new LinkedHashSet<>();
            for (Store.Podcast p : c.store.podcasts.values()) {
                if (Store.matches(q, p.title)) {
                    words.add(p.title);
                }
            }
            for (Store.Episode e : c.store.episodes.values()) {
                if (Store.matches(q, e.title)) {
                    words.add(e.title);
                }
                for (String t : e.tags) {
                    if (Store.matches(q, t)) {
                        words.add(t);
                    }
                }
            }
            for (Store.User u : c.store.users.values()) {
                if (!u.cancelled && Store.matches(q, u.nickName)) {
                    words.add(u.nickName);
                }
            }
            List<String> list = new ArrayList<>(words).subList(0, Math.min(10, words.size()));
            JsonObject o = new JsonObject();
            o.add("list", Views.strings(list));
            o.addProperty("totalCount", words.size());
            return o;
        });
        // WordListResponse: the seeded hot words and the searches made here, most searched first
        r.put(V1 + "searchHotWords", c -> {
            List<String> words = new ArrayList<>(c.store.hotWords);
            for (String q : c.store.searchCounts.keySet()) {
                if (!words.contains(q)) {
                    words.add(q);
                }
            }
            List<String> order = new ArrayList<>(words);
            words.sort(Comparator.comparingInt((String w) -> -c.store.searchCounts.getOrDefault(w, 0))
                    .thenComparingInt(order::indexOf));
            JsonArray list = new JsonArray();
            for (int i = 0; i < words.size() && i < 10; i++) {
                JsonObject w = new JsonObject();
                w.addProperty("word", words.get(i));
                w.addProperty("type", i < 3 ? 1 : 0);
                w.addProperty("passbackParam", "hot:" + words.get(i));
                list.add(w);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("totalCount", list.size());
            return o;
        });
    }

    private static void count(Store s, String q) {
        String key = q.trim().toLowerCase(Locale.ROOT);
        if (!key.isEmpty()) {
            s.searchCounts.merge(key, 1, Integer::sum);
        }
    }

    private static List<JsonObject> findUsers(Call c, String q) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.User u : c.store.users.values()) {
            if (!u.cancelled && Store.matches(q, u.nickName, u.introduction)) {
                out.add(c.views.user(u));
            }
        }
        return out;
    }

    private static List<JsonObject> findPodcasts(Call c, String q) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Podcast p : c.store.podcasts.values()) {
            if (Store.matches(q, p.title, p.subTitle, p.summary, p.publisher)) {
                out.add(c.views.podcast(p));
            }
        }
        return out;
    }

    private static List<JsonObject> findEpisodes(Call c, String q) {
        List<Store.Episode> found = new ArrayList<>();
        for (Store.Episode e : c.store.episodes.values()) {
            if (Store.matches(q, e.title, e.summary) || Store.matches(q, e.tags.toArray(new String[0]))) {
                found.add(e);
            }
        }
        found.sort(Comparator.comparingLong((Store.Episode e) -> e.publishTime).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (Store.Episode e : found) {
            out.add(c.views.episode(e, false));
        }
        return out;
    }

    // ---- imports ----

    private static final Pattern OUTLINE_TITLE = Pattern.compile("<outline\\b[^>]*?\\b(?:text|title)=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private static void imports(Map<String, Route> r) {
        // ImportOpmlResponse: the podcasts of the OPML file that this server has, now subscribed
        r.put(V1 + "import/opml/new", c -> {
            String me = c.requireUser();
            Req.Part file = c.req.files.values().stream().findFirst().orElse(null);
            if (file == null || file.data.length == 0) {
                throw new ApiError(400, "missing OPML file");
            }
            Matcher m = OUTLINE_TITLE.matcher(new String(file.data, StandardCharsets.UTF_8));
            LinkedHashSet<String> found = new LinkedHashSet<>();
            while (m.find()) {
                String title = m.group(1).replace("&amp;", "&").trim();
                for (Store.Podcast p : c.store.podcasts.values()) {
                    if (p.title.equalsIgnoreCase(title)) {
                        found.add(p.itemId);
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (String id : found) {
                subscribe(c.store, me, id);
                list.add(c.views.podcast(c.store.podcasts.get(id)));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("otherImportingCount", 0);
            return o;
        });
        // the uploader (KSUploaderKit) sends each file with its token to the token's endpoint
        r.put("/upload", c -> {
            String token = c.req.need("token");
            Req.Part file = c.req.files.values().stream().findFirst().orElse(null);
            if (!c.store.uploads.containsKey(token)) {
                throw new ApiError(ApiError.FORBIDDEN, "unknown upload token");
            }
            if (file == null || file.data.length == 0) {
                throw new ApiError(400, "missing part file");
            }
            c.store.uploads.put(token, file.data);
            return ok();
        });
        // the IM file service (FileResourceHelper.upload): a chat file from a signed-in IM session (cookie <sid>_st), kept under the resource uri it answers
        r.put("/rest/v2/app/upload", c -> {
            boolean signedIn = c.req.cookies.entrySet().stream()
                    .anyMatch(e -> e.getKey().endsWith("_st") && c.store.sessions.containsKey(e.getValue()));
            if (!signedIn) {
                throw new ApiError(401, "no IM session");
            }
            String uri = "ks://im/" + (c.store.uploads.size() + 1);
            c.store.uploads.put(uri, c.req.body);
            JsonObject o = new JsonObject();
            o.addProperty("uri", uri);
            return o;
        });
        r.put(V1 + "sync/import/images", c -> {
            c.requireUser();
            for (String token : c.req.stringList("tokens")) {
                if (c.store.uploads.get(token) == null) {
                    throw new ApiError(400, "nothing was uploaded with token " + token);
                }
            }
            throw new ApiError(501, "reading subscriptions from screenshots is not available on this server");
        });
    }

    // ---- push (app.push.api.PushService, push.promotion.PushPromotionApiService) ----

    private static void push(Map<String, Route> r) {
        // PushRegisterResponse: the device's push token is kept until it is unbound
        r.put("/rest/infra/push/token/spaceship/bind/android", c -> {
            c.store.pushTokens.put(c.req.need("did"), c.req.need("push_token"));
            JsonObject o = new JsonObject();
            o.addProperty("bind_interval_ms", 86_400_000L);
            return o;
        });
        r.put("/rest/infra/push/token/spaceship/unbind/android", c -> {
            // unbinding is what a logout does whether or not a token was bound (a device without a push channel has none)
            c.store.pushTokens.remove(c.req.need("did"));
            return ok();
        });
        r.put("/rest/infra/push/ack/spaceship/click", c -> {
            c.store.reports.add("push clicked: " + c.req.need("push_back"));
            return ok();
        });
        r.put("/rest/infra/push/ack/spaceship/arrive", c -> {
            c.store.reports.add("push arrived: " + c.req.need("push_back"));
            return ok();
        });
        r.put("/rest/n/promotion/wakeup-innner-notify", c -> {
            c.store.reports.add("promotion: " + (c.req.json == null ? "" : c.req.json.toString()));
            return ok();
        });
    }

    // ---- helpers ----

    static boolean isFirst(String cursor) {
        return cursor == null || cursor.isEmpty() || cursor.equals("0");
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    /** {items, nextCursor}: FeedUpdateResponse, FeedResponse, FeedItemPageResponse */
    static JsonObject itemsPage(Call c, List<JsonObject> items) {
        Store.Page<JsonObject> page = Store.page(items, c.req.param("cursor"), c.req.intParam("count", Store.DEFAULT_COUNT));
        return Views.pageOf("items", toArray(page.items), page.next);
    }

    /** {list, nextCursor}: FeedPageResponse, CursorListResponse, EpisodePageResponse, UserPageResponse, ... */
    static JsonObject listPage(Call c, List<JsonObject> list) {
        Store.Page<JsonObject> page = Store.page(list, c.req.param("cursor"), c.req.intParam("count", Store.DEFAULT_COUNT));
        return Views.pageOf("list", toArray(page.items), page.next);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}

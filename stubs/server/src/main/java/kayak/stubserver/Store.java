package kayak.stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The server's data, held in memory: seeded from seed.json at start and changed by requests.
 * Callers hold the lock of the store (synchronized (store)) for a whole request.
 */
final class Store {

    // ---- records (field names as in seed.json) ----

    static final class User {
        String userId;
        String nickName;
        String phone;
        String countryCode = "+86";
        String gender;
        String birthday;
        String locale;
        String introduction;
        boolean podcastHost;
        boolean isNewUser;
        boolean cancelled;
        long playDuration;
        byte[] avatarUpload;
        int avatarVersion;
        byte[] helloAudio;
        List<String> interests = new ArrayList<>();
        boolean enableRecentPlayList = true;
        boolean disablePersonalization;
    }

    static final class Channel {
        String channel;
        int type;
    }

    static final class Podcast {
        String itemId;
        String title;
        String subTitle;
        String summary;
        String publisher;
        String channel;
        List<String> hosts = new ArrayList<>();
        boolean privy;
        boolean hasSeriesOrder;
    }

    static final class TimePoint {
        long timepoint;
        String desc;
    }

    static final class Episode {
        String itemId;
        String podcastItemId;
        String title;
        String summary;
        List<String> tags = new ArrayList<>();
        long publishTime;
        long audioMs = 2000;
        long beginningTs;
        int playCnt;
        List<TimePoint> timeline = new ArrayList<>();
    }

    static final class Column {
        String itemId;
        String title;
        int style = 1;
        int type;
        List<String> podcasts = new ArrayList<>();
        List<String> episodes = new ArrayList<>();
        List<String> playlists = new ArrayList<>();
    }

    static final class PlayGroup {
        String itemId;
        String title;
        int playlistType = 1;
        String author;
        String podcast;
        List<String> episodes = new ArrayList<>();
    }

    static final class Comment {
        String cmtId;
        String itemId;
        String userId;
        String content;
        String replyTo;
        String rootCmtId;
        long createTime;
        long playTimeStamp;
        Set<String> likedBy = new LinkedHashSet<>();
    }

    static final class Share {
        String itemId;
        String userId;
        String title;
        List<String> episodes = new ArrayList<>();
        long publishTime;
    }

    static final class Banner {
        String bannerId;
        String podcast;
        String link;
    }

    static final class Splash {
        String itemId;
        int skipSeconds = 3;
        String redirectUrl;
    }

    static final class Version {
        int versionCode;
        String versionName;
        String downloadUrl;
        String message;
    }

    static final class Session {
        String token;
        String passToken;
        String ssecurity;
        String userId;
    }

    static final class Seed {
        List<User> users = new ArrayList<>();
        List<Channel> channels = new ArrayList<>();
        List<Podcast> podcasts = new ArrayList<>();
        List<Episode> episodes = new ArrayList<>();
        List<Column> columns = new ArrayList<>();
        List<PlayGroup> playGroups = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Share> shares = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Map<String, String>> follows = new ArrayList<>();
        List<Map<String, String>> subscriptions = new ArrayList<>();
        List<Map<String, String>> likes = new ArrayList<>();
        List<String> hotWords = new ArrayList<>();
        Splash splash;
        Version latestVersion;
    }

    /** One paged slice of a list and the cursor of the next slice ("-1" when there is none). */
    static final class Page<T> {
        final List<T> items;
        final String next;

        Page(List<T> items, String next) {
            this.items = items;
            this.next = next;
        }
    }

    static final String NO_MORE = "-1";
    static final int DEFAULT_COUNT = 20;

    // ---- state ----

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Channel> channels = new LinkedHashMap<>();
    final Map<String, Podcast> podcasts = new LinkedHashMap<>();
    final Map<String, Episode> episodes = new LinkedHashMap<>();
    final Map<String, Column> columns = new LinkedHashMap<>();
    final Map<String, PlayGroup> playGroups = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Share> shares = new LinkedHashMap<>();
    final List<Banner> banners = new ArrayList<>();
    final List<String> hotWords = new ArrayList<>();
    Splash splash;
    Version latestVersion;

    final Map<String, Session> sessions = new HashMap<>();
    /** A user's unread private messages, as the link server (LinkServer) counts them; none without one. */
    java.util.function.ToIntFunction<String> imUnread = userId -> 0;
    /** userId -> password (only accounts made by the deprecated register/password calls have one) */
    final Map<String, String> passwords = new HashMap<>();
    /** countryCode + phone -> the SMS code last sent */
    final Map<String, String> smsCodes = new HashMap<>();
    /** phone -> the SMS code last sent, for in-process callers */
    final Map<String, String> lastSmsByPhone = new HashMap<>();
    /** userId -> podcastId -> time subscribed (in subscription order) */
    final Map<String, LinkedHashMap<String, Long>> subscriptions = new HashMap<>();
    /** userId -> podcastId -> time its episodes were last looked at */
    final Map<String, Map<String, Long>> lastSeen = new HashMap<>();
    /** userId -> users followed (in follow order) */
    final Map<String, LinkedHashSet<String>> following = new HashMap<>();
    /** itemId -> users who liked it */
    final Map<String, LinkedHashSet<String>> likes = new HashMap<>();
    /** userId -> favourite itemIds */
    final Map<String, LinkedHashSet<String>> favourites = new HashMap<>();
    /** viewer (userId, or "did:" + device id before login) -> itemId -> time last played (oldest first) */
    final Map<String, LinkedHashMap<String, Long>> history = new HashMap<>();
    /** itemId -> number of shares */
    final Map<String, Integer> shareCounts = new HashMap<>();
    /** userId -> blocked userIds */
    final Map<String, Set<String>> blocked = new HashMap<>();
    /** userId -> itemIds the user does not want to see */
    final Map<String, Set<String>> disliked = new HashMap<>();
    final List<String> reports = new ArrayList<>();
    final Map<String, Integer> searchCounts = new HashMap<>();
    /** viewer keys of those who last played a channel (oldest first) */
    final Map<String, List<String>> fmListeners = new HashMap<>();
    /** device id -> push token */
    final Map<String, String> pushTokens = new HashMap<>();
    /** upload token (upload/createToken) -> the file sent with it to /upload (null until then); IM resource uri -> the chat file */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** short link key -> target (api shorten) */
    final Map<String, String> shortLinks = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private long clock;
    private int idCounter = 1;

    // ---- seeding ----

    static Store fromResource(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("seed data " + name + " not found");
            }
            return new Store(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Store(Seed seed) {
        for (User u : seed.users) {
            users.put(u.userId, u);
        }
        for (Channel c : seed.channels) {
            channels.put(c.channel, c);
        }
        for (Podcast p : seed.podcasts) {
            podcasts.put(p.itemId, p);
        }
        for (Episode e : seed.episodes) {
            episodes.put(e.itemId, e);
        }
        for (Column c : seed.columns) {
            columns.put(c.itemId, c);
        }
        for (PlayGroup g : seed.playGroups) {
            playGroups.put(g.itemId, g);
        }
        for (Comment c : seed.comments) {
            if (c.likedBy == null) {
                c.likedBy = new LinkedHashSet<>();
            }
            if (c.replyTo != null && comments.containsKey(c.replyTo)) {
                Comment target = comments.get(c.replyTo);
                c.rootCmtId = target.rootCmtId != null ? target.rootCmtId : target.cmtId;
            }
            comments.put(c.cmtId, c);
        }
        for (Share s : seed.shares) {
            shares.put(s.itemId, s);
            for (String id : s.episodes) {
                shareCounts.merge(id, 1, Integer::sum);
            }
        }
        banners.addAll(seed.banners);
        hotWords.addAll(seed.hotWords);
        splash = seed.splash;
        latestVersion = seed.latestVersion;
        for (Map<String, String> f : seed.follows) {
            following.computeIfAbsent(f.get("from"), k -> new LinkedHashSet<>()).add(f.get("to"));
        }
        for (Map<String, String> s : seed.subscriptions) {
            // "since" (yyyy-MM-dd) dates a seeded subscription, so that later episodes count as unread
            long since = s.get("since") == null ? now()
                    : java.time.LocalDate.parse(s.get("since")).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
            subscriptions.computeIfAbsent(s.get("userId"), k -> new LinkedHashMap<>()).put(s.get("podcastItemId"), since);
        }
        for (Map<String, String> l : seed.likes) {
            likes.computeIfAbsent(l.get("itemId"), k -> new LinkedHashSet<>()).add(l.get("userId"));
        }
        for (Podcast p : podcasts.values()) {
            if (!channels.containsKey(p.channel)) {
                throw new IllegalStateException("podcast " + p.itemId + " names unknown channel " + p.channel);
            }
        }
        for (Episode e : episodes.values()) {
            if (!podcasts.containsKey(e.podcastItemId)) {
                throw new IllegalStateException("episode " + e.itemId + " names unknown podcast " + e.podcastItemId);
            }
        }
    }

    // ---- helpers ----

    /** Strictly increasing milliseconds, so that "newest first" lists keep the order of the requests. */
    long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    String newId(String prefix) {
        String id;
        do {
            id = prefix + (idCounter++);
        } while (users.containsKey(id) || comments.containsKey(id) || shares.containsKey(id));
        return id;
    }

    /** Numeric like the seeded ids, as some app code reads a user id as a number (defriend's uid). */
    String newUserId() {
        long max = 1000;
        for (String id : users.keySet()) {
            if (id.matches("\\d{1,18}")) {
                max = Math.max(max, Long.parseLong(id));
            }
        }
        return String.valueOf(max + 1);
    }

    String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    String newSmsCode() {
        return String.format("%04d", random.nextInt(10_000));
    }

    static <T> Page<T> page(List<T> all, String cursor, int count) {
        int from;
        if (cursor == null || cursor.isEmpty() || cursor.equals("0")) {
            from = 0;
        } else if (cursor.equals(NO_MORE)) {
            return new Page<>(new ArrayList<>(), NO_MORE);
        } else {
            try {
                from = Integer.parseInt(cursor.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "bad cursor " + cursor);
            }
            if (from < 0) {
                throw new ApiError(400, "bad cursor " + cursor);
            }
        }
        int size = count > 0 ? count : DEFAULT_COUNT;
        if (from >= all.size()) {
            return new Page<>(new ArrayList<>(), NO_MORE);
        }
        int to = Math.min(all.size(), from + size);
        return new Page<>(new ArrayList<>(all.subList(from, to)), to < all.size() ? String.valueOf(to) : NO_MORE);
    }

    static boolean matches(String query, String... fields) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) {
            return false;
        }
        for (String f : fields) {
            if (f != null && f.toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }

    // ---- lookups (an unknown id is the envelope's error form) ----

    User user(String id) {
        User u = id == null ? null : users.get(id);
        if (u == null || u.cancelled) {
            throw new ApiError(ApiError.NOT_FOUND, "no such user " + id);
        }
        return u;
    }

    Podcast podcast(String id) {
        Podcast p = id == null ? null : podcasts.get(id);
        if (p == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no such podcast " + id);
        }
        return p;
    }

    Episode episode(String id) {
        Episode e = id == null ? null : episodes.get(id);
        if (e == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no such episode " + id);
        }
        return e;
    }

    PlayGroup playGroup(String id) {
        PlayGroup g = id == null ? null : playGroups.get(id);
        if (g == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no such play group " + id);
        }
        return g;
    }

    Column column(String id) {
        Column c = id == null ? null : columns.get(id);
        if (c == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no such column " + id);
        }
        return c;
    }

    Channel channel(String name) {
        Channel c = name == null ? null : channels.get(name);
        if (c == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no such channel " + name);
        }
        return c;
    }

    Comment comment(String id) {
        Comment c = id == null ? null : comments.get(id);
        if (c == null) {
            throw new ApiError(ApiError.NOT_FOUND, "no such comment " + id);
        }
        return c;
    }

    /** An item that can be commented on, liked or shared: an episode or a user's share. */
    void requireItem(String itemId) {
        if (itemId == null || !(episodes.containsKey(itemId) || shares.containsKey(itemId)
                || playGroups.containsKey(itemId) || podcasts.containsKey(itemId))) {
            throw new ApiError(ApiError.NOT_FOUND, "no such item " + itemId);
        }
    }

    User userByPhone(String countryCode, String phone) {
        for (User u : users.values()) {
            if (!u.cancelled && phone.equals(u.phone) && (countryCode == null || countryCode.equals(u.countryCode))) {
                return u;
            }
        }
        return null;
    }

    // ---- queries ----

    List<Episode> episodesOf(String podcastId) {
        List<Episode> out = new ArrayList<>();
        for (Episode e : episodes.values()) {
            if (e.podcastItemId.equals(podcastId)) {
                out.add(e);
            }
        }
        out.sort(Comparator.comparingLong((Episode e) -> e.publishTime).reversed());
        return out;
    }

    List<Episode> episodesInChannel(String channel) {
        List<Episode> out = new ArrayList<>();
        for (Episode e : episodes.values()) {
            if (podcasts.get(e.podcastItemId).channel.equals(channel)) {
                out.add(e);
            }
        }
        out.sort(Comparator.comparingLong((Episode e) -> e.publishTime).reversed());
        return out;
    }

    List<Podcast> podcastsInChannel(String channel) {
        List<Podcast> out = new ArrayList<>();
        for (Podcast p : podcasts.values()) {
            if (p.channel.equals(channel)) {
                out.add(p);
            }
        }
        return out;
    }

    List<Episode> episodesWithTag(String tag) {
        List<Episode> out = new ArrayList<>();
        for (Episode e : episodes.values()) {
            for (String t : e.tags) {
                if (t.equalsIgnoreCase(tag)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    long latestPublish(String podcastId) {
        long t = 0;
        for (Episode e : episodes.values()) {
            if (e.podcastItemId.equals(podcastId)) {
                t = Math.max(t, e.publishTime);
            }
        }
        return t;
    }

    boolean isSubscribed(String userId, String podcastId) {
        return userId != null && subscriptions.getOrDefault(userId, new LinkedHashMap<>()).containsKey(podcastId);
    }

    int subscriberCount(String podcastId) {
        int n = 0;
        for (Map.Entry<String, LinkedHashMap<String, Long>> e : subscriptions.entrySet()) {
            User u = users.get(e.getKey());
            if (u != null && !u.cancelled && e.getValue().containsKey(podcastId)) {
                n++;
            }
        }
        return n;
    }

    /** The podcasts a user subscribes to, the latest subscription first. */
    List<Podcast> subscribedPodcasts(String userId) {
        List<String> ids = new ArrayList<>(subscriptions.getOrDefault(userId, new LinkedHashMap<>()).keySet());
        Collections.reverse(ids);
        List<Podcast> out = new ArrayList<>();
        for (String id : ids) {
            out.add(podcasts.get(id));
        }
        return out;
    }

    int unreadCount(String userId, String podcastId) {
        if (!isSubscribed(userId, podcastId)) {
            return 0;
        }
        long seen = lastSeen.getOrDefault(userId, new HashMap<>())
                .getOrDefault(podcastId, subscriptions.get(userId).get(podcastId));
        int n = 0;
        for (Episode e : episodes.values()) {
            if (e.podcastItemId.equals(podcastId) && e.publishTime > seen) {
                n++;
            }
        }
        return n;
    }

    boolean follows(String from, String to) {
        return from != null && following.getOrDefault(from, new LinkedHashSet<>()).contains(to);
    }

    List<String> fansOf(String userId) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, LinkedHashSet<String>> e : following.entrySet()) {
            User u = users.get(e.getKey());
            if (u != null && !u.cancelled && e.getValue().contains(userId)) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    List<String> followsOf(String userId) {
        List<String> out = new ArrayList<>();
        for (String id : following.getOrDefault(userId, new LinkedHashSet<>())) {
            User u = users.get(id);
            if (u != null && !u.cancelled) {
                out.add(id);
            }
        }
        Collections.reverse(out);
        return out;
    }

    int likeCount(String itemId) {
        return likes.getOrDefault(itemId, new LinkedHashSet<>()).size();
    }

    boolean liked(String userId, String itemId) {
        return userId != null && likes.getOrDefault(itemId, new LinkedHashSet<>()).contains(userId);
    }

    int commentCount(String itemId) {
        int n = 0;
        for (Comment c : comments.values()) {
            if (c.itemId.equals(itemId)) {
                n++;
            }
        }
        return n;
    }

    List<Comment> rootComments(String itemId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.itemId.equals(itemId) && c.rootCmtId == null) {
                out.add(c);
            }
        }
        return out;
    }

    List<Comment> repliesOf(String rootId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (rootId.equals(c.rootCmtId)) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingLong((Comment c) -> c.createTime));
        return out;
    }

    /** Played items of a viewer, the latest play first. */
    List<String> historyOf(String viewer) {
        List<String> ids = new ArrayList<>(history.getOrDefault(viewer, new LinkedHashMap<>()).keySet());
        Collections.reverse(ids);
        return ids;
    }

    List<Share> sharesOf(String userId) {
        List<Share> out = new ArrayList<>();
        for (Share s : shares.values()) {
            if (s.userId.equals(userId)) {
                out.add(s);
            }
        }
        out.sort(Comparator.comparingLong((Share s) -> s.publishTime).reversed());
        return out;
    }

    boolean hidden(String viewer, String itemId) {
        return viewer != null && disliked.getOrDefault(viewer, new HashSet<>()).contains(itemId);
    }

    // ---- changes ----

    void recordPlay(String viewer, String itemId, long durationMs, boolean enter) {
        Episode e = episodes.get(itemId);
        if (e == null) {
            return;
        }
        LinkedHashMap<String, Long> h = history.computeIfAbsent(viewer, k -> new LinkedHashMap<>());
        h.remove(itemId);
        h.put(itemId, now());
        if (enter) {
            e.playCnt++;
        }
        User u = users.get(viewer);
        if (u != null) {
            u.playDuration += Math.max(0, durationMs);
            if (isSubscribed(u.userId, e.podcastItemId)) {
                Map<String, Long> seen = lastSeen.computeIfAbsent(u.userId, k -> new HashMap<>());
                long base = seen.getOrDefault(e.podcastItemId, subscriptions.get(u.userId).get(e.podcastItemId));
                seen.put(e.podcastItemId, Math.max(base, e.publishTime));
            }
        }
        List<String> listeners = fmListeners.computeIfAbsent(podcasts.get(e.podcastItemId).channel, k -> new ArrayList<>());
        listeners.remove(viewer);
        listeners.add(viewer);
    }

    Session login(User u) {
        Session s = new Session();
        s.userId = u.userId;
        s.token = randomToken(16);
        s.passToken = randomToken(16);
        // the client's AES key for its long connection (the link reads it Base64-decoded)
        byte[] key = new byte[16];
        random.nextBytes(key);
        s.ssecurity = java.util.Base64.getEncoder().encodeToString(key);
        sessions.put(s.token, s);
        return s;
    }

    Session sessionByPassToken(String passToken) {
        for (Session s : sessions.values()) {
            if (s.passToken.equals(passToken)) {
                return s;
            }
        }
        return null;
    }
}

/*
 * A stand-in for the app's back-end server (the real one cannot be had). It runs on this machine
 * only (loopback, on a port it picks or is told), serves the endpoints of the app's Retrofit
 * services (com.kuaishou.athena.retrofit.service.KwaiApiService, KwaiWebApiService's manifest and
 * spaceship.login.AccountApi) in the envelopes the app's own deserializers read, and holds its data
 * in memory, seeded from src/main/resources/seed.json and changed by the requests it serves.
 * It also serves the audio and pictures its answers point at. The app reaches it through its own
 * debug-host setting (AppPrefs.setDebugUrlHost(baseUrl()), read by RouteInterceptor).
 */
package kayak.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final int requestedPort;
    private final Map<String, ApiRoutes.Route> api = new HashMap<>();
    private final Map<String, ApiRoutes.Route> account = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private volatile boolean log;

    /** A server on a port the system picks, seeded from the bundled seed.json. */
    public StubServer() {
        this(0);
    }

    /** A server on the given port (0: the system picks one), seeded from the bundled seed.json. */
    public StubServer(int port) {
        this(port, Store.fromResource("/seed.json"));
    }

    private StubServer(int port, Store store) {
        this.requestedPort = port;
        this.store = store;
        ApiRoutes.register(api);
        AccountRoutes.register(account);
    }

    /** A server seeded from another data file of the same form as seed.json. */
    public static StubServer withSeedFile(int port, Path seedFile) throws IOException {
        try (Reader in = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return new StubServer(port, new Store(new Gson().fromJson(in, Store.Seed.class)));
        }
    }

    public synchronized StubServer start() throws IOException {
        if (http != null) {
            return this;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
            pool = null;
        }
    }

    public synchronized int port() {
        if (http == null) {
            throw new IllegalStateException("the server is not started");
        }
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT": the value for the app's AppPrefs.setDebugUrlHost. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port();
    }

    /** The SMS code last sent to a phone number (by /pass/spaceship/sms/code), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsByPhone.get(phone);
        }
    }

    /** Prints one line per request to standard error. */
    public StubServer logRequests(boolean on) {
        log = on;
        return this;
    }

    Store store() {
        return store;
    }

    void log(String line) {
        if (log) {
            System.err.println("[stub-server] " + line);
        }
    }

    // ---- HTTP ----

    private static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = normalize(ex.getRequestURI().getPath());
        // the passport and the push service (app.push.api.ActionResultDeserializer) answer in the {result, error_msg} form
        // and so does the IM file service (FileResourceHelper), with its errors as the HTTP status
        boolean imFiles = path.startsWith("/rest/v2/app/");
        boolean passport = path.startsWith("/pass/") || path.startsWith("/rest/infra/push/") || imFiles;
        int status = 200;
        JsonObject envelope;
        try {
            Req req = Req.of(ex);
            if (path.startsWith("/media/") || path.startsWith("/share/") || path.startsWith("/s/")) {
                serveFile(ex, req, path);
                return;
            }
            ApiRoutes.Route route = (path.startsWith("/pass/") ? account : api).get(path);
            if (route == null) {
                status = 404;
                envelope = error(passport, 404, "no such endpoint " + path);
            } else {
                JsonElement data;
                synchronized (store) {
                    data = route.handle(new Call(req, store, baseUrl()));
                }
                envelope = success(passport, data);
            }
        } catch (ApiError e) {
            status = imFiles ? e.code : status;
            envelope = error(passport, e.code, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            envelope = error(passport, 500, "server error: " + e);
            e.printStackTrace();
        }
        if (log) {
            System.err.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> "
                    + (passport ? envelope.get("result") : envelope.get("status")));
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** app.net.response.ApiResponseDeserializer: {status, message, data}; AccountApi: {result: 1, ...data}. */
    private static JsonObject success(boolean passport, JsonElement data) {
        JsonObject o = new JsonObject();
        if (passport) {
            o.addProperty("result", 1);
            if (data != null && data.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                    o.add(e.getKey(), e.getValue());
                }
            }
        } else {
            o.addProperty("status", 0);
            o.addProperty("message", "ok");
            o.add("data", data);
        }
        return o;
    }

    private static JsonObject error(boolean passport, int code, String message) {
        JsonObject o = new JsonObject();
        if (passport) {
            o.addProperty("result", code);
            o.addProperty("error_msg", message);
        } else {
            o.addProperty("status", code);
            o.addProperty("message", message);
        }
        return o;
    }

    private void serveFile(HttpExchange ex, Req req, String path) throws IOException {
        String[] parts = path.split("/");
        String kind = parts.length > 1 ? parts[1] : "";
        String sub = parts.length > 2 ? parts[2] : "";
        String name = parts.length > 3 ? parts[3] : "";
        byte[] body = null;
        String type = "application/octet-stream";
        synchronized (store) {
            if (kind.equals("media") && sub.equals("audio") && name.endsWith(".wav")) {
                Store.Episode e = store.episodes.get(name.substring(0, name.length() - 4));
                if (e != null) {
                    body = Media.wav(e.audioMs, 330 + Math.floorMod(e.itemId.hashCode(), 8) * 55);
                    type = "audio/wav";
                }
            } else if (kind.equals("media") && sub.equals("hello")) {
                Store.User u = store.users.get(name);
                if (u != null && u.helloAudio != null) {
                    body = u.helloAudio;
                    type = "audio/wav";
                }
            } else if (kind.equals("media") && sub.equals("image") && name.endsWith(".png")) {
                String n = name.substring(0, name.length() - 4);
                if (n.startsWith("upload-")) {
                    String[] bits = n.split("-");
                    Store.User u = bits.length >= 3 ? store.users.get(bits[1]) : null;
                    body = u == null ? null : u.avatarUpload;
                    type = body != null && body.length > 2 && (body[0] & 0xff) == 0xff ? "image/jpeg" : "image/png";
                } else {
                    body = Media.png(Media.colourOf(n));
                    type = "image/png";
                }
            } else if (kind.equals("share")) {
                String title = shareTitle(sub, name);
                if (title != null) {
                    body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Views.escape(title)
                            + "</title></head><body><h1>" + Views.escape(title) + "</h1>" + shareDetail(sub, name) + "</body></html>")
                            .getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                }
            } else if (kind.equals("s")) {
                String target = store.shortLinks.get(sub);
                if (target != null) {
                    ex.getResponseHeaders().add("Location", target);
                    send(ex, 302, "text/plain", new byte[0]);
                    return;
                }
            }
        }
        if (body == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String range = req.headers.get("range");
        if (range != null && range.startsWith("bytes=")) {
            String[] se = range.substring(6).split("-", 2);
            try {
                int start = se[0].isEmpty() ? 0 : Integer.parseInt(se[0].trim());
                int end = se.length < 2 || se[1].isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(se[1].trim()));
                if (start <= end && start < body.length) {
                    byte[] slice = new byte[end - start + 1];
                    System.arraycopy(body, start, slice, 0, slice.length);
                    ex.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
                    ex.getResponseHeaders().add("Accept-Ranges", "bytes");
                    send(ex, 206, type, slice);
                    return;
                }
            } catch (NumberFormatException ignored) {
                // a range that is not a number: the whole file is sent
            }
        }
        ex.getResponseHeaders().add("Accept-Ranges", "bytes");
        send(ex, 200, type, body);
    }

    private String shareTitle(String kind, String id) {
        switch (kind) {
            case "episode":
                return store.episodes.containsKey(id) ? store.episodes.get(id).title : null;
            case "podcast":
                return store.podcasts.containsKey(id) ? store.podcasts.get(id).title : null;
            case "user":
                return store.users.containsKey(id) ? store.users.get(id).nickName : null;
            case "playlist":
                return store.playGroups.containsKey(id) ? store.playGroups.get(id).title : null;
            case "share":
                return store.shares.containsKey(id) ? store.shares.get(id).title : null;
            default:
                return null;
        }
    }

    /** What a page tells under its title: an episode's podcast, duration and summary; a podcast's description and episodes. */
    private String shareDetail(String kind, String id) {
        StringBuilder html = new StringBuilder();
        if (kind.equals("episode")) {
            Store.Episode e = store.episodes.get(id);
            html.append("<p>").append(Views.escape(store.podcasts.get(e.podcastItemId).title)).append(" \u00b7 ")
                    .append(duration(e.audioMs)).append("</p><p>").append(Views.escape(e.summary)).append("</p>");
        } else if (kind.equals("podcast")) {
            html.append("<p>").append(Views.escape(store.podcasts.get(id).summary)).append("</p><ul>");
            for (Store.Episode e : store.episodesOf(id)) {
                html.append("<li>").append(Views.escape(e.title)).append(" (").append(duration(e.audioMs)).append(")</li>");
            }
            html.append("</ul>");
        }
        return html.toString();
    }

    /** m:ss, e.g. 2000 ms: "0:02". */
    private static String duration(long ms) {
        return String.format("%d:%02d", ms / 60_000, ms / 1000 % 60);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(body);
            }
        }
    }

    // ---- command line ----

    /**
     * Usage: StubServer [--port N] [--seed FILE] [--quiet]. Prints the base URL (the value for
     * the app's debug host setting) and serves until the process is stopped.
     */
    public static void main(String[] args) throws Exception {
        int port = 0;
        Path seed = null;
        boolean quiet = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[++i]);
                    break;
                case "--seed":
                    seed = Path.of(args[++i]);
                    break;
                case "--quiet":
                    quiet = true;
                    break;
                default:
                    System.err.println("usage: StubServer [--port N] [--seed FILE] [--quiet]");
                    System.exit(2);
            }
        }
        StubServer server = (seed == null ? new StubServer(port) : withSeedFile(port, seed)).logRequests(!quiet).start();
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            done.countDown();
        }));
        System.out.println(server.baseUrl());
        System.out.flush();
        done.await();
    }
}

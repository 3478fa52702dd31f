/*
 * Static front door to the networking layer. It sets up shared singletons (Announcement settings,
 * RequestQueue, ImageDispatcher, ExtraInfo), hands out a new request builder per HTTP method, and
 * routes cancel and pause calls to the request queue or to the image dispatcher's pending queue.
 * The class keeps no state of its own: every setting it writes lands in static fields or
 * singletons elsewhere and is shared process-wide. initialize or initializeWithClient sets those
 * pieces up, and reset tears them down.
 */
package app.net2;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.androidnetworking.common.ConnectionQuality;
import com.androidnetworking.interceptors.HttpLoggingInterceptor;

import app.net2.cache.CacheHolder;
import app.net2.common.NetworkCallbacks;
import app.net2.common.RequestInterceptor;
import app.net2.core.Announcement;
import app.net2.core.ImageDispatcher;
import app.net2.core.RequestQueue;
import app.net2.internal.CacheUtils;
import app.net2.internal.ListenerRegistry;
import app.net2.request.ExtraInfo;
import app.net2.request.PrimaryPayload;

import httpclient.AudioPlayerManager;

public class NetworkFacade {
    public static PrimaryPayload.ThreeArgRequestBuilder newRequestBuilder3(String url, String target, String name) {
        return new PrimaryPayload.ThreeArgRequestBuilder<>(url, target, name);
    }

    public static ConnectionQuality getConnectionQuality() {
        return ExtraInfo.getInstance().getConnectionQuality();
    }

    public static void setDecodeOptions(BitmapFactory.Options options) {
        // A null options object is ignored rather than passed to the dispatcher.
        if (options != null) {
            ImageDispatcher.getInstance().setDecodeOptions(options);
        }
    }

    public static void addInterceptor(RequestInterceptor interceptor) {
        ExtraInfo.getInstance().addInterceptor(interceptor);
    }

    public static void clearInFlight() {
        ExtraInfo.getInstance().clearInFlight();
    }

    public static void pause(Object obj) {
        // pause and pauseAll pass true as the queue's second argument, while cancel and cancelAll
        // pass false; isPausedTag asks the same queue about a tag.
        RequestQueue.getInstance().cancel(obj, true);
    }

    public static void initialize(Context context) {
        // Only the application context is kept, so an Activity passed in is not retained; the two
        // getInstance results are discarded and matter only for what those calls do on first use.
        Announcement.initialize(context.getApplicationContext());
        RequestQueue.getInstance();
        ImageDispatcher.getInstance();
    }

    public static void enableBasicLogging() {
        Announcement.setLogLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    public static PrimaryPayload.GetRequestBuilder get(String url) {
        return new PrimaryPayload.GetRequestBuilder<>(url);
    }

    public static void reset() {
        // Order: cached data, pending image requests, then in-flight requests on the current
        // ExtraInfo instance before ExtraInfo.reset runs, and finally the global listener is
        // dropped.
        CacheHolder.reset();
        cancelPending();
        ExtraInfo.getInstance().clearInFlight();
        ExtraInfo.reset();
        ListenerRegistry.listener = null;
    }

    public static void initializeWithClient(Context context, AudioPlayerManager audioPlayerManager) {
        // Only a non-null client without a cache is rebuilt with one; a client that already has a
        // cache, or a null client, is stored as given.
        if (audioPlayerManager != null && audioPlayerManager.cache() == null) {
            // 10 MB cache in the "cache_an" directory
            audioPlayerManager = audioPlayerManager.newBuilder().cache(CacheUtils.createCache(context.getApplicationContext(), 10485760, "cache_an")).build();
        }
        Announcement.client = audioPlayerManager;
        RequestQueue.getInstance();
        ImageDispatcher.getInstance();
    }

    public static void cancelPending() {
        ImageDispatcher.PendingQueue pendingQueue = ImageDispatcher.getInstance().getPendingQueue();
        // The pending queue may be null, in which case there is nothing to cancel.
        if (pendingQueue != null) {
            pendingQueue.cancelPending();
        }
    }

    public static void cancelByUrl(String url) {
        ImageDispatcher.PendingQueue pendingQueue = ImageDispatcher.getInstance().getPendingQueue();
        // A null url is ignored, as is a missing pending queue.
        if (pendingQueue != null && url != null) {
            pendingQueue.cancelByUrl(url);
        }
    }

    public static void cancelAll() {
        RequestQueue.getInstance().cancelAll(false);
    }

    public static void cancel(Object obj) {
        RequestQueue.getInstance().cancel(obj, false);
    }

    public static void pauseAll() {
        RequestQueue.getInstance().cancelAll(true);
    }

    public static PrimaryPayload.SimpleGetRequestBuilder newSimpleGetRequest(String url) {
        return new PrimaryPayload.SimpleGetRequestBuilder<>(url);
    }

    public static void setListener(NetworkCallbacks.Listener listener) {
        // A single static slot: a new listener replaces the previous one, and reset clears it.
        ListenerRegistry.listener = listener;
    }

    public static void setLogLevel(HttpLoggingInterceptor.Level level) {
        Announcement.setLogLevel(level);
    }

    public static PrimaryPayload.PatchRequestBuilder patch(String url) {
        return new PrimaryPayload.PatchRequestBuilder(url);
    }

    public static PrimaryPayload.PriorityRequestBuilder newRequestWithPriority(String url, int priority) {
        return new PrimaryPayload.PriorityRequestBuilder(url, priority);
    }

    public static PrimaryPayload.PutRequestBuilder put(String url) {
        return new PrimaryPayload.PutRequestBuilder(url);
    }

    public static boolean isPausedTag(Object obj) {
        return RequestQueue.getInstance().isPausedTag(obj);
    }

    public static int getPoolSize() {
        return ExtraInfo.getInstance().getPoolSize();
    }

    public static PrimaryPayload.PostRequestBuilder post(String url) {
        return new PrimaryPayload.PostRequestBuilder<>(url);
    }

    public static void setUserAgent(String userAgent) {
        // Stored in a static field shared by all later requests.
        Announcement.userAgent = userAgent;
    }

    public static PrimaryPayload.HeadRequestBuilder head(String url) {
        return new PrimaryPayload.HeadRequestBuilder(url);
    }

    public static PrimaryPayload.OptionsRequestBuilder newOptionsRequest(String url) {
        return new PrimaryPayload.OptionsRequestBuilder(url);
    }

    public static PrimaryPayload.ActionEventBuilderImpl delete(String url) {
        return new PrimaryPayload.ActionEventBuilderImpl(url);
    }
}

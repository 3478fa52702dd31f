/*
 * Turns an incoming Intent into the Intent to start, and always answers through a callback. An
 * Intent without data is passed back as it is, and a link whose scheme is not kayak comes back
 * with FLAG_ACTIVITY_NEW_TASK added. A kayak link is dispatched by its host to a UriAction from
 * ActionRegistry. Any Intent that action returns gets the redirect Intent attached as the
 * pendingIntent extra. handleDeepLink wraps a Uri in a VIEW Intent, routes it, and starts the
 * result from the front screen.
 */
package app.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.randomplay.RandomPlayActivity;

import app.IntentExtras;
import app.audio.player.RandomPlayAudioPlayer;
import app.functional.ValueCallback2;
import app.router.action.ActionRegistry;
import app.util2.ShortcutHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URLDecoder;

@SuppressWarnings("ConstantConditions")
public class DeepLinkRouter {
    /**
     * 解析携带有跳转信息的Intent
     * 也可以不携带参数
     *
     * 如果内部路由成功，则向back（回调）anchor intent
     *
     */
    public static void route(Context context, @NonNull Intent origin, @NonNull final ValueCallback2<Intent> callback) {
        try {
            // With no data there is nothing to route, so the original Intent itself is the answer.
            Uri data = origin.getData();
            if (data == null) {
                callback.accept(origin);
                return;
            }
            // Links with another scheme are handed back unchanged, started in a new task
            if (!"kayak".equals(data.getScheme())) {
                origin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callback.accept(origin);
                return;
            }

            // If a RandomPlayActivity is in front, it is closed and the previous player is
            // restored before the link is handled.
            if (KwaiApp.getCurrentActivity() instanceof RandomPlayActivity) {
                KwaiApp.getCurrentActivity().finish();
                RandomPlayAudioPlayer.getInstance().restorePreviousPlayer();
            }

            String host = data.getHost();
            // Built before dispatch so the redirect Intent is parsed from this link once and
            // captured by the wrapping callback below.
            RouteRequest request = new RouteRequest(data, origin);
            ValueCallback2<Intent> consumer = (intent) -> {
                // An action answers null when it started something itself or found bad parameters;
                // then no extra is added and null is passed on.
                if (intent != null) {
                    Intent redirectIntent = request.redirectIntent;
                    if (redirectIntent != null) {
                        intent.putExtra("pendingIntent", redirectIntent);
                    }
                }

                callback.accept(intent);
            };
            // A host with no registered action makes getHost return null, so handle throws and the
            // catch below answers null. Actions may answer later, from their own callbacks.
            ActionRegistry.getInstance().getHost(host).handle(context, data, consumer);
        } catch (Exception e) {
            callback.accept(null);
        }
    }

    /** Whether the uri is one of the app's own links (scheme kayak). */
    public static boolean isDeepLink(Uri uri) {
        return uri != null && "kayak".equals(uri.getScheme());
    }

    /** Routes an app link from the current screen and opens the screen it names. */
    public static void handleDeepLink(Uri uri) {
        // Uses the application object when no activity is in front.
        final Context context = KwaiApp.getCurrentActivity() != null ? KwaiApp.getCurrentActivity() : KwaiApp.theApp;
        route(context, new Intent(Intent.ACTION_VIEW, uri), intent -> {
            if (intent != null) {
                // Only a non-null answer is started, with consume_jump_uri set to true; a null
                // answer starts nothing.
                intent.putExtra("consume_jump_uri", true);
                ShortcutHelper.startActivity(context, intent, null);
            }
        });
    }

    @Nullable
    public static Intent buildRedirectIntent(Uri uri) {
        // An absent or empty redirect parameter gives null, so the router adds no pendingIntent
        // extra.
        String redirect = uri.getQueryParameter("redirect");
        if (TextUtils.isEmpty(redirect)) {
            return null;
        }

        // getQueryParameter has already decoded the value once; this decodes it a second time with
        // the one-argument form, which uses the platform default charset.
        String url = URLDecoder.decode(redirect);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setData(Uri.parse(url));
        return intent;
    }

    /**
     * Collects what the link asks for: pageType from the query, falling back to the origin
     * Intent's pageType extra, plus the origin Intent's extras and the redirect Intent.
     */
    static class RouteRequest {
        public String page;
        public Bundle params;
        public Intent redirectIntent;

        public RouteRequest(Uri data, Intent originIntent) {
            page = data.getQueryParameter("pageType");
            if (TextUtils.isEmpty(page)) {
                page = IntentExtras.getString(originIntent, "pageType");
            }

            params = originIntent.getExtras();

            redirectIntent = buildRedirectIntent(data);
        }
    }
}

/*
 * Pushes an app's icon badge count to Sony home launchers by one of two routes. When the
 * launcher's resource content provider can be resolved, the count, package and activity are
 * inserted into its badge URI. Otherwise the same data goes out as a broadcast intent. Provider
 * inserts made on the main thread go through an AsyncQueryHandler that is created lazily and then
 * kept in insertHandler. Inserts made on any other thread call the ContentResolver directly.
 */
package app.push.badge;

import android.content.AsyncQueryHandler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;

import me.leolin.shortcutbadger.Badger;

public class SonyHomeBadger implements Badger {
    public static final String ACTION_UPDATE_BADGE = "com.sonyericsson.home.action.UPDATE_BADGE";

    public static final String EXTRA_PACKAGE_NAME = "com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME";
    public static final String EXTRA_ACTIVITY_NAME = "com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME";
    public static final String EXTRA_IM_FRIEND_LIST = "com.sonyericsson.home.intent.extra.badge.IM_FRIEND_LIST";
    public static final String EXTRA_SHOW_MESSAGE = "com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE";

    public static final String BADGE_COUNT_KEY = "badge_count";
    public static final String PACKAGE_NAME_KEY = "package_name";
    public static final String ACTIVITY_NAME_KEY = "activity_name";

    public static final String RESOURCE_PROVIDER_AUTHORITY = "com.sonymobile.home.resourceprovider";
    public static final String RESOURCE_PROVIDER_URI = "content://com.sonymobile.home.resourceprovider/badge";

    /**
     * Resolution with flags 0 succeeds only when a provider with this authority is installed. The
     * result picks the route in executeBadge.
     */
    public static boolean isSonyProviderAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.resolveContentProvider(RESOURCE_PROVIDER_AUTHORITY, 0) != null;
    }

    /**
     * The broadcast carries the count as a String, and a show flag that is true only for counts
     * above zero. For example, 0 is sent as "0" with the flag false, which hides the badge, while
     * 5 is sent as "5" with the flag true. Negative counts are sent as they are.
     */
    public static void sendBroadcastBadge(Context context, ComponentName componentName, int badgeCount) {
        Intent badgeIntent = new Intent(ACTION_UPDATE_BADGE);
        badgeIntent.putExtra(EXTRA_PACKAGE_NAME, componentName.getPackageName());
        badgeIntent.putExtra(EXTRA_ACTIVITY_NAME, componentName.getClassName());
        badgeIntent.putExtra(EXTRA_IM_FRIEND_LIST, String.valueOf(badgeCount));
        badgeIntent.putExtra(EXTRA_SHOW_MESSAGE, badgeCount > 0);
        context.sendBroadcast(badgeIntent);
    }

    /**
     * Parsed once per badger instance and reused for every provider insert.
     */
    public final Uri badgeUri = Uri.parse(RESOURCE_PROVIDER_URI);

    public AsyncQueryHandler insertHandler;

    @Override
    public void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException {
        // Newer Sony launchers expose a content provider; older ones only listen for the broadcast.
        if (isSonyProviderAvailable(context)) {
            insertBadge(context, componentName, badgeCount);
        } else {
            sendBroadcastBadge(context, componentName, badgeCount);
        }
    }

    private ContentValues buildBadgeValues(int badgeCount, ComponentName componentName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(BADGE_COUNT_KEY, badgeCount);
        contentValues.put(PACKAGE_NAME_KEY, componentName.getPackageName());
        contentValues.put(ACTIVITY_NAME_KEY, componentName.getClassName());
        return contentValues;
    }

    private void insertValuesAsync(ContentValues contentValues) {
        // The caller must already have set insertHandler, which insertBadge does on the main
        // thread before calling this. The token 0 and null cookie mean the handler gets no data to
        // tell separate inserts apart.
        insertHandler.startInsert(0, null, badgeUri, contentValues);
    }

    private void insertValues(Context context, ContentValues contentValues) {
        // The application context's resolver is used so that the insert does not hold onto a
        // shorter-lived context.
        ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
        contentResolver.insert(badgeUri, contentValues);
    }

    private void insertBadge(Context context, ComponentName componentName, int badgeCount) {
        // On the provider route a negative count is dropped and nothing is written.
        if (badgeCount < 0) return;

        ContentValues contentValues = buildBadgeValues(badgeCount, componentName);

        // Avoid blocking the main thread with a provider insert.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The handler is built on the first main-thread insert and reused after that. It takes
            // this badger and the application context's resolver.
            if (insertHandler == null) {
                insertHandler = new PushQueryHandler(this, context.getApplicationContext().getContentResolver());
            }
            insertValuesAsync(contentValues);
        } else {
            insertValues(context, contentValues);
        }
    }

    @Override
    public List<String> getSupportLaunchers() {
        // The two launcher package names this badger reports it can serve.
        return Arrays.asList("com.sonyericsson.home", "com.sonymobile.home");
    }
}

/*
 * Backs BaseSharedPreferences with a content provider, reading all entries through a cursor and
 * writing them by insert or update. configure must run before any other method, since it sets the
 * context, URI, table helper and process id that they use. It also registers an observer on the
 * main looper. Change URIs reach onUriChanged through dispatchUriChange, which skips changes
 * tagged with this process's id and passes the parsed record on to writeValue. Any provider
 * exception clears the cached client, so the next call acquires it again.
 */
package app.cache2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import app.thread.ThreadPool;

import java.util.Map;

public class ProviderCache extends BaseSharedPreferences {

    public static final String INK_PARAM = "ink";
    public PrefsProviderUtils table;
    public ContentProviderClient mProvider;
    public Context mContext;
    public Uri mUri;
    public String sessionId;

    public ProviderCache(Context primary, String authority, String pathSegment) {
        super(primary, authority, pathSegment);
    }

    @Override
    public void configure(Object... config) {
        sessionId = Integer.toString(Process.myPid());
        mContext = (Context) config[0];
        mUri = Uri.parse(new StringBuilder()
                .append("content://").append(config[1]).append("/")
                .append(config[2]).append("?")
                .append(INK_PARAM).append("=").append(sessionId)
                .toString());
        table = new PrefsProviderUtils();

        if (mContext != null && mContext.getContentResolver() != null) {
            ChangeObserver obs = new ChangeObserver(this, new Handler(Looper.getMainLooper()));
            // With descendants set to true, changes to longer per-key URIs under mUri also notify.
            mContext.getContentResolver().registerContentObserver(mUri, true, obs);
        }
    }

    @Override
    public void readInto(Map<String, Object> map) {
        ContentProviderClient client = providerClient();
        // With no provider, the map is left unchanged.
        if (client == null) return;
        Cursor c = null;
        try {
            c = client.query(mUri, null, null, null, null);
            table.readCursor(c, map);
        } catch (Exception ignored) {
            this.mProvider = null;
        } finally {
            if (c != null) c.close();
        }
    }

    @Override
    public boolean persistDiff(Map<String, Object> inMem, Map<String, Object> update) {
        ContentProviderClient client = providerClient();
        int count;
        try {
            // When inMem has more entries than update, update is inserted and success means a
            // non-null result URI. Otherwise inMem is sent as an update and success means at least
            // one row changed.
            if (inMem.size() > update.size()) {
                return client.insert(mUri, table.toContentValues(update)) != null;
            }
            count = client.update(mUri, table.toContentValues(inMem), null, null);
        } catch (Exception e) {
            this.mProvider = null;
            return false;
        }
        return (count > 0);
    }

    private ContentProviderClient providerClient() {
        // The client is acquired lazily and cached; it is null again after any failure so a fresh
        // one is fetched.
        if (mProvider == null) {
            mProvider = mContext.getContentResolver().acquireContentProviderClient(mUri);
        }
        return mProvider;
    }

    public static void dispatchUriChange(ProviderCache cache, Uri uri) {
        cache.onUriChanged(uri);
    }

    private void onUriChanged(Uri uri) {
        // A URI that does not have exactly four path segments is treated as a change to the whole
        // set.
        if (uri == null || uri.getPathSegments().size() != 4) {
            onDataSetChanged();
            return;
        }

        // Changes made by this process carry its own id and are skipped
        String source = uri.getQueryParameter(INK_PARAM);
        // A missing parameter never equals sessionId, so such changes are processed.
        if (sessionId.equals(source)) return;

        final PrefsProviderUtils.Record r = table.parseUri(uri);
        if (r == null) {
            // error-parse
            return;
        }

        // The URI carried no value for a non-delete change, so the value is queried on a pool
        // thread, away from the main looper. A value still null there is written as a delete.
        if (!r.isDelete() && r.value == null) {
            ThreadPool.execute(() -> {
                Cursor c = null;
                try {
                    c = providerClient().query(uri, null, null, null, null);
                    r.value = table.findValue(c, r.key);
                    writeValue(r.key, r.value, (r.value == null));
                } catch (Exception ignored) {
                    mProvider = null;
                } finally {
                    if (c != null) c.close();
                }
            });
        } else {
            writeValue(r.key, r.value, r.isDelete());
        }
    }
}

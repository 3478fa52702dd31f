/*
 * Exposes the push preference store through a ContentProvider, so callers reach it by URI through
 * the ContentResolver rather than opening the preferences themselves. The static helpers build the
 * URI from the app's package name, then route writes to insert and reads to query. On the provider
 * side, insert and update write every ContentValues entry in a single commit, query returns a
 * one-column cursor named after the key, and delete removes one key. Resolver failures are
 * reported to the push logger under UNKNOWN and become null or the caller's default value.
 */
package com.velbeno.drabelia.push;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import push.core.PushManager;
import push.core.PushPreferenceHelper;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

/**
 * 通过 ContentProvider 读写推送数据，数据以 key-value 的字符串形式保存在 push pref 中。
 */
public class PushProvider extends ContentProvider {
    public static final String CONTENT_URI_FORMAT = "content://PUSH_PROVIDER.%s";
    public static final String QUERY_KEY = "key";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    @Nullable
    public Cursor query(
            @NonNull Uri uri,
            @Nullable String[] projection,
            @Nullable String selection,
            @Nullable String[] selectionArgs,
            @Nullable String sortOrder) {
        // A missing or empty key skips the lookup and yields a cursor with no row; a stored empty
        // string also yields no row, because buildCursor drops empty values.
        String key = uri.getQueryParameter(QUERY_KEY);
        String value = null;
        if (!TextUtils.isEmpty(key)) {
            value = getValue(key, null);
        }
        return buildCursor(key, value);
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return "";
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // A null or empty ContentValues writes nothing, and the request URI is returned unchanged
        // either way, not a per-row URI.
        if (values != null && values.size() > 0) {
            applyValues(values);
        }
        return uri;
    }

    @Override
    public int delete(
            @NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        String key = null;
        // The key is read from the URI only when selection is non-null, so a null selection
        // deletes nothing and returns 0 even if the URI carries a key.
        if (selection != null) {
            key = uri.getQueryParameter(QUERY_KEY);
        }

        if (!TextUtils.isEmpty(key)) {
            remove(key);
            return 1;
        }
        return 0;
    }

    @Override
    public int update(
            @NonNull Uri uri,
            @Nullable ContentValues values,
            @Nullable String selection,
            @Nullable String[] selectionArgs) {
        if (values != null && values.size() > 0) {
            applyValues(values);
            // The count includes any entries that applyValues skipped for having an empty key.
            return values.size();
        } else {
            return 0;
        }
    }

    public static Uri putValue(Context context, String key, String value) {
        ContentValues values = new ContentValues(1);
        values.put(key, value);
        return insertPushValues(context, values);
    }

    public static Uri insertPushValues(Context context, ContentValues values) {
        try {
            return context.getContentResolver().insert(getProviderUri(context), values);
        } catch (Exception e) {
            PushManager.getInstance().getLogger().onChannelFailed(PushChannel.UNKNOWN, e);
            return null;
        }
    }

    public Cursor buildCursor(String key, String value) {
        // The column name is the key itself, and the cursor holds at most one row.
        MatrixCursor cursor = new MatrixCursor(new String[] {key}, 1);
        if (!TextUtils.isEmpty(value)) {
            cursor.addRow(new Object[] {value});
        }
        return cursor;
    }

    public String getValue(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public SharedPreferences getPreferences() {
        PushPreferenceHelper helper = PushPreferenceHelper.get(getContext());
        return helper.getPreferences();
    }

    public static Uri getProviderUri(Context context) {
        return Uri.parse(String.format(Locale.US, CONTENT_URI_FORMAT, context.getPackageName()));
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove(key);
        // commit writes synchronously, so the removal is stored before delete reports 1.
        editor.commit();
    }

    public void applyValues(ContentValues values) {
        Set<String> keySet = values.keySet();
        Iterator<String> its = keySet.iterator();
        SharedPreferences.Editor editor = getPreferences().edit();
        while (its.hasNext()) {
            String key = its.next();
            String value = values.getAsString(key);
            // Entries with an empty key are ignored; a null value removes the key rather than
            // storing null, so putValue(context, key, null) deletes it.
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            if (value != null) {
                editor.putString(key, value);
            } else {
                editor.remove(key);
            }
        }
        // Every put and remove from this batch goes through one editor and one commit.
        editor.commit();
    }

    public static String queryValue(
            Context context, String key, String defaultValue) {
        Cursor cursor = null;
        try {
            cursor = queryCursor(context, key);
            if (cursor != null) {
                // Only the first row is read; an empty cursor, an empty value or any exception all
                // return defaultValue.
                if (cursor.moveToNext()) {
                    String cursorValue = cursor.getString(0);
                    return TextUtils.isEmpty(cursorValue) ? defaultValue : cursorValue;
                }
            }
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        } finally {
            // The cursor is closed on every path, including the early return with a value.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static Cursor queryCursor(Context context, String key) {
        Uri uri = getProviderUri(context).buildUpon().appendQueryParameter(QUERY_KEY, key).build();
        try {
            return context.getContentResolver().query(uri, null, null, null, null);
        } catch (Exception e) {
            PushManager.getInstance().getLogger().onChannelFailed(PushChannel.UNKNOWN, e);
            return null;
        }
    }
}

package com.kuaishou.athena.storage.preference;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache2.PrefsProviderUtils;

/**
 * Serves the app's preference files to all its processes (read through app.cache2.ProviderCache):
 * content://AUTHORITY/NAME is the file NAME. insert writes the given entries, update replaces the
 * whole file, delete clears it. Each change is announced on a child uri (NAME/key/type[/value])
 * that keeps the writer's query parameters, so a writer can tell its own changes.
 */
public class KwaiPreferenceProvider extends ContentProvider {

    public static final String CONTENT_URI = "com.kuaishou.athena.preference";

    private final PrefsProviderUtils table = new PrefsProviderUtils();

    @Override
    public boolean onCreate() {
        return true;
    }

    private SharedPreferences prefs(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty()) {
            throw new IllegalArgumentException("no preference name in " + uri);
        }
        return getContext().getSharedPreferences(segments.get(0), Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
            @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return table.toCursor(prefs(uri).getAll());
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        write(uri, values, false);
        return uri;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
            @Nullable String[] selectionArgs) {
        return write(uri, values, true);
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        SharedPreferences prefs = prefs(uri);
        int count = prefs.getAll().size();
        prefs.edit().clear().commit();
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private int write(Uri uri, ContentValues values, boolean replaceAll) {
        SharedPreferences prefs = prefs(uri);
        List<PrefsProviderUtils.Record> records = table.fromContentValues(values);
        SharedPreferences.Editor editor = prefs.edit();
        if (replaceAll) {
            editor.clear();
        }
        for (PrefsProviderUtils.Record r : records) {
            if (r.isDelete()) {
                editor.remove(r.key);
            } else if (r.value instanceof Integer) {
                editor.putInt(r.key, (Integer) r.value);
            } else if (r.value instanceof Long) {
                editor.putLong(r.key, (Long) r.value);
            } else if (r.value instanceof Float) {
                editor.putFloat(r.key, (Float) r.value);
            } else if (r.value instanceof Boolean) {
                editor.putBoolean(r.key, (Boolean) r.value);
            } else {
                editor.putString(r.key, (String) r.value);
            }
        }
        editor.commit();
        if (replaceAll) {
            getContext().getContentResolver().notifyChange(uri, null);
        } else {
            for (PrefsProviderUtils.Record r : records) {
                getContext().getContentResolver().notifyChange(
                        table.buildUri(uri, r.key, r.isDelete() ? null : r.value), null);
            }
        }
        return records.size();
    }
}

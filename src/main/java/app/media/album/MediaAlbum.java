/*
 * Scans the device media store for images and videos and keeps per-album counts that survive
 * restarts. Each album entry stores a sample file path as its surface and its item count as its
 * sort index, while mAllAlbum holds the totals across all entries. A scan clears or adjusts these
 * counts and walks the query cursors row by row, polling a Cancellable. It reports each accepted
 * item to an optional listener, then saves the counts to a preference store keyed by surface path.
 * loadAlbums reads those back into entries keyed by each file's parent directory. Subclasses
 * differ in which media they accept, how they group them, and which preference store they use.
 */
package app.media.album;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.tencent.mmkv.MMKV;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.loader.content.Loader;

import app.StringUtils3;
import app.chat.message.model.MediaItem;
import app.chat.message.model.SortableMediaEntry;
import app.media.pattern.MediaPatterns;
import kit.prefs.PrefsHelper;
import app.util2.MediaUtils;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class MediaAlbum<TOutput> {
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes, that is 20 MiB.
     */
    public static final int MAX_CACHE_BYTES = 20 * 1024 * 1024;
    public static final int TIMEOUT_MS = 3000;

    /**
     * Subclass constructors pass one of these as mKey, so the photo, video and mixed albums each
     * keep their counts in a separate preference store.
     */
    public static final String PHOTO_ALBUM_KEY = "photo_album";
    public static final String VIDEO_ALBUM_KEY = "video_album";
    public static final String PHOTO_VIDEO_ALBUM_KEY = "photo_video_album";
    public static final String AUDIO_ALBUM_KEY = "audio_album";
    public static final String AUDIO_DIR = "/system/media/audio";

    //album entry covering all media.
    public final SortableMediaEntry mAllAlbum = new SortableMediaEntry("", "");

    //key is album directory path.
    //value is album entry.
    public Hashtable<String, SortableMediaEntry> mAlbums = new Hashtable<>();

    //preferences name for saving album sort indexes.
    public String mKey = "";

    public Context mContext;
    /**
     * Assigned last in the constructor and used only by clear2. loadAlbums and saveAlbums open the
     * store through PrefsHelper with the same arguments each time, so they work even while this
     * field is still null during construction.
     */
    public SharedPreferences mPreferences;

    /**
     * EXIF date-time format with month and 24-hour hour; the shared static format is not
     * thread-safe, so parsing synchronizes on it.
     */
    public static SimpleDateFormat DATE_FORMAT = StringUtils3.newDateFormat("yyyy:MM:dd HH:mm:ss");

    /**
     * Polled before each cursor row by the scans that take it; once it returns true the scan stops
     * reading rows. CancelAdapter, TaskCancelAdapter and the lambdas in PhotoAlbum implement it.
     */
    interface Cancellable {
        boolean isCancelled();
    }

    /**
     * Drops every album count in memory and empties the preference store with a synchronous
     * commit, so a following loadAlbums finds nothing to restore. It needs construction to have
     * finished, since mPreferences is set last.
     */
    public synchronized void clear2() {
        resetAllAlbum();
        mAlbums.clear();
        mPreferences.edit().clear().commit();
    }

    /**
     * onItem runs on the calling thread for each accepted item as soon as it passes the filters.
     * onFinish runs once after all cursors are read, even when the scan stopped early on
     * cancellation, but not when an exception escaped to a scan's outer catch.
     */
    public interface OnScanListener<T> {
        void onItem(T item);
        void onFinish();
    }

    public interface OnChangeListener {
        void onChanged();
    }

    /**
     * Order matters here. mContext must be set before initAllAlbum, which reads string resources
     * through it, and mKey before loadAlbums, which opens the store by that name. initAllAlbum
     * runs before subclass field initializers, so overrides may rely only on base fields.
     */
    public MediaAlbum(@NonNull final Context context, @NonNull String key) {
        mContext = context;
        mKey = key;
        initAllAlbum(mAllAlbum);
        loadAlbums();
        mPreferences = PrefsHelper.getSharedPreferences(context, mKey, 0);
    }

    public SortableMediaEntry getAllAlbum() {
        return mAllAlbum != null ? mAllAlbum : new SortableMediaEntry("", "");
    }

    /**
     * VideoAlbum treats key as a directory to rescan and PhotoVideoAlbum as a filter, while
     * PhotoAlbum's scan does not read it. A null key means a full scan. Returns the accepted
     * items.
     */
    public abstract Collection<TOutput> loadMedia(String key, Loader<?> cancellable, OnScanListener<TOutput> listener);

    /**
     * Sets the all-media entry's display name from a subclass string resource. It is called on
     * construction and again on every getAlbums call.
     */
    public abstract void initAllAlbum(@NonNull SortableMediaEntry entry);

    /**
     * Rebuilds album entries from the preference store without scanning media. Each stored key is
     * a file path and its int value is that album's count. The entry is keyed by the file's parent
     * directory; mAllAlbum takes the first such path as surface and the sum of all counts. mAlbums
     * is not cleared first, so an entry for the same directory is replaced and others stay.
     * Example: keys /a/x.jpg=3 and /b/y.jpg=2 give albums /a (3) and /b (2), and an all-media
     * count of 5 with surface /a/x.jpg.
     */
    public void loadAlbums() {
        resetAllAlbum();
        SharedPreferences preferences = PrefsHelper.getSharedPreferences(mContext, mKey, 0);
        String[] keys;
        // An MMKV store lists its keys through allKeys(); any other SharedPreferences goes through
        // getAll().
        if (preferences instanceof MMKV) {
            keys = ((MMKV) preferences).allKeys();
        } else {
            Map<String, ?> all = preferences.getAll();
            keys = all != null ? all.keySet().toArray(new String[0]) : null;
        }
        // No keys means nothing was saved, so mAllAlbum stays reset with no surface and count 0.
        if (keys == null) {
            return;
        }
        try {
            // Sorting makes the alphabetically first path the all-media surface. If sorting fails,
            // the keys are still read in their original order.
            Arrays.sort(keys);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }

        for (String key : keys) {
            if (!TextUtils.isEmpty(key)) {
                final File file = new File(key);
                File firstDir = file.getParentFile();
                // Keys whose directory no longer exists are skipped, so deleted albums drop out
                // and add nothing to the total.
                if (firstDir != null && firstDir.exists()) {
                    SortableMediaEntry entry = new SortableMediaEntry(firstDir.getName(), firstDir.getAbsolutePath());
                    entry.setSurface(file.getAbsolutePath());
                    entry.setSortIndex(preferences.getInt(key, 0));
                    mAlbums.put(firstDir.getAbsolutePath(), entry);

                    //update sort index.
                    if (TextUtils.isEmpty(mAllAlbum.getSurface())) {
                        mAllAlbum.setSurface(file.getAbsolutePath());
                    }
                    mAllAlbum.setSortIndex(mAllAlbum.getSortIndex() + entry.getSortIndex());
                }
            }
        }
    }

    /**
     * Clears only the all-media surface and count; per-directory entries in mAlbums are left as
     * they are.
     */
    public void resetAllAlbum() {
        mAllAlbum.setSurface(null);
        mAllAlbum.setSortIndex(0);
    }

    /**
     * Writes each album's count under its surface path, the format loadAlbums reads back; entries
     * without a surface are not stored. mAllAlbum itself is not saved, because loading rebuilds it
     * as the sum. apply() writes asynchronously.
     */
    public void saveAlbums() {
        final SharedPreferences.Editor editor = PrefsHelper.getSharedPreferences(mContext, mKey, 0).edit();
        // Clearing first drops the counts of albums no longer in mAlbums, such as a directory
        // removed after a rescan found nothing.
        editor.clear();

        for (SortableMediaEntry entry : mAlbums.values()) {
            String surface = entry.getSurface();
            if (!TextUtils.isEmpty(surface)) {
                editor.putInt(surface, entry.getSortIndex());
            }
        }
        editor.apply();
    }

    /**
     * Returns the known albums, filling mAlbums on first use. It tries the preference store first,
     * and otherwise runs a full scan whose item list is discarded. The result is a new ArrayList,
     * so callers can change it without touching mAlbums. Its order follows Hashtable iteration and
     * is not sorted.
     */
    public synchronized List<SortableMediaEntry> getAlbums(Loader<?> cancellable) {
        initAllAlbum(mAllAlbum);
        if (mAlbums.isEmpty()) {
            loadAlbums();
        }
        if (mAlbums.isEmpty()) {
            loadMedia(null, cancellable, null);
        }
        return new ArrayList<>(mAlbums.values());
    }


    /**
     * Counts one file into the album for its parent directory and into mAllAlbum. On first sight
     * of a directory it creates the entry with this file as surface. Files whose parent directory
     * does not exist are not counted.
     */
    public void addFileToAlbum(@NonNull File file) {
        final File firstDir = file.getParentFile();
        if (firstDir != null && firstDir.exists()) {
            String path = firstDir.getAbsolutePath();
            SortableMediaEntry album = mAlbums.get(path);
            if (album == null) {
                album = new SortableMediaEntry(firstDir.getName(), path);
                album.setSurface(file.getAbsolutePath());
                mAlbums.put(path, album);
            }
            if (TextUtils.isEmpty(mAllAlbum.getSurface())) {
                mAllAlbum.setSurface(file.getAbsolutePath());
            }
            // Example: three files in /a add 3 to album /a and 3 to the all-media total, and the
            // album's surface stays the first file.
            album.setSortIndex(album.getSortIndex() + 1);
            mAllAlbum.setSortIndex(mAllAlbum.getSortIndex() + 1);
        }
    }

    /**
     * Scan entry point that takes an AsyncTask for cancellation. This base version returns null
     * without scanning; PhotoVideoAlbum and PhotoAlbum override it.
     */
    public Collection<TOutput> queryAlbums(String filter, AsyncTask<Bundle, Integer, Collection<TOutput>> task, OnScanListener<TOutput> listener, boolean isAll) {
        return null;
    }

    /**
     * Returns the EXIF DateTime of the image at path as epoch milliseconds. It returns
     * defaultValue when the file cannot be read as EXIF, the tag is missing or empty, or the text
     * does not match DATE_FORMAT.
     */
    public static long readExifTime(long defaultValue, String path) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {
            String time = exif.getAttribute(ExifInterface.TAG_DATETIME);
            if (!TextUtils.isEmpty(time)) {
                try {
                    synchronized (DATE_FORMAT) {
                        return DATE_FORMAT.parse(time).getTime();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return defaultValue;
    }

    /**
     * Mixed photo-and-video album. Its scan counts every accepted image and video into mAllAlbum,
     * and every video also into a single entry keyed VIDEO. After a scan mAlbums therefore holds
     * at most that entry, and images get no per-directory albums. A change listener hears about
     * each scan that ends without cancellation.
     */
    public static class PhotoVideoAlbum extends MediaAlbum<MediaItem> {

        /**
         * Used both as the mAlbums key of the video entry and as the filter value that selects
         * videos.
         */
        public static final String VIDEO = "video";
        public OnChangeListener mChangeListener;

        public PhotoVideoAlbum(@NonNull Context context) {
            super(context, PHOTO_VIDEO_ALBUM_KEY);
        }

        @Override
        public Collection<MediaItem> loadMedia(String key, Loader<?> cancellable, OnScanListener<MediaItem> listener) {
            // Full scan using the image pattern for all formats (isAll true); it stops once the
            // loader is abandoned.
            return queryMedia(key, new CancelAdapter(this, cancellable), listener, true);
        }

        @Override
        public void initAllAlbum(@NonNull SortableMediaEntry entry) {
            mAllAlbum.setName(mContext.getResources().getString(R.string.S_g));
        }

        @Override
        public synchronized Collection<MediaItem> queryAlbums(String filter, AsyncTask<Bundle, Integer, Collection<MediaItem>> task, OnScanListener<MediaItem> listener, boolean isAll) {
            // Same scan, but an AsyncTask provides cancellation and the caller chooses isAll.
            return queryMedia(filter, new TaskCancelAdapter(this, task), listener, isAll);
        }

        /**
         * Counts one accepted file. firstDirFile is the media file itself, and it is counted only
         * when its parent directory exists. A video also increments the VIDEO entry, which is
         * created with string resource rTg as its name and this first video as its surface.
         */
        private void indexFile(@NonNull File firstDirFile, boolean isVideo) {
            final File firstDir = firstDirFile.getParentFile();
            if (firstDir != null && firstDir.exists()) {
                SortableMediaEntry videoAlbum = null;
                if (isVideo) {
                    videoAlbum = mAlbums.get(VIDEO);
                    if (videoAlbum == null) {
                        videoAlbum = new SortableMediaEntry(mContext.getResources().getString(R.string.rTg), VIDEO);
                        videoAlbum.setSurface(firstDirFile.getAbsolutePath());
                        mAlbums.put(VIDEO, videoAlbum);
                    }
                    videoAlbum.setSortIndex(videoAlbum.getSortIndex() + 1);
                }

                if (TextUtils.isEmpty(mAllAlbum.getSurface())) {
                    mAllAlbum.setSurface(firstDirFile.getAbsolutePath());
                }
                mAllAlbum.setSortIndex(mAllAlbum.getSortIndex() + 1);
            }


        }
        public void setChangeListener(OnChangeListener listener) {
            mChangeListener = listener;
        }
        /**
         * Full media-store scan. State is reset first, then up to four cursors are read in turn.
         * Each row passes path, size, format and duration checks before it is counted and, if the
         * filter allows, returned. A cancelled scan returns an empty list without saving;
         * otherwise counts are saved, the change listener is notified and items are sorted by
         * size. An exception outside the per-row catch ends the scan and returns whatever was
         * gathered, unsorted.
         */
        public synchronized Collection<MediaItem> queryMedia(String filter, Cancellable cancellable, OnScanListener<MediaItem> listener, boolean isAll) {

            final List<MediaItem> items = new LinkedList<>();
            // Slots hold internal images, internal videos, external images and external videos.
            // The external slots stay null when storage is not mounted, and null slots are
            // skipped.
            final Cursor[] cursors = {null, null, null, null};

            try {
                final String status = Environment.getExternalStorageState();
                // Read-only external storage also qualifies, since the scan only reads.
                final boolean isMediaMounted = Environment.MEDIA_MOUNTED.equals(status) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(status);

                final ContentResolver resolver = mContext.getContentResolver();
                final String[] projectionImage = new String[]{BaseColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED, MediaStore.Images.Media.DATE_TAKEN};
                final String[] projectionVideo = new String[]{BaseColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DATE_ADDED, MediaStore.Video.Media.DURATION};

                // Counts are rebuilt from scratch on every call, whatever the filter, so a
                // filtered call still recounts the whole store.
                resetAllAlbum();
                mAlbums.clear();
                // Within each cursor, images come newest-taken first and videos newest-added
                // first. The final sort by size replaces this order, except between items of equal
                // size, because Collections.sort is stable.
                cursors[0] = resolver.query(MediaStore.Images.Media.INTERNAL_CONTENT_URI, projectionImage, null, null, MediaStore.Images.Media.DATE_TAKEN + " desc");
                cursors[1] = resolver.query(MediaStore.Video.Media.INTERNAL_CONTENT_URI, projectionVideo, null, null, MediaStore.Video.Media.DATE_ADDED + " desc");

                if (isMediaMounted) {
                    cursors[2] = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projectionImage, null, null, MediaStore.Images.Media.DATE_TAKEN + " desc");
                    cursors[3] = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projectionVideo, null, null, MediaStore.Video.Media.DATE_ADDED + " desc");
                }

                // Files under the app's photo directory are excluded from this scan.
                String screenShotPath = KwaiApp.PHOTO_DIR.getAbsolutePath();

                // isAll picks the general image pattern; otherwise only paths matching the web
                // image pattern are accepted as images. Videos are matched separately and do not
                // depend on this choice.
                final Pattern pattern = isAll ? MediaPatterns.getImagePattern() : MediaPatterns.getWebImagePattern();
                for (Cursor cursor : cursors) {
                    if (cursor != null) {
                        // Cancellation is checked before each row, so the scan stops within one
                        // row of being cancelled. Any later cursors are then only closed.
                        while (cancellable == null || !cancellable.isCancelled()) {
                            if (!cursor.moveToNext()) {
                                break;
                            }
                            try {
                                final long id = cursor.getLong(0);
                                final String PATH_DATA = cursor.getString(1);

                                // Rows without a path, or inside the photo directory, are dropped
                                // before any file access.
                                if (TextUtils.isEmpty(PATH_DATA)
                                        || PATH_DATA.startsWith(screenShotPath)) {
                                    continue;
                                }
                                final File file = new File(PATH_DATA);
                                if (!file.exists() || file.length() <= 0) {
                                    continue;
                                }
                                // GIFs are dropped before type detection, whether or not they
                                // would match the image pattern.
                                if (MediaUtils.getGifPattern().matcher(PATH_DATA).matches()) {
                                    continue;
                                }
                                MediaItem item = null;
                                boolean isVideo = MediaPatterns.getVideoPattern().matcher(PATH_DATA).matches();
                                if (isVideo) {
                                    // For video rows, column 3 is DURATION and column 2 is
                                    // DATE_ADDED, which the media store gives in seconds. The date
                                    // is scaled to milliseconds, so 12 s becomes 12,000 ms, and
                                    // the last argument is 1. Videos without a positive duration
                                    // are dropped.
                                    item = new MediaItem(id, PATH_DATA, cursor.getLong(3), cursor.getLong(2) * DateUtils.SECOND_IN_MILLIS, 1);
                                    if (item.duration <= 0) {
                                        continue;
                                    }
                                } else {
                                    if (pattern.matcher(PATH_DATA).matches()) {
                                        // For image rows, column 3 is DATE_TAKEN, already in
                                        // milliseconds, so it is passed unscaled. Duration is 0
                                        // and the last argument is 0. Images that do not match the
                                        // chosen pattern are dropped.
                                        item = new MediaItem(id, PATH_DATA, 0, cursor.getLong(3), 0);
                                    } else {
                                        continue;
                                    }
                                }
                                // Counting happens before the filter check, so album counts cover
                                // every accepted file while the returned list may be narrowed.
                                indexFile(file, isVideo);

                                // with a filter, only the video album is listed.
                                if (!TextUtils.isEmpty(filter) && (!VIDEO.equals(filter) || !isVideo)) {
                                    // Example: filter VIDEO keeps only videos, and a null or empty
                                    // filter keeps everything. Any other value, such as a
                                    // directory path, returns no items, though counts are still
                                    // built.
                                    continue;
                                }

                                items.add(item);

                                if (listener != null) {
                                    listener.onItem(item);
                                }
                            } catch (Throwable ignore) {
                                ignore.printStackTrace();
                            }
                        }
                        //clean cursor.
                        cursor.close();
                    }
                }

                if (null != listener) {
                    listener.onFinish();
                }

                // A cancelled scan returns an empty list and skips saving and the change
                // notification. The partial in-memory counts from this scan remain.
                if(cancellable != null && cancellable.isCancelled()) {
                    return new ArrayList<>();
                }

                if (!TextUtils.isEmpty(filter)
                        && mAlbums.containsKey(filter)
                        && mAlbums.get(filter).getSortIndex() == 0) {
                    mAlbums.remove(filter);
                }
                // Persists the fresh counts, replacing whatever the store held before.
                saveAlbums();

                // The listener runs after the save, on the calling thread, while this object's
                // lock is held.
                if (mChangeListener != null) {
                    mChangeListener.onChanged();
                }

                // Orders the returned items by sizeBytes, largest first.
                Collections.sort(items, new VideoDateComparator(this));

            } catch (Throwable ignore) {

            } finally {
                // Releases the cursors even when an exception skipped the close at the end of
                // their loop.
                for (Cursor cursor : cursors) {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return items;
        }

    }

    /**
     * Video-only album grouped by directory: each accepted video counts into the entry for its
     * parent directory and into mAllAlbum. Its scan can either rebuild everything or rescan a
     * single directory.
     */
    public static class VideoAlbum extends MediaAlbum<MediaItem> {

        public VideoAlbum(@NonNull Context context) {
            super(context, VIDEO_ALBUM_KEY);
        }

        @Override
        public void initAllAlbum(@NonNull SortableMediaEntry entry) {
            mAllAlbum.setName(mContext.getResources().getString(R.string.J_g));
        }

        /**
         * With key null or empty, this is a full rescan after clearing all counts. With key set,
         * it rescans only the directory whose absolute path equals key, replaces that album's old
         * count, and removes the album if it now has no videos. Cancellation only stops reading
         * rows: onFinish still runs, partial counts are saved, and the partial list is returned
         * sorted by size.
         */
        @Override
        public synchronized Collection<MediaItem> loadMedia(String key, Loader<?> cancellable, OnScanListener<MediaItem> listener) {
            final List<MediaItem> items = new LinkedList<>();
            // Internal videos go in slot 0; slot 1 holds external videos only when storage is
            // mounted or read-only.
            final Cursor[] cursors = {null, null};

            try {
                final String status = Environment.getExternalStorageState();
                final boolean isMediaMounted = Environment.MEDIA_MOUNTED.equals(status) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(status);
                final ContentResolver resolver = mContext.getContentResolver();
                final String[] projection = new String[]{BaseColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.DATE_ADDED};
                String select = null;
                if (!TextUtils.isEmpty(key)) {
                    // sqlEscapeString quotes the pattern so the key becomes a literal inside a
                    // LIKE '%...%' match. LIKE still treats % and _ in the key as wildcards and
                    // matches substrings, so rows are checked again below for an exact parent
                    // directory.
                    select = MediaStore.MediaColumns.DATA + " LIKE " + DatabaseUtils.sqlEscapeString("%" + key + "%");
                    if (mAlbums.containsKey(key)) {
                        final SortableMediaEntry album = mAlbums.get(key);
                        if (album != null) {
                            // Removes this album's old count from the total before recounting, so
                            // the rescan does not count its files twice. Example: a total of 10
                            // with /a at 4 becomes a total of 6 and /a at 0. Finding 3 videos then
                            // gives /a 3 and a total of 9.
                            mAllAlbum.setSortIndex(mAllAlbum.getSortIndex() - album.getSortIndex());
                            album.setSortIndex(0);
                        }
                    }
                } else {
                    // A full scan starts from zero with no albums.
                    resetAllAlbum();
                    mAlbums.clear();
                }
                cursors[0] = resolver.query(MediaStore.Video.Media.INTERNAL_CONTENT_URI, projection, select, null, MediaStore.Video.VideoColumns.DATE_ADDED + " desc");
                if (isMediaMounted) {
                    cursors[1] = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, select, null, MediaStore.Video.VideoColumns.DATE_ADDED + " desc");
                }

                String screenShotPath = KwaiApp.PHOTO_DIR.getAbsolutePath();

                // Walks the slots from last to first, so external videos are read before internal
                // ones.
                for (int i = cursors.length - 1; i >= 0; i--) {
                    Cursor cursor = cursors[i];
                    if (cursor != null) {
                        // Polls the loader directly rather than through Cancellable; a null loader
                        // never stops the scan.
                        while (cancellable == null || !cancellable.isAbandoned()) {
                            if (!cursor.moveToNext()) {
                                break;
                            }
                            try {
                                // Column 2 is DURATION and column 3 is DATE_ADDED in seconds,
                                // scaled by 1000 to milliseconds. The last argument is 1, as for
                                // videos in the mixed scan.
                                MediaItem item = new MediaItem(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3) * 1000, 1);

                                // filter
                                if (TextUtils.isEmpty(item.path)
                                        || !MediaPatterns.getVideoPattern().matcher(item.path).matches()
                                        || item.path.startsWith(screenShotPath)
                                        || item.duration <= 0) {
                                    continue;
                                }

                                // For a directory rescan, the file must sit directly in key and be
                                // an existing non-empty file; a file in a subdirectory of key
                                // fails the getParent check. Full scans do not check the file
                                // here, but addFileToAlbum still skips counting when its directory
                                // is missing, and the item is returned anyway.
                                if (!TextUtils.isEmpty(key)) {
                                    if (!key.equals(new File(item.path).getParent())
                                            || !new File(item.path).exists()
                                            || new File(item.path).length() <= 0) {
                                        continue;
                                    }
                                }

                                addFileToAlbum(new File(item.path));
                                items.add(item);

                                if (listener != null) {
                                    listener.onItem(item);
                                }

                            } catch (Throwable ignore) {
                                ignore.printStackTrace();
                            }
                        }
                        //clean cursor.
                        cursor.close();
                    }
                }

                if (null != listener) {
                    listener.onFinish();
                }

                // Removes the rescanned directory's album when no video was found there, so it
                // disappears from getAlbums and from the saved store.
                if (!TextUtils.isEmpty(key)
                        && mAlbums.containsKey(key)
                        && mAlbums.get(key).getSortIndex() == 0) {
                    mAlbums.remove(key);
                }
                saveAlbums();

                // Sorts by sizeBytes, largest first.
                Collections.sort(items, new VideoAlbumComparator(this));
            } catch (Throwable ignore) {

            } finally {
                for (Cursor cursor : cursors) {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return items;
        }
    }

    /**
     * 查询媒体库中的所有图片
     */
    public static class PhotoAlbum extends MediaAlbum<MediaItem> {

        public PhotoAlbum(@NonNull Context context) {
            super(context, PHOTO_ALBUM_KEY);
        }

        @Override
        public void initAllAlbum(@NonNull SortableMediaEntry entry) {
            mAllAlbum.setName(mContext.getResources().getString(R.string.I_g));
        }

        @Override
        public Collection<MediaItem> queryAlbums(String filter, AsyncTask<Bundle, Integer, Collection<MediaItem>> task, OnScanListener<MediaItem> listener, boolean isAll) {
            // Adapts the AsyncTask to Cancellable: the scan stops once the task is cancelled, and
            // never when task is null.
            return loadMedia(filter, () -> task != null && task.isCancelled(), listener);
        }

        @Override
        public synchronized Collection<MediaItem> loadMedia(String filter, Loader<?> cancellable, OnScanListener<MediaItem> listener) {
            // Loader is a class, not a functional interface, so the lambda only fits the
            // Cancellable overload below and this call does not recurse. The scan stops once the
            // loader is abandoned.
            return loadMedia(filter, () -> cancellable != null && cancellable.isAbandoned(), listener);
        }

        /**
         * Full image scan grouped by parent directory. filter is not read, so every call recounts
         * and returns all accepted files matching the JPEG/PNG/BMP pattern. Cancellation only
         * stops reading rows: partial counts are still saved and returned sorted by size, and the
         * largest item becomes the all-media surface.
         */
        public synchronized Collection<MediaItem> loadMedia(String filter, Cancellable cancellable, OnScanListener<MediaItem> listener) {

            final LinkedList<MediaItem> items = new LinkedList<>();
            final Cursor[] cursors = {null, null};

            try {
                final String status = Environment.getExternalStorageState();
                final boolean externalStorageAvailable = Environment.MEDIA_MOUNTED.equals(status) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(status);

                String[] projection = new String[]{BaseColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED, MediaStore.Images.Media.DATE_TAKEN};
                // Both cursors are ordered by DATE_ADDED, newest first, until the final sort by
                // size.
                cursors[0] = mContext.getContentResolver().query(MediaStore.Images.Media.INTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");

                if (externalStorageAvailable) {
                    cursors[1] = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
                }

                // Counts are reset only after the queries, so an exception thrown by a query
                // leaves the previous counts in place.
                resetAllAlbum();
                mAlbums.clear();
                for (Cursor cursor : cursors) {
                    if (cursor != null) {
                        while (cancellable == null || !cancellable.isCancelled()) {
                            if (!cursor.moveToNext()) {
                                break;
                            }
                            // These checks run outside the per-row try, so an exception here ends
                            // the whole scan through the outer catch, which returns the items
                            // gathered so far unsorted.
                            final String PATH_DATA = cursor.getString(1);
                            if (TextUtils.isEmpty(PATH_DATA)) {
                                continue;
                            }

                            final File file = new File(PATH_DATA);
                            // Only existence is checked, not size, so zero-length image files are
                            // kept.
                            if (!file.exists() || !MediaUtils.getJpegPngBmpPattern().matcher(PATH_DATA).matches()) {
                                continue;
                            }

                            try {
                                addFileToAlbum(file);
                                // Column 3 is DATE_TAKEN in milliseconds. Duration is 0 and the
                                // last argument is 0, as for images in the mixed scan.
                                MediaItem item = new MediaItem(cursor.getLong(0), cursor.getString(1), 0, cursor.getLong(3), 0);
                                items.add(item);
                                if (listener != null) {
                                    listener.onItem(item);
                                }
                            } catch (Throwable ignore) {
                                ignore.printStackTrace();
                            }
                        }

                        cursor.close();
                    }
                }

                if (null != listener) {
                    listener.onFinish();
                }

                saveAlbums();
                // Same largest-first order by sizeBytes as the comparators, written inline.
                Collections.sort(items, (o1, o2) -> {
                    if (o2.sizeBytes > o1.sizeBytes) {
                        return 1;
                    } else if (o2.sizeBytes < o1.sizeBytes) {
                        return -1;
                    }
                    return 0;
                });

                // The largest item replaces the all-media surface that addFileToAlbum chose from
                // the first file seen. With no items, the surface stays null from the reset.
                if (items.size() > 0) {
                    mAllAlbum.setSurface(items.get(0).path);
                }

            } catch (Throwable ignore) {

            } finally {
                for (Cursor cursor : cursors) {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return items;
        }
    }
}

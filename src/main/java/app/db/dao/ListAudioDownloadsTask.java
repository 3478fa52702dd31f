package app.db.dao;

import android.database.Cursor;

import app.db.migration.convert.DateConverter;
import app.db.migration.entity.AudioDownloadEntity;

import e.z.c.b_2;
import e.z.c.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable<List<AudioDownloadEntity>>
 */
public class ListAudioDownloadsTask implements Callable<List<AudioDownloadEntity>> {
    public final AudioDownloadDao2 audioDownloadDao2;
    public final e.z.Q query;

    public ListAudioDownloadsTask(AudioDownloadDao2 audioDownloadDao2, e.z.Q query) {
        this.audioDownloadDao2 = audioDownloadDao2;
        this.query = query;
    }

    /**
     * Releases the query when the task is garbage collected. After that the same query object must
     * not be reused.
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public List<AudioDownloadEntity> call() throws Exception {
        // The column lookups below are by name and throw if a column is missing, so renaming a
        // column breaks this mapping.
        final Cursor cursor = c_2.a(audioDownloadDao2.database, query, false, null);
        try {
            final int columnIndexOrThrowItemId = b_2.c(cursor, "itemId");
            final int columnIndexOrThrowIcon = b_2.c(cursor, "icon");
            final int columnIndexOrThrowTitle = b_2.c(cursor, "title");
            final int columnIndexOrThrowPodcast = b_2.c(cursor, "podcast");
            final int columnIndexOrThrowFileSize = b_2.c(cursor, "filesize");
            final int columnIndexOrThrowPassbackParam = b_2.c(cursor, "passbackParam");
            final int columnIndexOrThrowDuration = b_2.c(cursor, "duration");
            final int columnIndexOrThrowCurDuration = b_2.c(cursor, "curDuration");
            final int columnIndexOrThrowPrivy = b_2.c(cursor, "privy");
            final int columnIndexOrThrowUrl = b_2.c(cursor, "url");
            final int columnIndexOrThrowCurrentUrl = b_2.c(cursor, "currentUrl");
            final int columnIndexOrThrowRank = b_2.c(cursor, "rank");
            final int columnIndexOrThrowIsComplete = b_2.c(cursor, "isComplete");
            final int columnIndexOrThrowTimeStamp = b_2.c(cursor, "timeStamp");
            final int columnIndexOrThrowBeginningTs = b_2.c(cursor, "beginningTs");
            // Sizing the list to the row count avoids regrowing it. An empty cursor yields an
            // empty list, never null.
            final List<AudioDownloadEntity> _result = new ArrayList<AudioDownloadEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                final AudioDownloadEntity _item;
                _item = new AudioDownloadEntity();
                _item.itemId = cursor.getString(columnIndexOrThrowItemId);
                _item.icon = cursor.getString(columnIndexOrThrowIcon);
                _item.title = cursor.getString(columnIndexOrThrowTitle);
                _item.podcast = cursor.getString(columnIndexOrThrowPodcast);
                _item.fileSize = cursor.getLong(columnIndexOrThrowFileSize);
                _item.passbackParam = cursor.getString(columnIndexOrThrowPassbackParam);
                _item.duration = cursor.getLong(columnIndexOrThrowDuration);
                _item.curDuration = cursor.getLong(columnIndexOrThrowCurDuration);
                // privy is stored as an integer. Any nonzero value reads as true, so 2 maps to
                // true as well as 1.
                final int _tmp;
                _tmp = cursor.getInt(columnIndexOrThrowPrivy);
                _item.privy = _tmp != 0;
                _item.url = cursor.getString(columnIndexOrThrowUrl);
                _item.currentUrl = cursor.getString(columnIndexOrThrowCurrentUrl);
                _item.rank = cursor.getInt(columnIndexOrThrowRank);
                _item.isComplete = cursor.getInt(columnIndexOrThrowIsComplete);
                // timeStamp is checked for NULL first because getLong would turn NULL into 0. A
                // NULL stays null before DateConverter sees it.
                final Long _tmp_1;
                if(cursor.isNull(columnIndexOrThrowTimeStamp)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getLong(columnIndexOrThrowTimeStamp);
                }
                _item.timeStamp = DateConverter.toDate(_tmp_1);
                _item.beginningTs = cursor.getLong(columnIndexOrThrowBeginningTs);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed even if a column lookup or a conversion throws.
            cursor.close();
        }
    }
}

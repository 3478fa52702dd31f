/*
 * Executes a prepared query and builds one AudioDownloadEntity per row, keeping the cursor's
 * order. An empty result yields an empty list rather than an error. The result has to include all
 * fifteen audiodownload columns by name. The cursor is closed on every path, and the query is
 * released when the task is finalized.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.migration.convert.DateConverter;
import app.db.migration.entity.AudioDownloadEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable<List<AudioDownloadEntity>>
 */
public class ListAudioDownloadsTask implements Callable<List<AudioDownloadEntity>> {
    public final AudioDownloadDaoImpl audioDownloadDao;
    public final RoomSQLiteQuery query;

    public ListAudioDownloadsTask(AudioDownloadDaoImpl audioDownloadDao, RoomSQLiteQuery query) {
        this.audioDownloadDao = audioDownloadDao;
        this.query = query;
    }

    /**
     * The query is released only when the task is garbage collected, not after call. This keeps
     * repeated calls working but holds the query until then.
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public List<AudioDownloadEntity> call() throws Exception {
        final Cursor cursor = DBUtil.query(audioDownloadDao.database, query, false, null);
        try {
            // Column positions are found by name once per call, so the SELECT may list columns in
            // any order. A missing column throws before any entity is built.
            final int columnIndexOrThrowItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
            final int columnIndexOrThrowIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            final int columnIndexOrThrowTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int columnIndexOrThrowPodcast = CursorUtil.getColumnIndexOrThrow(cursor, "podcast");
            final int columnIndexOrThrowFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "filesize");
            final int columnIndexOrThrowPassbackParam = CursorUtil.getColumnIndexOrThrow(cursor, "passbackParam");
            final int columnIndexOrThrowDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int columnIndexOrThrowCurDuration = CursorUtil.getColumnIndexOrThrow(cursor, "curDuration");
            final int columnIndexOrThrowPrivy = CursorUtil.getColumnIndexOrThrow(cursor, "privy");
            final int columnIndexOrThrowUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int columnIndexOrThrowCurrentUrl = CursorUtil.getColumnIndexOrThrow(cursor, "currentUrl");
            final int columnIndexOrThrowRank = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
            final int columnIndexOrThrowIsComplete = CursorUtil.getColumnIndexOrThrow(cursor, "isComplete");
            final int columnIndexOrThrowTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            final int columnIndexOrThrowBeginningTs = CursorUtil.getColumnIndexOrThrow(cursor, "beginningTs");
            // The initial capacity equals the number of rows, so the list does not reallocate
            // while it is filled.
            final List<AudioDownloadEntity> _result = new ArrayList<AudioDownloadEntity>(cursor.getCount());
            // The cursor starts before the first row; each moveToNext advances one row until none
            // remain, so zero rows produce an empty list.
            while (cursor.moveToNext()) {
                final AudioDownloadEntity _item;
                _item = new AudioDownloadEntity();
                _item.itemId = cursor.getString(columnIndexOrThrowItemId);
                _item.icon = cursor.getString(columnIndexOrThrowIcon);
                _item.title = cursor.getString(columnIndexOrThrowTitle);
                _item.podcast = cursor.getString(columnIndexOrThrowPodcast);
                // Long and int columns are read without an isNull check, unlike timeStamp below.
                _item.fileSize = cursor.getLong(columnIndexOrThrowFileSize);
                _item.passbackParam = cursor.getString(columnIndexOrThrowPassbackParam);
                _item.duration = cursor.getLong(columnIndexOrThrowDuration);
                _item.curDuration = cursor.getLong(columnIndexOrThrowCurDuration);
                final int _tmp;
                // privy is read as an int, and any nonzero value becomes true. For example, a
                // stored 0 gives false.
                _tmp = cursor.getInt(columnIndexOrThrowPrivy);
                _item.privy = _tmp != 0;
                _item.url = cursor.getString(columnIndexOrThrowUrl);
                _item.currentUrl = cursor.getString(columnIndexOrThrowCurrentUrl);
                _item.rank = cursor.getInt(columnIndexOrThrowRank);
                _item.isComplete = cursor.getInt(columnIndexOrThrowIsComplete);
                final Long _tmp_1;
                // Checking isNull first lets a NULL timeStamp reach DateConverter as null, rather
                // than as a number read from the NULL column.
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
            cursor.close();
        }
    }
}

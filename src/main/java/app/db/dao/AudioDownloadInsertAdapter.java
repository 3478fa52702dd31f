/*
 * Writes an AudioDownloadEntity into the audiodownload table with INSERT OR REPLACE, so a row that
 * conflicts on a key constraint is replaced by the new one. Room compiles createQuery once and
 * calls bind for each entity, copying the entity's fields into the fifteen positional parameters.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import app.db.migration.convert.DateConverter;
import app.db.migration.entity.AudioDownloadEntity;

public class AudioDownloadInsertAdapter extends EntityInsertionAdapter<AudioDownloadEntity> {
    final public AudioDownloadDaoImpl audioDownloadDao;

    public AudioDownloadInsertAdapter(AudioDownloadDaoImpl audioDownloadDao, RoomDatabase database) {
        super(database);
        this.audioDownloadDao = audioDownloadDao;
    }

    @Override
    public String createQuery() {
        // The placeholders are positional: bind must fill index 1 with itemId through index 15
        // with beginningTs, in exactly this column order. Adding or reordering a column means
        // changing the query and bind together.
        return "INSERT OR REPLACE INTO `audiodownload` (`itemId`,`icon`,`title`,`podcast`,`filesize`,`passbackParam`,`duration`,`curDuration`,`privy`,`url`,`currentUrl`,`rank`,`isComplete`,`timeStamp`,`beginningTs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final AudioDownloadEntity value) {
        // Each nullable string field binds SQL NULL explicitly when it is null, and is bound as
        // text otherwise.
        if (value.itemId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.itemId);
        }
        if (value.icon == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.icon);
        }
        if (value.title == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.title);
        }
        if (value.podcast == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.podcast);
        }
        stmt.bindLong(5, value.fileSize);
        if (value.passbackParam == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.passbackParam);
        }
        stmt.bindLong(7, value.duration);
        stmt.bindLong(8, value.curDuration);
        // SQLite has no boolean type, so privy is stored as 1 for true and 0 for false. The
        // readers turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.privy ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.url == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.url);
        }
        if (value.currentUrl == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.currentUrl);
        }
        stmt.bindLong(12, value.rank);
        stmt.bindLong(13, value.isComplete);
        final Long _tmp_1;
        // timeStamp is converted through DateConverter. When the converter yields null, column 14
        // is stored as NULL instead of a number.
        _tmp_1 = DateConverter.toLong(value.timeStamp);
        if (_tmp_1 == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindLong(14, _tmp_1);
        }
        stmt.bindLong(15, value.beginningTs);
    }
}

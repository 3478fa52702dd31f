/*
 * Deletes the audiodownload row whose itemId matches the entity. Room's deletion adapter compiles
 * the SQL from createQuery and calls bind once for each entity before running it.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import app.db.migration.entity.AudioDownloadEntity;

public class AudioDownloadDeleteAdapter extends EntityDeletionOrUpdateAdapter<AudioDownloadEntity> {
    final public AudioDownloadDaoImpl audioDownloadDao;

    public AudioDownloadDeleteAdapter(final AudioDownloadDaoImpl audioDownloadDao, final RoomDatabase database) {
        super(database);
        this.audioDownloadDao = audioDownloadDao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `audiodownload` WHERE `itemId` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final AudioDownloadEntity value) {
        // A null itemId is bound as SQL NULL. In SQLite `itemId = NULL` is never true, so that
        // call deletes nothing.
        if (value.itemId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.itemId);
        }
    }
}

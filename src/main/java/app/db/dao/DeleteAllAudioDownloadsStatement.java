/*
 * Holds the reusable SQL that empties the audiodownload table. SharedSQLiteStatement compiles it
 * once and lends that statement out through acquire and release.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class DeleteAllAudioDownloadsStatement extends SharedSQLiteStatement {
    final public AudioDownloadDaoImpl audioDownloadDao;

    public DeleteAllAudioDownloadsStatement(final AudioDownloadDaoImpl audioDownloadDao, final RoomDatabase database) {
        super(database);
        this.audioDownloadDao = audioDownloadDao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM audiodownload";
    }
}

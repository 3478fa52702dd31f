/*
 * Reusable delete of audiodownload rows with a given itemId. Its single placeholder must be bound
 * at index 1 after acquire and before execution.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class DeleteAudioDownloadByItemIdStatement extends SharedSQLiteStatement {
    final public AudioDownloadDaoImpl audioDownloadDao;

    public DeleteAudioDownloadByItemIdStatement(AudioDownloadDaoImpl audioDownloadDao, RoomDatabase database) {
        super(database);
        this.audioDownloadDao = audioDownloadDao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM audiodownload WHERE itemId = ?";
    }
}

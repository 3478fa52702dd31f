package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Deletes the audiodownload row whose itemId matches parameter 1. A NULL parameter matches
 * nothing.
 */
public class DeleteAudioDownloadByItemIdStatement extends SharedSQLiteStatement {
    final public AudioDownloadDaoImpl audioDownloadDao2;

    public DeleteAudioDownloadByItemIdStatement(AudioDownloadDaoImpl audioDownloadDao2, RoomDatabase database) {
        super(database);
        this.audioDownloadDao2 = audioDownloadDao2;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM audiodownload WHERE itemId = ?";
    }
}

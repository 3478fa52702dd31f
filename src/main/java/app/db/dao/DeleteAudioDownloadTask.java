/*
 * Deletes the audiodownload rows for one itemId inside a transaction and returns how many rows
 * were removed.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Callable<Integer>
 */
public class DeleteAudioDownloadTask implements Callable<Integer> {
    final public AudioDownloadDaoImpl audioDownloadDao;
    final public String itemId;

    public DeleteAudioDownloadTask(AudioDownloadDaoImpl audioDownloadDao, String itemId) {
        this.audioDownloadDao = audioDownloadDao;
        this.itemId = itemId;
    }

    @Override
    public Integer call() throws Exception {
        // The statement is borrowed from the dao's deleteStatement, so the finally block must
        // release it for reuse even when execution fails.
        final SupportSQLiteStatement stmt = this.audioDownloadDao.deleteStatement.acquire();
        if (itemId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, itemId);
        }
        // The delete commits only if setTransactionSuccessful runs. If executeUpdateDelete throws,
        // endTransaction rolls back and the exception propagates.
        this.audioDownloadDao.database.beginTransaction();
        try {
            final Integer res = stmt.executeUpdateDelete();
            this.audioDownloadDao.database.setTransactionSuccessful();
            return res;
        } finally {
            this.audioDownloadDao.database.endTransaction();
            this.audioDownloadDao.deleteStatement.release(stmt);
        }
    }
}

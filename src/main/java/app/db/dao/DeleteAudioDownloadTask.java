package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Callable<Integer>
 */
public class DeleteAudioDownloadTask implements Callable<Integer> {
    final public AudioDownloadDaoImpl audioDownloadDao2;
    final public String itemId;

    public DeleteAudioDownloadTask(AudioDownloadDaoImpl audioDownloadDao2, String itemId) {
        this.audioDownloadDao2 = audioDownloadDao2;
        this.itemId = itemId;
    }

    @Override
    public Integer call() throws Exception {
        // A null itemId is bound as SQL NULL. No row matches "= NULL", so that case deletes
        // nothing and returns 0.
        final SupportSQLiteStatement stmt = this.audioDownloadDao2.deleteStatement.acquire();
        if (itemId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, itemId);
        }
        this.audioDownloadDao2.database.beginTransaction();
        try {
            final Integer res = stmt.executeUpdateDelete();
            this.audioDownloadDao2.database.setTransactionSuccessful();
            return res;
        } finally {
            // Ending the transaction without setTransactionSuccessful rolls the delete back. The
            // statement is then handed back for reuse.
            this.audioDownloadDao2.database.endTransaction();
            this.audioDownloadDao2.deleteStatement.release(stmt);
        }
    }
}

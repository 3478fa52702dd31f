package app.db.dao;

import java.util.concurrent.Callable;

import app.db.migration.entity.AudioDownloadEntity;

/**
 * Callable<Void>
 */
public class InsertAudioDownloadTask implements Callable<Void> {
    final public AudioDownloadDaoImpl audioDownloadDao2;
    final public AudioDownloadEntity audioDownload;

    public InsertAudioDownloadTask(AudioDownloadDaoImpl audioDownloadDao2, AudioDownloadEntity audioDownload) {
        this.audioDownloadDao2 = audioDownloadDao2;
        this.audioDownload = audioDownload;
    }

    @Override
    public Void call() throws Exception {
        // The insert runs inside a transaction, so a failure rolls it back. Conflict handling
        // follows whichever adapter insertionAdapter holds.
        this.audioDownloadDao2.database.beginTransaction();
        try {
            this.audioDownloadDao2.insertionAdapter.insert(this.audioDownload);
            this.audioDownloadDao2.database.setTransactionSuccessful();
            // Returns null because the result type is Void.
            return null;
        } finally {
            this.audioDownloadDao2.database.endTransaction();
        }
    }
}

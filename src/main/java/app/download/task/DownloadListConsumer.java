/*
 * Hands a loaded list of download entities to the manager through setDownloadItems.
 */
package app.download.task;

import app.db.migration.entity.AudioDownloadEntity;

import java.util.List;

import io.reactivex.functions.Consumer;

public class DownloadListConsumer implements Consumer<List<AudioDownloadEntity>> {

    public final AudioDownloadManager manager;

    public DownloadListConsumer(AudioDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(List<AudioDownloadEntity> infos) throws Exception {
        // A null list is skipped and the manager is not touched; an empty list is still passed on.
        if ( infos != null) {
            AudioDownloadManager.setDownloadItems(manager, infos);
        }
    }
}

package app.download.task;

import app.db.migration.entity.AudioDownloadEntity;

import java.util.List;

import io.reactivex.functions.Consumer;

public class DownloadListConsumer implements Consumer<List<AudioDownloadEntity>> {

    public final DownloadManager2 manager;

    public DownloadListConsumer(DownloadManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void accept(List<AudioDownloadEntity> infos) throws Exception {
        // A null list is skipped, leaving the manager's current items untouched.
        if ( infos != null) {
            DownloadManager2.setDownloadItems(manager, infos);
        }
    }
}

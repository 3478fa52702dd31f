/*
 * Maps downloaded entities into audio tasks for the sync source. Each entity is wrapped through
 * the download manager's task conversion.
 */
package app.feed.order;

import app.CollectionUtils;
import app.audio.player.AudioTask;
import app.db.migration.entity.AudioDownloadEntity;
import app.download.task.DownloadManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public class OrderItemConverter implements Function<List<AudioDownloadEntity>, List<AudioTask>> {
    private final SyncOrderSource owner;

    public OrderItemConverter(SyncOrderSource syncOrderSource) {
        owner = syncOrderSource;
    }

    @Override
    public List<AudioTask> apply(List<AudioDownloadEntity> entities) throws Exception {
        // A new list is always returned: a null or empty input gives an empty list rather than an
        // error, so the map step still emits a value.
        List<AudioTask> tasks = new ArrayList<>();
        if (!CollectionUtils.isEmpty(entities)) {
            for (AudioDownloadEntity entity : entities) {
                tasks.add(new AudioTask(DownloadManager.convertToTask(entity)));
            }
        }
        return tasks;
    }
}

/*
 * Initial arguments for a download list: the anchor item id, cursor, sort type, a comma-separated
 * deleted-id string and optional preloaded play entities. toItems converts the preloaded entities
 * and returns null when there are none. splitDeletedIds returns an empty list for a null or empty
 * string.
 */
package app.download.list.model;

import android.text.TextUtils;

import app.CollectionUtils;
import app.db.migration.entity.AudioDownloadEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.download.task.DownloadManager;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class DownloadListParams {
    public String itemId;
    public String cursor;
    public List<PlayInfoEntity> rawItems;

    public int sortType;
    public String deletedIdsCsv;

    public List<AudioDownloadEntity> toItems() {
        if (!CollectionUtils.isEmpty(rawItems)) {
            List<AudioDownloadEntity> result = new ArrayList<>();
            for (PlayInfoEntity item : rawItems) {
                result.add(DownloadManager.convertToEntity(item));
            }
            return result;
        }
        return null;
    }

    public List<String> splitDeletedIds() {
        List<String> ids = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(deletedIdsCsv)) {
                // Example: "a,b,c" gives [a, b, c]. String.split drops trailing empty strings, so
                // "a,b," gives [a, b].
                ids = Lists.newArrayList(deletedIdsCsv.split(","));
            }
        } catch (Exception ignored) {
        }
        return ids;
    }
}

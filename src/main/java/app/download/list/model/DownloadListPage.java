/*
 * Page of download entities built by DownloadListLoader, which sets both paging flags directly.
 * getCursor always returns null because the loader pages by anchor item id and action, not by this
 * cursor.
 */
package app.download.list.model;

import app.db.migration.entity.AudioDownloadEntity;
import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;

import java.util.List;

public class DownloadListPage implements PageData<AudioDownloadEntity> {
    public List<AudioDownloadEntity> list;

    public boolean hasNext;
    public boolean previousAvailable;

    @Override
    public String getCursor() {
        return null;
    }

    @Override
    public List<AudioDownloadEntity> getItems() {
        return list;
    }

    @Override
    public boolean hasMore() {
        return hasNext;
    }

    @Override
    public boolean hasPrevious() {
        return previousAvailable;
    }

    @Override
    public String getDefaultCursor() {
        return PageCursorDefaults.defaultCursor(this);
    }
}

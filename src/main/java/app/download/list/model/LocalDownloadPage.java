/*
 * Holds every locally stored download entity as one page. hasMore is always false and getCursor
 * always null, so no next page is requested, and the previous-direction answer is delegated to
 * PageDefaults.
 */
package app.download.list.model;

import app.db.migration.entity.AudioDownloadEntity;
import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;

import java.util.List;

public class LocalDownloadPage implements PageData<AudioDownloadEntity> {
    public List<AudioDownloadEntity> list;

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
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return PageDefaults.isPreviousDisabled(this);
    }

    @Override
    public String getDefaultCursor() {
        return PageCursorDefaults.defaultCursor(this);
    }
}

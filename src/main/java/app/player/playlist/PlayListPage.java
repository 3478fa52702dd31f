package app.player.playlist;

import app.db.migration.entity.PlayInfoEntity;
import app.kayak.page.PagedList;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one play list as loaded, with where they came from: sourceType (1 queue, 2 podcast,
 * 3 downloads, 4 play group ...), the anchor item the list was built around (cursorToken), the
 * ids the user deleted from it (extra, comma separated) and the item playing now.
 */
public class PlayListPage implements PagedList<PlayInfoEntity> {
    public List<PlayInfoEntity> items = new ArrayList<>();
    public int sourceType;
    public String cursorToken;
    public String extra = "";
    public String playingItemId;
    public boolean hasMore;
    public boolean hasPrevious;

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public List<PlayInfoEntity> getItems() {
        return items;
    }

    @Override
    public boolean hasPrevious() {
        return hasPrevious;
    }
}

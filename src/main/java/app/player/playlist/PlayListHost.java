/*
 * Contract for a playlist owner that keeps a playlist id and can delete or remove PlayInfoEntity
 * items.
 */
package app.player.playlist;

import app.db.migration.entity.PlayInfoEntity;

public interface PlayListHost {

    long getPlaylistId();

    void setPlaylistId(long playlistId);

    void deleteItem(PlayInfoEntity item);

    void removeItem(PlayInfoEntity item);
}

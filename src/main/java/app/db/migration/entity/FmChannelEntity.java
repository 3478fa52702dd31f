/*
 * Room entity for the fmchannel table holding a channel name, an episode count and an icon.
 */
package app.db.migration.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "fmchannel")
public class FmChannelEntity {
    @ColumnInfo(name = "channel")
    public String channel;
    @ColumnInfo(name = "episodesCnt")
    public long episodesCnt;
    @ColumnInfo(name = "icon")
    public String icon;
    /**
     * An id of 0 on insert lets SQLite generate the key.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
}

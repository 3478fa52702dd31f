/*
 * Room entity for the episoderecommend table, one row per non-null itemId, carrying avatar,
 * content, title and passbackParam text.
 */
package app.db.migration.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "episoderecommend")
public class EpisodeRecommendEntity {
    @ColumnInfo(name = "avatar")
    public String avatar;
    @ColumnInfo(name = "content")
    public String content;
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "itemId")
    public String itemId;
    @ColumnInfo(name = "passbackParam")
    public String passbackParam;
    @ColumnInfo(name = "title")
    public String title;
}

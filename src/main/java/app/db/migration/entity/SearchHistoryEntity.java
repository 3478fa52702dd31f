/*
 * Room entity for the searchHistory table storing one search text per row under a generated id.
 */
package app.db.migration.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "searchHistory")
public class SearchHistoryEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;  // has autogenerate
    @ColumnInfo(name = "text")
    public String text;
}

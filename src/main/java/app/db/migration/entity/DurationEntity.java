/*
 * Room entity for the duration table, keyed by itemId, storing total length, current position, a
 * completion int and a timestamp.
 */
package app.db.migration.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "duration")
public class DurationEntity {
    @ColumnInfo(name = "duration")
    public long duration;
    @ColumnInfo(name = "isComplete")
    public int isComplete;
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "itemId")
    public String itemId;
    @ColumnInfo(name = "timeStamp")
    public Date timeStamp;
    @ColumnInfo(name = "curDuration")
    public long curDuration;

    /**
     * timeStamp defaults to construction time, so a row built without setting it records when the
     * object was made.
     */
    public DurationEntity() {
        this.timeStamp = new Date(System.currentTimeMillis());
    }
}

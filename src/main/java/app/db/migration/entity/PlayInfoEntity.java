/*
 * Room entity for the play table, one row per item holding display text, media URL, total and
 * current duration, the owning userId, a rank and timestamps. The unique itemIdIndex allows one
 * row per itemId, so PlayInsertAdapter's INSERT OR REPLACE overwrites a row that shares an itemId,
 * while userIdIndex and rankIndex are plain lookup indexes. equals and hashCode compare userId and
 * itemId only, and the fields marked @Ignore live only in memory and are never written.
 */
package app.db.migration.entity;

import app.passback.TitleProvider;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.Objects;

@Entity(indices = {@Index(name = "userIdIndex", value = {"userId"}), @Index(name = "itemIdIndex", unique = true, value = {"itemId"}), @Index(name = "rankIndex", value = {"rank"})}, tableName = "play")
public class PlayInfoEntity implements TitleProvider {
    @ColumnInfo(name = "beginningTs")
    public long beginningTs;
    @ColumnInfo(name = "curDuration")
    public long curDuration;
    @ColumnInfo(name = "duration")
    public long duration;
    @ColumnInfo(name = "filesize")
    public long fileSize;
    @ColumnInfo(name = "icon")
    public String icon;
    // Starts at 0, which the insert SQL maps to NULL so SQLite assigns the key.
    @PrimaryKey(autoGenerate = true)
    public long id = 0;
    @Deprecated
    @ColumnInfo(name = "isValid")
    public int isValid;
    @ColumnInfo(name = "itemId")
    public String itemId;
    @Ignore
    public long lastSeekTs;
    @ColumnInfo(name = "passbackParam")
    public String passbackParam;
    @ColumnInfo(name = "podcaster")
    public String podcaster;
    @ColumnInfo(name = "isComplete")
    public int isComplete;
    @ColumnInfo(name = "privy")
    public boolean privy;
    @ColumnInfo(name = "rank")
    public int rank;
    @ColumnInfo(name = "timeStamp")
    public Date timeStamp;
    @ColumnInfo(name = "title")
    public String title;
    @Ignore
    public long transientCount;
    @Ignore
    public String transientTag;
    @Ignore
    public boolean transientFlag;
    @ColumnInfo(name = "url")
    public String url;
    @ColumnInfo(name = "userId")
    public String userId;
    @Deprecated
    @ColumnInfo(name = "llsid")
    public String llsid;

    // Returns passbackParam, not the title field, as the TitleProvider title.
    @Override
    public String getTitle() {
        return this.passbackParam;
    }

    // Each new instance is stamped with the current time unless timeStamp is overwritten later.
    public PlayInfoEntity() {
        this.timeStamp = new Date(System.currentTimeMillis());
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Only exact PlayInfoEntity instances compare; id, rank and every other field play no
        // part, so two rows with the same userId and itemId are equal.
        if (obj == null || PlayInfoEntity.class != obj.getClass()) {
            return false;
        }
        PlayInfoEntity that = (PlayInfoEntity) obj;
        if (Objects.equals(this.userId, that.userId)) {
            if (!Objects.equals(this.itemId, that.itemId)) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.itemId, this.userId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlayInfoEntity{id=");
        sb.append(this.id);
        sb.append(", title='");
        sb.append(this.title);
        sb.append('\'');
        sb.append(", itemId='");
        sb.append(this.itemId);
        sb.append('\'');
        sb.append(", userId='");
        sb.append(this.userId);
        sb.append('\'');
        sb.append(", rank=");
        sb.append(this.rank);
        sb.append(", lastSeekTs=");
        sb.append(this.lastSeekTs);
        sb.append('}');
        return sb.toString();
    }

    // Returns itemId as the TitleProvider description.
    @Override
    public String getDescription() {
        return this.itemId;
    }
}

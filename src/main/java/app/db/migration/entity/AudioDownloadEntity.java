/*
 * Room entity for the audiodownload table, one row per itemId, holding an episode's URLs, playback
 * progress, file size and display fields. Identity comes down to itemId alone: equals and hashCode
 * look at nothing else, so two instances with the same itemId are equal whatever their other
 * values.
 */
package app.db.migration.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.Objects;

@Entity(tableName = "audiodownload")
public class AudioDownloadEntity {
    @ColumnInfo(name = "currentUrl")
    public String currentUrl;
    @ColumnInfo(name = "duration")
    public long duration;
    @ColumnInfo(name = "filesize")
    public long fileSize;
    @ColumnInfo(name = "icon")
    public String icon;
    @Ignore
    public boolean ignored = false;
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "itemId")
    public String itemId;
    @ColumnInfo(name = "beginningTs")
    public long beginningTs;
    @ColumnInfo(name = "curDuration")
    public long curDuration;
    @ColumnInfo(name = "passbackParam")
    public String passbackParam;
    @ColumnInfo(name = "podcast")
    public String podcast;
    @ColumnInfo(name = "rank")
    public int rank;
    @ColumnInfo(name = "isComplete")
    public int isComplete;
    @ColumnInfo(name = "timeStamp")
    public Date timeStamp;
    @ColumnInfo(name = "title")
    public String title;
    @ColumnInfo(name = "url")
    public String url;
    @ColumnInfo(name = "privy")
    public boolean privy;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check keeps subclass instances from comparing equal, and
        // TextUtils.equals treats two null itemIds as equal.
        if (obj == null || AudioDownloadEntity.class != obj.getClass()) {
            return false;
        }
        return TextUtils.equals(((AudioDownloadEntity) obj).itemId, this.itemId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.itemId);
    }
}

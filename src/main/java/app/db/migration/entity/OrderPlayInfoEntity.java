/*
 * Room entity for the orderPlay table, keyed by a generated id, linking an itemId and userId to a
 * passbackParam together with source, sort and sortType integers and a deletedItemIds string.
 * Equality uses itemId, userId and passbackParam together, while the database enforces uniqueness
 * on passbackParam alone through OrderPassBackIndex, so two rows that differ in itemId still
 * cannot share a passbackParam.
 */
package app.db.migration.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(indices = {@Index(name = "OrderPassBackIndex", unique = true, value = {"passbackParam"})}, tableName = "orderPlay")
public class OrderPlayInfoEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "itemId")
    public String itemId;
    // Both the Java initializer and the column default are an empty string, so this non-null
    // column holds '' when no value is given.
    @NonNull
    @ColumnInfo(defaultValue = "''", name = "deletedItemIds")
    public String deletedItemIds = "";
    @ColumnInfo(name = "userId")
    public String userId;
    @ColumnInfo(name = "passbackParam")
    public String passbackParam;
    @ColumnInfo(name = "source")
    public int source;
    @ColumnInfo(name = "sort")
    public int sort;
    @ColumnInfo(name = "sortType")
    public int sortType;

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        // instanceof lets subclass instances compare equal, and Objects.equals treats two nulls as
        // equal; id, deletedItemIds, source, sort and sortType are not compared.
        if (!(o instanceof OrderPlayInfoEntity)) {
            return false;
        }
        OrderPlayInfoEntity orderPlayInfoEntity = (OrderPlayInfoEntity) o;
        if (Objects.equals(this.itemId, orderPlayInfoEntity.itemId)) {
            if (Objects.equals(this.userId, orderPlayInfoEntity.userId)) {
                if (!Objects.equals(this.passbackParam, orderPlayInfoEntity.passbackParam)) {
                    equal = false;
                }
                return equal;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hash
        // codes.
        return Objects.hash(new Object[]{this.itemId, this.userId, this.passbackParam});
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrderPlayInfoEntity{id=");
        sb.append(this.id);
        sb.append(", itemId='");
        sb.append(this.itemId);
        sb.append('\'');
        sb.append(", userId='");
        sb.append(this.userId);
        sb.append('\'');
        sb.append(", deletedItemIds='");
        sb.append(this.deletedItemIds);
        sb.append('\'');
        sb.append(", passbackParam='");
        sb.append(this.passbackParam);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}

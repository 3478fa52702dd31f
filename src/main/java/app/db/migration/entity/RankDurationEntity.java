/*
 * Plain holder combining an itemId with its rank and curDuration, not a Room table; toString
 * prints all three fields.
 */
package app.db.migration.entity;

public class RankDurationEntity {
    public long curDuration;
    public int rank;
    public String itemId;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RankDurationEntity{curDuration=");
        sb.append(this.curDuration);
        sb.append(", rank=");
        sb.append(this.rank);
        sb.append(", itemId='");
        sb.append(this.itemId);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}

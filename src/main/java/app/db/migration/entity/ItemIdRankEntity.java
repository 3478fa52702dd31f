/*
 * Plain holder pairing an itemId with its rank; toString prints both, e.g.
 * ItemIdRankEntity{itemId='a', rank=3}.
 */
package app.db.migration.entity;

public class ItemIdRankEntity {
    public String itemId;
    public int rank;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ItemIdRankEntity{itemId='");
        sb.append(this.itemId);
        sb.append('\'');
        sb.append(", rank=");
        sb.append(this.rank);
        sb.append('}');
        return sb.toString();
    }
}

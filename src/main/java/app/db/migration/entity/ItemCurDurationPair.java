/*
 * Plain holder pairing an itemId with its curDuration value; it is not a Room table.
 */
package app.db.migration.entity;

public class ItemCurDurationPair {
    public long curDuration;
    public String itemId;
}

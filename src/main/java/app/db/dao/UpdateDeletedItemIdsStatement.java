/*
 * Reusable update that sets deletedItemIds on the orderPlay rows with a given passbackParam. Bind
 * the new value at 1 and passbackParam at 2.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class UpdateDeletedItemIdsStatement extends SharedSQLiteStatement {
    final public PlayDao playDao;

    public UpdateDeletedItemIdsStatement(final PlayDao playDao, final RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE orderPlay SET deletedItemIds=? WHERE passbackParam=?";
    }
}

/*
 * Reusable update of sortType and sort on the orderPlay rows matching passbackParam. The
 * parameters are sortType at 1, sort at 2 and passbackParam at 3, in that order.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class UpdateSortAndTypeStatement extends SharedSQLiteStatement {
    final public PlayDao playDao;

    public UpdateSortAndTypeStatement(final PlayDao playDao, final RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE orderPlay SET sortType=?, sort=? WHERE passbackParam=?";
    }
}

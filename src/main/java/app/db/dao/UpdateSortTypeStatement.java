/*
 * Reusable update that sets sortType on the orderPlay rows matching passbackParam. Parameter 1 is
 * sortType and parameter 2 is passbackParam.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class UpdateSortTypeStatement extends SharedSQLiteStatement {
    final public PlayDao playDao;

    public UpdateSortTypeStatement(final PlayDao playDao, final RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE orderPlay SET sortType=? WHERE passbackParam=?";
    }
}

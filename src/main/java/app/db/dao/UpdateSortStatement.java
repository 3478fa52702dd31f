/*
 * Reusable update that sets sort on the orderPlay rows with a given passbackParam. Bind sort at 1
 * and passbackParam at 2.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class UpdateSortStatement extends SharedSQLiteStatement {
    final public PlayDao playDao;

    public UpdateSortStatement(final PlayDao playDao, final RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE orderPlay SET sort=? WHERE passbackParam=?";
    }
}

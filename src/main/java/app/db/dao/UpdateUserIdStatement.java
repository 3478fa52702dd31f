/*
 * Reusable update that sets userId on the orderPlay rows with a given passbackParam. Bind the new
 * userId at 1 and passbackParam at 2.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class UpdateUserIdStatement extends SharedSQLiteStatement {
    final public PlayDao playDao;

    public UpdateUserIdStatement(final PlayDao playDao, final RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE orderPlay SET userId=? WHERE passbackParam=?";
    }
}

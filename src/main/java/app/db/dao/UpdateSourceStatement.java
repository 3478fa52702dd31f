/*
 * Reusable update that sets source on the orderPlay rows matching passbackParam. Parameter 1 is
 * source and parameter 2 is passbackParam.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class UpdateSourceStatement extends SharedSQLiteStatement {
    final public PlayDao playDao;

    public UpdateSourceStatement(final PlayDao playDao, final RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE orderPlay SET source=? WHERE passbackParam=?";
    }
}

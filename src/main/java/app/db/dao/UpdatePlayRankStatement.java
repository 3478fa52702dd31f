/*
 * Supplies SQL for a shared statement setting rank on play rows with a given itemId; parameter 1
 * is the rank, parameter 2 the itemId.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class UpdatePlayRankStatement extends SharedSQLiteStatement {
    public final PlayDaoImpl playDao;

    public UpdatePlayRankStatement(PlayDaoImpl playDao, RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE play SET rank=? WHERE itemId=?";
    }
}

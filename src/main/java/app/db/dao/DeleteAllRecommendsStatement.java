/*
 * Holds Room's shared statement that deletes every row of the episoderecommend table, plus a
 * reference to the RecommendDaoImpl that creates it.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public class DeleteAllRecommendsStatement extends SharedSQLiteStatement {
    public final RecommendDaoImpl recommendDao;

    public DeleteAllRecommendsStatement(RecommendDaoImpl recommendDao, RoomDatabase database)
    {
        super(database);
        this.recommendDao = recommendDao;
    }

    @Override
    public String createQuery()
    {
        return "DELETE FROM episoderecommend";
    }
}

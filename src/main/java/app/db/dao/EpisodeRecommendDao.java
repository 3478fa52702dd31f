package app.db.dao;

import app.db.migration.entity.EpisodeRecommendEntity;

import e.z.I;
import e.z.b_2;
import e.z.f_2;
import e.z.r_2;

import java.util.List;

import k.a.J_2;
import k.a.a_2;
import k.a.j_2;

/**
 * DAO for the episoderecommend table.
 */
@b_2
public interface EpisodeRecommendDao {
    @I("SELECT * FROM episoderecommend")
    j_2<List<EpisodeRecommendEntity>> getAll();

    /**
     * onConflict 1 matches the INSERT OR REPLACE of the insertion adapter, so an existing itemId
     * is overwritten.
     */
    @r_2(onConflict = 1)
    a_2 insert(EpisodeRecommendEntity recommend);

    /**
     * Removes every row and emits the number of rows deleted.
     */
    @I("DELETE FROM episoderecommend")
    J_2<Integer> deleteAll();

    /**
     * Deletes by primary key, matching the deletion adapter's WHERE itemId = ?.
     */
    @f_2
    J_2<Integer> delete(EpisodeRecommendEntity recommend);
}

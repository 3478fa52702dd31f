package app.db.dao;

import app.db.migration.entity.FmChannelEntity;

import java.util.List;

@e.z.b_2
public interface FmChannelDao {
    /**
     * Clears every channel row; the result is the deleted-row count.
     */
    @e.z.I("DELETE FROM fmchannel")
    k.a.J_2<Integer> delete();

    /**
     * Conflicting rows are replaced; the result holds one row id per inserted entity.
     */
    @e.z.r_2(onConflict = 1)
    k.a.J_2<List<Long>> insertAll(FmChannelEntity[] entities);

    @e.z.I("SELECT * FROM fmchannel")
    k.a.J_2<List<FmChannelEntity>> getAll();
}

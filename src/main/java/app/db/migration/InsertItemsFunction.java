package app.db.migration;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.db.AppDatabase;

import app.db.migration.entity.PlayInfoEntity;

import k.a.b.e_2;
import k.a.f.o_2;

/**
 * Writes the merged play rows in one call to insertPlays; an empty array from the merge step still
 * goes through here.
 */
public final class InsertItemsFunction implements o_2<PlayInfoEntity[], k.a.g_2> {
    @Override
    public k.a.g_2 apply(@e_2 PlayInfoEntity[] entityList) throws Exception
    {
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playDao()
                .insertPlays(entityList);
    }
}

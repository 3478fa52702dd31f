/*
 * Adapts an array of PlayInfoEntity into the Completable returned by the play DAO's insertPlays,
 * so the guest-data chain can continue with flatMapCompletable.
 */
package app.db.migration;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.db.AppDatabase;

import app.db.migration.entity.PlayInfoEntity;

import io.reactivex.CompletableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public final class InsertItemsFunction implements Function<PlayInfoEntity[], CompletableSource> {
    @Override
    public CompletableSource apply(@NonNull PlayInfoEntity[] entityList) throws Exception
    {
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao()
                .insertPlays(entityList);
    }
}

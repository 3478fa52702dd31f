/*
 * Moves stored playback data between formats and between users through RxJava chains whose results
 * are handled by separate observer classes. runMigrations starts two independent migrations, each
 * guarded by its own preference flag. migrateGuestData shifts the ranks of the logged-in user's
 * plays by the guest's minimum rank and inserts them again. Only after that insert completes does
 * LoginMigrationObserver call reassignItemsToUser, which moves the guest rows to the logged-in
 * user id. reassignItemsToUser therefore runs after the re-ranked insert.
 */
package app.db.migration;

import android.annotation.SuppressLint;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.db.AppDatabase;
import com.kuaishou.athena.model.User;

import app.main.AppPrefs;
import app.audio.player.PlayEntityRepository;
import app.log2.SpaceShipLog;
import app.emotion.thread.Schedulers;

import io.reactivex.Single;

public class DbMigrationHelper {

    public static final String TAG = "DbMigrationHelper";

    @SuppressLint({ "CheckResult", "RxJavaEmptyErrorConsumer" })
    public static void runMigrations()
    {
        // The first migration proceeds only while the entity count is 0. Any other count maps to
        // Single.never, so the chain neither emits nor errors and MigrationCompleteObserver is
        // never invoked. The loaded list is flattened to single items, each converted to a
        // duration entity, collected back into a list, and inserted. The unfinished-entity count
        // is then passed to the observer.
        if (!AppPrefs.getIsMigrated()) {
            // only continue while the count is still 0
            PlayEntityRepository.getEntityCount()
                .flatMap($ -> $ == 0 ? Single.just($) : Single.never())
                .flatMap(new LoadPlayInfoListFunction())
                .toObservable()
                .flatMap(new ListToObservableFunction())
                .map(PlayEntityRepository::toDurationEntity)
                .toList()
                .flatMap(new PlayInsertFunction())
                .flatMap(n -> PlayEntityRepository.countUnfinishedEntities())
                .subscribe(new MigrationCompleteObserver());
        }

        if (!AppPrefs.getIsMigrated2()) {
            SpaceShipLog.e(TAG, "Migrated2 begin");

            // The user entity list is loaded on the ASYNC scheduler, migrated by
            // PlayMigrationFunction, and delivered to MigratedIdsObserver on the MAIN scheduler.
            PlayEntityRepository.getUserEntityList().subscribeOn(Schedulers.ASYNC)
                    .flatMap(new PlayMigrationFunction())
                    .observeOn(Schedulers.MAIN)
                    .subscribe(new MigratedIdsObserver());
        }
    }

    public static class MigrationFlags {
        public static boolean firstMigrated = false;
        public static boolean secondMigrated = false;
    }

    // 当用户登录后，查询guest的数据，然后将数据重新分配到登录用户
    @SuppressLint("RxJavaEmptyErrorConsumer")
    public static void migrateGuestData()
    {
        // The guest identity is the userId of User.EMPTY, and that id is the one later passed to
        // reassignItemsToUser.
        final String guestUid = User.EMPTY.userId;
        SpaceShipLog.d(TAG, "loginMigration  guestUid   " + guestUid);

        // The guest's minimum rank is zipped with the current user's plays. MergeUserItemsFunction
        // combines them into a rank-shifted array, and InsertItemsFunction writes it. The whole
        // chain subscribes on ASYNC, and LoginMigrationObserver then triggers the reassignment
        // step.
        AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao()
                .getMinRankByUserId(guestUid)
                .zipWith(
                    AppDatabase.getInstance(KwaiApp.theApp).playQueryDao().getPlaysByUid(KwaiApp.ME.userId), new MergeUserItemsFunction()
                )
                .flatMapCompletable(new InsertItemsFunction())
                .subscribeOn(Schedulers.ASYNC)
                .subscribe(new LoginMigrationObserver(guestUid));
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    public static void reassignItemsToUser(String guestUid)
    {
        // Rows owned by guestUid are rewritten to the current user's id, and the result is
        // observed on the MAIN scheduler.
        AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao()
                .updateUserId(guestUid, KwaiApp.ME.userId)
                .observeOn(Schedulers.MAIN)
                .subscribe(new ProcessUnLoginDataObserver());
    }
}

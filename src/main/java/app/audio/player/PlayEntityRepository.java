/*
 * Turns episode models into PlayInfoEntity records and wraps the app database's DAOs as RxJava
 * streams for the play list and listening progress. Play rows (user, URLs, rank, file size,
 * passback param) go through the play query DAO, while progress (duration, current position,
 * completion) lives in separate DurationEntity rows kept by the duration DAO; toDurationEntity
 * copies the progress fields from one shape to the other. Each update method first changes the
 * in-memory entity and then returns a Single, keyed by itemId and subscribed on the async
 * scheduler. swapEntityRank is the only method here that subscribes itself.
 */
package app.audio.player;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.db.AppDatabase;
import com.kuaishou.athena.common.webview.model.JsEpisodeListParam;
import com.kuaishou.athena.model.User;

import app.log2.SpaceShipLog;
import app.db.migration.entity.DurationEntity;
import app.db.migration.entity.ItemCurDurationPair;
import app.db.migration.entity.ItemIdRankEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.db.migration.entity.RankDurationEntity;
import app.podcast.model.EpisodeInfo;
import app.thread.AppSchedulers;
import app.logging.LogManager;
import app.CollectionUtils;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

public class PlayEntityRepository {
    /**
     * Plain field copy; id, rank, curDuration and isComplete are not set here and keep
     * PlayInfoEntity's defaults.
     */
    public static PlayInfoEntity createEntity(String userId, String icon, long duration, String itemId, String title,
                                              String podcaster, String url, String passbackParam, boolean privy,
                                              long beginningTs, long fileSize) {
        PlayInfoEntity entity = new PlayInfoEntity();
        entity.userId = userId;
        entity.icon = icon;
        entity.duration = duration;
        entity.itemId = itemId;
        entity.title = title;
        entity.url = url;
        entity.podcaster = podcaster;
        entity.passbackParam = passbackParam;
        entity.privy = privy;
        entity.beginningTs = beginningTs;
        entity.fileSize = fileSize;
        return entity;
    }


    /**
     * Returns null for a null episode, missing audio info, an empty URL list, or a list whose URLs
     * are all empty. Non-empty URLs are joined with newlines in list order, so ["a", "", "b"]
     * gives "a\nb". The cover is the first cover URL, or the empty string when absent.
     */
    public static PlayInfoEntity createEntityFromEpisode(EpisodeInfo episodeInfo) {
        if (episodeInfo == null) {
            return null;
        }
        String urlStr = "";
        if (episodeInfo.audioInfo == null || CollectionUtils.isEmpty(episodeInfo.audioInfo.urls)) {
            return null;
        } else {
            for (int i = 0; i < episodeInfo.audioInfo.urls.size(); i++) {
                if (!TextUtils.isEmpty(episodeInfo.audioInfo.urls.get(i).mUrl)) {
                    // The separator goes in only once a URL is already held, so the result never
                    // starts with a newline and skipped URLs leave no doubled newline.
                    if (!TextUtils.isEmpty(urlStr)) {
                        urlStr += "\n";
                    }
                    urlStr += episodeInfo.audioInfo.urls.get(i).mUrl;
                }
            }
            if (TextUtils.isEmpty(urlStr)) {
                return null;
            }
        }
        String coverStr = "";
        if (episodeInfo.cover != null &&
                !CollectionUtils.isEmpty(episodeInfo.cover.urls) &&
                !TextUtils.isEmpty(episodeInfo.cover.urls.get(0).mUrl)) {
            coverStr = episodeInfo.cover.urls.get(0).mUrl;
        }
        // Writes the default back into the episode model itself, so later readers of that episode
        // see it too; itemId 42 gives "recoItemId:42".
        if (TextUtils.isEmpty(episodeInfo.passbackParam)) {
            episodeInfo.passbackParam = "recoItemId:" + episodeInfo.itemId;
        }
        // Logged-out users are stored under User.EMPTY's userId.
        User currentUser = KwaiApp.ME.isLogin() ? KwaiApp.ME : User.EMPTY;
        return createEntity(currentUser.userId, coverStr, episodeInfo.audioInfo.duration,
                episodeInfo.itemId, episodeInfo.title, episodeInfo.podcastTitle,
                urlStr, episodeInfo.passbackParam, episodeInfo.privy, episodeInfo.beginningTs,
                episodeInfo.audioInfo.audioSize);
    }

    /**
     * Same null, URL-joining and cover rules as createEntityFromEpisode, but the passback param is
     * passed as it is with no default, privy is always false, beginningTs is 0, and file size
     * comes from the episode rather than its audio info.
     */
    public static PlayInfoEntity createEntityFromJsEpisode(JsEpisodeListParam.JsEpisodeInfo episodeInfo) {
        if (episodeInfo == null) {
            return null;
        }
        String urlStr = "";
        if (episodeInfo.audioInfo == null || CollectionUtils.isEmpty(episodeInfo.audioInfo.urls)) {
            return null;
        } else {
            for (int i = 0; i < episodeInfo.audioInfo.urls.size(); i++) {
                if (!TextUtils.isEmpty(episodeInfo.audioInfo.urls.get(i).mUrl)) {
                    if (!TextUtils.isEmpty(urlStr)) {
                        urlStr += "\n";
                    }
                    urlStr += episodeInfo.audioInfo.urls.get(i).mUrl;
                }
            }
            if (TextUtils.isEmpty(urlStr)) {
                return null;
            }
        }
        String coverStr = "";
        if (episodeInfo.cover != null &&
                !CollectionUtils.isEmpty(episodeInfo.cover.urls) &&
                !TextUtils.isEmpty(episodeInfo.cover.urls.get(0).mUrl)) {
            coverStr = episodeInfo.cover.urls.get(0).mUrl;
        }
        User currentUser = KwaiApp.ME.isLogin() ? KwaiApp.ME : User.EMPTY;
        return createEntity(currentUser.userId, coverStr, episodeInfo.audioInfo.duration,
                episodeInfo.itemId, episodeInfo.title, episodeInfo.podcastTitle,
                urlStr, episodeInfo.passbackParam, false, 0, episodeInfo.audioSize);
    }

    /**
     * Counts through the duration DAO, so it reflects progress rows, not play rows.
     */
    public static Single<Integer> getEntityCount() {
        return AppDatabase.getInstance(KwaiApp.theApp)
                .durationDao().getCount().subscribeOn(AppSchedulers.ASYNC);
    }

    public static Single<Integer> deleteEntityByItemId(String itemId) {
        SpaceShipLog.d("database", "deleteEntityByItemId   " + itemId);
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().deletePlayByItemId(itemId).subscribeOn(AppSchedulers.ASYNC);
    }

    public static Single<List<PlayInfoEntity>> getAllEntities() {
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().getAllPlays().subscribeOn(AppSchedulers.ASYNC);
    }


    public static Single<PlayInfoEntity> getEntityByItemId(String itemId) {
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().getPlayByItemId(itemId).subscribeOn(AppSchedulers.ASYNC);
    }

    public static Single<DurationEntity> getDurationByItemId(String itemId) {
        return AppDatabase.getInstance(KwaiApp.theApp)
                .durationDao().getDurationByItemId(itemId).subscribeOn(AppSchedulers.ASYNC);
    }

    /**
     * entity.size() runs before any Single is built, so a null list throws here rather than
     * through the stream.
     */
    public static Single<List<Long>> insertDurationList(List<DurationEntity> entity) {
        SpaceShipLog.e("database", "insertDurationList  size: " + entity.size());
        LogManager.log(2, "insertDurationList  size: " + entity.size(), "database", new Object[0]);
        return AppDatabase.getInstance(KwaiApp.theApp)
                .durationDao().insertAll(entity.toArray(new DurationEntity[]{}))
                .subscribeOn(AppSchedulers.ASYNC);
    }

    /**
     * Copies only itemId and the three progress fields; the new row's own id keeps its default.
     */
    public static DurationEntity toDurationEntity(PlayInfoEntity entity) {
        DurationEntity durationEntity = new DurationEntity();
        durationEntity.duration = entity.duration;
        durationEntity.itemId = entity.itemId;
        durationEntity.curDuration = entity.curDuration;
        durationEntity.isComplete = entity.isComplete;
        return durationEntity;
    }


    /**
     * Sets id to 0 before inserting, so the id the entity carried is not passed to the DAO; an
     * empty userId is filled with the current user's id.
     */
    public static Single<Long> insertEntity(PlayInfoEntity entity) {
        entity.id = 0;
        SpaceShipLog.d("database", "insert   " + entity);
        LogManager.log(2, "insert   " + entity, "database", new Object[0]);
        if (TextUtils.isEmpty(entity.userId)) {
            entity.userId = KwaiApp.ME.userId;
        }
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().insertPlay(entity).subscribeOn(AppSchedulers.ASYNC);
    }

    /**
     * Zeroes the play entity's id as well, although only the derived DurationEntity is inserted.
     */
    public static Single<Long> insertEntityDuration(PlayInfoEntity entity) {
        entity.id = 0;
        SpaceShipLog.e("database", "insertEntityDuration  " + entity);
        LogManager.log(2, "insertEntityDuration  " + entity, "database", new Object[0]);
        return AppDatabase.getInstance(KwaiApp.theApp)
                .durationDao().insert(toDurationEntity(entity)).subscribeOn(AppSchedulers.ASYNC);
    }

    /**
     * The in-memory curDuration changes before the Single exists, so it holds the new value even
     * if the write never runs or fails.
     */
    public static Single<Integer> updateEntityCurDuration(PlayInfoEntity entity, long curDuration) {
        LogManager.log(2, "updateEntityCurDuration  " + entity, "database", new Object[0]);
        SpaceShipLog.e("database", "updateEntityCurDuration  " + entity);
        entity.curDuration = curDuration;
        return AppDatabase.getInstance(KwaiApp.theApp)
                .durationDao().updateCurDuration(entity.itemId, curDuration).subscribeOn(AppSchedulers.ASYNC);
    }

    /**
     * Completion is stored as the int 1 in both the entity and the database.
     */
    public static Single<Integer> updateEntityComplete(PlayInfoEntity entity) {
        SpaceShipLog.e("database", "updateEntityComplete  " + entity);
        LogManager.log(2, "updateEntityComplete  " + entity, "database", new Object[0]);
        entity.isComplete = 1;
        return AppDatabase.getInstance(KwaiApp.theApp)
                .durationDao().updateComplete(entity.itemId, 1).subscribeOn(AppSchedulers.ASYNC);
    }


    /**
     * The rank write goes to the play table, not the duration table.
     */
    public static Single<Integer> updateEntityRank(PlayInfoEntity entity, int rank) {
        SpaceShipLog.e("database", "updateEntityRank  " + entity + " new rank  " + rank);
        LogManager.log(2, "updateEntityRank  " + entity + " new rank  " + rank, "database", new Object[0]);
        entity.rank = rank;
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().updateRank(entity.itemId, rank).subscribeOn(AppSchedulers.ASYNC);
    }

    public static Single<Integer> updateEntityFileSize(PlayInfoEntity entity, long fileSize) {
        SpaceShipLog.e("database", "updateEntityFileSize  " + entity);
        LogManager.log(2, "updateEntityFileSize  " + entity, "database", new Object[0]);

        entity.fileSize = fileSize;
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().updateFileSize(entity.itemId, fileSize).subscribeOn(AppSchedulers.ASYNC);
    }


    /**
     * Reassigns the row with this itemId to another user id and updates the entity to match.
     */
    public static Single<Integer> updateEntityUserId(PlayInfoEntity entity, String newUserId) {
        SpaceShipLog.e("database", "updateEntityUserId  " + entity);
        entity.userId = newUserId;
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().updateUserIdByItemId(entity.itemId, newUserId).subscribeOn(AppSchedulers.ASYNC);
    }

    public static Single<Integer> updateEntityPbParam(PlayInfoEntity entity, String pbParam) {
        SpaceShipLog.e("database", "updateEntityPbParam  " + pbParam);
        LogManager.log(2, "updateEntityPbParam  " + pbParam, "database", new Object[0]);
        entity.passbackParam = pbParam;
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().updatePassbackParam(entity.itemId, pbParam).subscribeOn(AppSchedulers.ASYNC);
    }

    /**
     * Deletes by itemId alone, the same as deleteEntityByItemId, so every other field of the
     * entity is ignored.
     */
    public static Single<Integer> deletePlayEntity(PlayInfoEntity entity) {
        SpaceShipLog.e("database", "deletePlayEntity  " + entity);
        LogManager.log(2, "deletePlayEntity  " + entity, "database", new Object[0]);


        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().deletePlayByItemId(entity.itemId).subscribeOn(AppSchedulers.ASYNC);
    }

    public static Single<Integer> countUserEntities() {
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().countPlaysByUserId(KwaiApp.ME.userId).subscribeOn(AppSchedulers.ASYNC);
    }

    /**
     * Returns the Single from the DAO's deleteInvalidPlays, so subscribing runs that DAO call and
     * emits its Integer result.
     */
    public static Single<Integer> countUnfinishedEntities() {
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().deleteInvalidPlays().subscribeOn(AppSchedulers.ASYNC);
    }


    /**
     * Results come back on the main scheduler, unlike getUserEntityList, which has no observeOn.
     */
    public static Single<List<PlayInfoEntity>> getUserEntities() {
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().getUserPlaysRanked(KwaiApp.ME.userId)
                .subscribeOn(AppSchedulers.ASYNC)
                .observeOn(AppSchedulers.MAIN);

    }

    /**
     * Runs the same query as countUserEntities.
     */
    public static Single<Integer> countUserEntitiesByUser() {
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().countPlaysByUserId(KwaiApp.ME.userId).subscribeOn(AppSchedulers.ASYNC);
    }

    public static Single<Integer> deleteUserEntities(String userId) {
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().deletePlaysByUserId(userId).subscribeOn(AppSchedulers.ASYNC);
    }

    /**
     * flatMap(Single::just) emits the DAO's list unchanged; with no observeOn, results arrive on
     * whatever thread the DAO emits on.
     */
    public static Single<List<PlayInfoEntity>> getUserEntityList() {
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().getPlaysByUid(KwaiApp.ME.userId)
                .flatMap(Single::just)
                .subscribeOn(AppSchedulers.ASYNC);
    }

    /**
     * Rank and progress summaries for the current user, delivered on the main scheduler.
     */
    public static Single<List<RankDurationEntity>> getUserPlayEntityBriefs() {
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().getPlayProgressByUserId(KwaiApp.ME.userId)
                .subscribeOn(AppSchedulers.ASYNC)
                .observeOn(AppSchedulers.MAIN);
    }

    /**
     * Returns a Flowable, so a subscriber may receive more than one list over time.
     */
    public static Flowable<List<ItemIdRankEntity>> getUserPlayEntitySummaries() {
        return AppDatabase.getInstance(KwaiApp.theApp)
                .playQueryDao().getPlayRanksByUserId(KwaiApp.ME.userId).subscribeOn(AppSchedulers.ASYNC);
    }

    /**
     * Reads progress for several items in one DAO call.
     */
    public static Single<List<ItemCurDurationPair>> getDurationsByIds(String[] ids) {
        return AppDatabase.getInstance(KwaiApp.theApp)
                .durationDao().getDurationProgress(ids).subscribeOn(AppSchedulers.ASYNC);
    }

    @SuppressLint("RxJavaEmptyErrorConsumer")
    public static void swapEntityRank(PlayInfoEntity first, PlayInfoEntity second) {
        if (first == null || second == null) {
            return;
        }
        int curRank = first.rank;
        first.rank = second.rank;
        second.rank = curRank;
        updateEntityRank(first, first.rank)
                .flatMap(integer -> updateEntityRank(second, second.rank))
                .subscribe();
    }

    public static class ItemHolder {
        /**
         * One static itemId shared across the process, starting as the empty string; any code may
         * overwrite it.
         */
        public static String itemId = "";
    }
}

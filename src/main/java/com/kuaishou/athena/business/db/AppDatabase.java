package com.kuaishou.athena.business.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import e.b.W;
import e.z.M;
import e.z.pa;

import app.db.dao.AudioDownloadDao;
import app.db.dao.EpisodeRecommendDao;
import app.db.dao.FmChannelDao;
import app.db.dao.OrderPlayDao;
import app.db.dao.SearchHistoryDao;
import app.db.dao.PlayQueryDao;
import app.db.dao.DurationDao;
import app.db.migration.entity.EpisodeRecommendEntity;
import app.db.migration.entity.FmChannelEntity;
import app.db.migration.entity.OrderPlayInfoEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.db.migration.entity.SearchHistoryEntity;
import app.db.migration.PlayFileSizeMigration;
import app.db.migration.PlayPrivyMigration;
import app.db.migration.FmChannelTableMigration;
import app.db.migration.OrderPlayTableMigration;
import app.db.migration.OrderPlaySortMigration;
import app.db.migration.OrderPlaySortTypeMigration;
import app.db.migration.PlayTimeStampMigration;
import app.db.migration.PlayPassbackParamMigration;
import app.db.migration.DurationTableMigration;
import app.db.migration.PlayBeginningTsMigration;
import app.db.migration.entity.DurationEntity;
import app.db.migration.entity.AudioDownloadEntity;
import app.db.migration.convert.DateConverter;

/**
 * Raising the version needs a matching n-to-(n+1) migration registered in buildDatabase.
 */
@e.z.c_2(entities = {PlayInfoEntity.class,
        EpisodeRecommendEntity.class,
        SearchHistoryEntity.class,
        DurationEntity.class,
        FmChannelEntity.class,
        OrderPlayInfoEntity.class,
        AudioDownloadEntity.class}, version = 11, exportSchema = true)
@pa(DateConverter.class)
public abstract class AppDatabase extends RoomDatabase {

    @W
    public static final String DATABASE_NAME = "spaceship-db";

    // The migrations form an unbroken chain from 1 to 11. A gap leaves older installs with no
    // upgrade path.
    public static final e.z.a.a_2 migration1To2 = new PlayTimeStampMigration(1, 2);

    public static final e.z.a.a_2 migration2To3 = new PlayFileSizeMigration(2, 3);

    public static final e.z.a.a_2 migration3To4 = new PlayPassbackParamMigration(3, 4);

    public static final e.z.a.a_2 migration4To5 = new DurationTableMigration(4, 5);

    public static final e.z.a.a_2 migration5To6 = new PlayPrivyMigration(5, 6);

    public static final e.z.a.a_2 migration6To7 = new PlayBeginningTsMigration(6, 7);

    public static final e.z.a.a_2 migration7To8 = new FmChannelTableMigration(7, 8);

    public static final e.z.a.a_2 migration8To9 = new OrderPlayTableMigration(8, 9);

    public static final e.z.a.a_2 migration9To10 = new OrderPlaySortMigration(9, 10);

    public static final e.z.a.a_2 migration10To11 = new OrderPlaySortTypeMigration(10, 11);

    public static AppDatabase sInstance;

    public abstract AudioDownloadDao audioDownloadDao();

    public abstract EpisodeRecommendDao episodeRecommendDao();

    public abstract DurationDao durationDao();

    public abstract FmChannelDao fmChannelDao();

    public abstract OrderPlayDao orderPlayDao();

    public abstract PlayQueryDao playQueryDao();

    public abstract SearchHistoryDao searchHistoryDao();

    public static AppDatabase buildDatabase(Context appContext) {
        try {
            // All ten steps are registered, so a schema at any version from 1 upward upgrades in
            // sequence to 11.
            return M.b(appContext, AppDatabase.class, AppDatabase.DATABASE_NAME)
                    .a(migration1To2)
                    .a(migration2To3)
                    .a(migration3To4)
                    .a(migration4To5)
                    .a(migration5To6)
                    .a(migration6To7)
                    .a(migration7To8)
                    .a(migration8To9)
                    .a(migration9To10)
                    .a(migration10To11)
                    .build();
        } catch (Exception e) {
            // Build failures are only logged. Callers get null and must handle it.
            e.printStackTrace();
            return null;
        }
    }

    public static AppDatabase getInstance(Context context) {
        // Built lazily once per process. The application context is used so no Activity is
        // retained.
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    // If the build returned null, sInstance stays null and the next call tries
                    // again.
                    sInstance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

}

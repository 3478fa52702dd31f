/*
 * Declares the app's Room database of seven entity tables at schema version 11, with Date
 * conversion, and builds it as a process-wide singleton. The ten migrations each step one version,
 * from 1→2 up to 10→11, and Room chains them so a file at any of versions 1 to 10 is upgraded to
 * 11 on open. getInstance is the entry point, while AppDatabase_Impl supplies the DAO getters and
 * the open helper.
 */
package com.kuaishou.athena.business.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import androidx.annotation.VisibleForTesting;
import androidx.room.Room;
import androidx.room.Database;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;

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

@Database(entities = {PlayInfoEntity.class,
        EpisodeRecommendEntity.class,
        SearchHistoryEntity.class,
        DurationEntity.class,
        FmChannelEntity.class,
        OrderPlayInfoEntity.class,
        AudioDownloadEntity.class}, version = 11, exportSchema = true)
@TypeConverters(DateConverter.class)
public abstract class AppDatabase extends RoomDatabase {

    @VisibleForTesting
    public static final String DATABASE_NAME = "spaceship-db";

    // A schema change needs the version raised and a matching migration added here and in
    // buildDatabase; with no migration path, Room fails to open an older file rather than upgrade
    // it.
    public static final Migration migration1To2 = new PlayTimeStampMigration(1, 2);

    public static final Migration migration2To3 = new PlayFileSizeMigration(2, 3);

    public static final Migration migration3To4 = new PlayPassbackParamMigration(3, 4);

    public static final Migration migration4To5 = new DurationTableMigration(4, 5);

    public static final Migration migration5To6 = new PlayPrivyMigration(5, 6);

    public static final Migration migration6To7 = new PlayBeginningTsMigration(6, 7);

    public static final Migration migration7To8 = new FmChannelTableMigration(7, 8);

    public static final Migration migration8To9 = new OrderPlayTableMigration(8, 9);

    public static final Migration migration9To10 = new OrderPlaySortMigration(9, 10);

    public static final Migration migration10To11 = new OrderPlaySortTypeMigration(10, 11);

    // Written only under the class lock in getInstance; volatile makes the finished instance
    // visible to unsynchronised reads.
    public static volatile AppDatabase sInstance;

    public abstract AudioDownloadDao audioDownloadDao();

    public abstract EpisodeRecommendDao episodeRecommendDao();

    public abstract DurationDao durationDao();

    public abstract FmChannelDao fmChannelDao();

    public abstract OrderPlayDao orderPlayDao();

    public abstract PlayQueryDao playQueryDao();

    public abstract SearchHistoryDao searchHistoryDao();

    // Any exception from configuring the builder is printed and turned into a null result. build()
    // itself does not open the file; migrations run on first access, so their failures surface at
    // that call instead.
    public static AppDatabase buildDatabase(Context appContext) {
        try {
            return Room.databaseBuilder(appContext, AppDatabase.class, AppDatabase.DATABASE_NAME)
                    .addMigrations(migration1To2)
                    .addMigrations(migration2To3)
                    .addMigrations(migration3To4)
                    .addMigrations(migration4To5)
                    .addMigrations(migration5To6)
                    .addMigrations(migration6To7)
                    .addMigrations(migration7To8)
                    .addMigrations(migration8To9)
                    .addMigrations(migration9To10)
                    .addMigrations(migration10To11)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Double-checked locking on the volatile sInstance makes concurrent first callers build only
    // one database. The application context is used so the singleton holds no Activity. If
    // buildDatabase returns null, sInstance stays null, callers get null and the next call tries
    // again.
    public static AppDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

}

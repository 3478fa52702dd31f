// Stand-in for the Room implementation of LogRecordDatabaseLite of the maker's Vader log SDK (not
// served on any registry), written as Room's generator writes it: Room.databaseBuilder loads it by name.
package com.kuaishou.android.vader.persistent;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.kuaishou.android.vader.Channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class LogRecordDatabaseLite_Impl extends LogRecordDatabaseLite {
    private static final String TABLE = "log_record";
    private volatile LogRecordDao dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `log_record` (`seq_id` INTEGER NOT NULL, "
                        + "`channel_seq_id` INTEGER NOT NULL, `channel` TEXT NOT NULL, "
                        + "`client_timestamp` INTEGER NOT NULL, `payload` BLOB, PRIMARY KEY(`seq_id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_log_record_channel` ON `log_record` "
                        + "(`channel`, `channel_seq_id`)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `log_record`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "vader_log_record_v1", "vader_log_record_v1");
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                TABLE);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `log_record`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LogRecordDao logRecordDao() {
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new Dao();
                }
            }
        }
        return dao;
    }

    private final class Dao implements LogRecordDao {
        @Override
        public void insert(List<LogRecord> records) {
            SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
            beginTransaction();
            try {
                for (LogRecord record : records) {
                    ContentValues values = new ContentValues();
                    values.put("seq_id", record.seqId);
                    values.put("channel_seq_id", record.channelSeqId);
                    values.put("channel", record.channel.name());
                    values.put("client_timestamp", record.clientTimestamp);
                    values.put("payload", record.payload);
                    db.insert(TABLE, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE, values);
                }
                setTransactionSuccessful();
            } finally {
                endTransaction();
            }
        }

        @Override
        public void delete(List<LogRecord> records) {
            SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
            beginTransaction();
            try {
                for (LogRecord record : records) {
                    db.delete(TABLE, "seq_id = ?", new Object[]{record.seqId});
                }
                setTransactionSuccessful();
            } finally {
                endTransaction();
            }
        }

        @Override
        public List<LogRecord> query(Channel channel, int lower, int upper, int count) {
            List<LogRecord> result = new ArrayList<>();
            Cursor cursor = LogRecordDatabaseLite_Impl.this.query(new androidx.sqlite.db.SimpleSQLiteQuery(
                    "SELECT seq_id, channel_seq_id, channel, client_timestamp, payload FROM `log_record` "
                            + "WHERE channel = ? AND channel_seq_id >= ? AND channel_seq_id < ? "
                            + "ORDER BY channel_seq_id LIMIT ?",
                    new Object[]{channel.name(), lower, upper, count}));
            try {
                while (cursor.moveToNext()) {
                    result.add(new LogRecord(cursor.getInt(0), cursor.getInt(1), Channel.valueOf(cursor.getString(2)),
                            cursor.getLong(3), cursor.isNull(4) ? null : cursor.getBlob(4)));
                }
            } finally {
                cursor.close();
            }
            return result;
        }
    }
}

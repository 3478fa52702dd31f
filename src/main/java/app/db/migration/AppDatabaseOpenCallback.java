/*
 * Describes the app database schema to Room. It creates seven tables with their indices plus
 * Room's master table, drops those tables on a destructive migration, and checks an opened
 * database against the expected columns and indices. Room's open helper decides which of these
 * methods to call. The create, open and drop paths each also run the callback lists held by the
 * database object, reached through static accessors on AppDatabase_Impl. The DDL in
 * createAllTables and the TableInfo descriptions in onValidateSchema describe the same schema, so
 * a change to one must be mirrored in the other or validation reports a mismatch.
 */
package app.db.migration;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.kuaishou.athena.business.db.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The version passed to super is the schema version Room compares with the version stored on disk
 * to choose between creating, migrating or simply opening the file.
 */
public class AppDatabaseOpenCallback extends RoomOpenHelper.Delegate {

    /**
     * Holds the callback lists dispatched below, and receives the SupportSQLiteDatabase in onOpen.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseOpenCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }


    /**
     * Called by Room only for a brand-new database file, before onCreate. Every statement uses IF
     * NOT EXISTS, so running it against tables that already exist leaves them untouched rather
     * than failing.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // Primitive-backed columns are NOT NULL while object-backed ones (TEXT, timeStamp) allow
        // NULL; onValidateSchema expects exactly this nullability column by column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `play` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icon` TEXT, `title` TEXT, `podcaster` TEXT, `duration` INTEGER NOT NULL, `curDuration` INTEGER NOT NULL, `privy` INTEGER NOT NULL, `url` TEXT, `itemId` TEXT, `userId` TEXT, `rank` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `timeStamp` INTEGER, `llsid` TEXT, `passbackParam` TEXT, `filesize` INTEGER NOT NULL, `beginningTs` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `userIdIndex` ON `play` (`userId`)");
        // The unique index allows at most one play row per non-null itemId. An insert with an
        // itemId already present violates the constraint unless the caller resolves the conflict.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `itemIdIndex` ON `play` (`itemId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `rankIndex` ON `play` (`rank`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `episoderecommend` (`itemId` TEXT NOT NULL, `avatar` TEXT, `title` TEXT, `content` TEXT, `passbackParam` TEXT, PRIMARY KEY(`itemId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `duration` (`itemId` TEXT NOT NULL, `duration` INTEGER NOT NULL, `curDuration` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `timeStamp` INTEGER, PRIMARY KEY(`itemId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fmchannel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel` TEXT, `icon` TEXT, `episodesCnt` INTEGER NOT NULL)");
        // The DEFAULT '' lets an insert that omits deletedItemIds satisfy NOT NULL by storing
        // empty text instead of failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orderPlay` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT, `userId` TEXT, `deletedItemIds` TEXT NOT NULL DEFAULT '', `passbackParam` TEXT, `source` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `sortType` INTEGER NOT NULL)");
        // At most one orderPlay row may carry a given non-null passbackParam.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `OrderPassBackIndex` ON `orderPlay` (`passbackParam`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audiodownload` (`itemId` TEXT NOT NULL, `icon` TEXT, `title` TEXT, `podcast` TEXT, `filesize` INTEGER NOT NULL, `passbackParam` TEXT, `duration` INTEGER NOT NULL, `curDuration` INTEGER NOT NULL, `privy` INTEGER NOT NULL, `url` TEXT, `currentUrl` TEXT, `rank` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `timeStamp` INTEGER, `beginningTs` INTEGER NOT NULL, PRIMARY KEY(`itemId`))");
        // Room's own bookkeeping table, which holds the schema identity hash that Room checks when
        // the file is opened later.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps this table at a single row, even if the statement
        // runs more than once.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '53b563b5b4e395ecfea42196b530bbbf')");
    }

    /**
     * Used on a destructive migration. It removes only the seven entity tables, not
     * room_master_table; Room then recreates the schema through createAllTables.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `play`");
        _db.execSQL("DROP TABLE IF EXISTS `episoderecommend`");
        _db.execSQL("DROP TABLE IF EXISTS `searchHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `duration`");
        _db.execSQL("DROP TABLE IF EXISTS `fmchannel`");
        _db.execSQL("DROP TABLE IF EXISTS `orderPlay`");
        _db.execSQL("DROP TABLE IF EXISTS `audiodownload`");
        // Destructive-migration callbacks run in list order, after all seven tables are gone, so
        // each one sees an empty schema. With no list registered, nothing is dispatched.
        if (AppDatabase_Impl.dropCallbacks(database) != null) {
            int _size = AppDatabase_Impl.dropCallbacksForCount(database).size();
            for (int _i = 0; _i < _size; _i++) {
                AppDatabase_Impl.dropCallbacksForDispatch(database).get(_i).onDestructiveMigration(_db);
            }
        }
    }

    /**
     * Runs after createAllTables on a new file, so create callbacks can already insert into the
     * tables.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.createCallbacks(database) != null) {
            int _size = AppDatabase_Impl.createCallbacksForCount(database).size();
            for (int _i = 0; _i < _size; _i++) {
                AppDatabase_Impl.createCallbacksForDispatch(database).get(_i).onCreate(_db);
            }
        }
    }

    /**
     * Runs on every open, after any creation or migration has finished.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // The database is attached and initialised before any open callback runs, so callbacks
        // that use the database object find it ready.
        AppDatabase_Impl.attachDatabase(database, _db);
        AppDatabase_Impl.initOpenedDatabase(database, _db);
        if (AppDatabase_Impl.openCallbacks(database) != null) {
            int _size = AppDatabase_Impl.openCallbacksForCount(database).size();
            for (int _i = 0; _i < _size; _i++) {
                AppDatabase_Impl.openCallbacksForDispatch(database).get(_i).onOpen(_db);
            }
        }
    }

    /**
     * Room calls this before applying migrations. Dropping the FTS sync triggers first keeps
     * migration steps that alter tables from tripping over stale triggers.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    /**
     * Builds the expected TableInfo for each table in turn and compares it with what
     * TableInfo.read finds in the file. The first table that differs ends the check with a
     * failure, so later tables are not examined.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized to the 18 columns of play. The Column arguments are name, declared
        // type, notNull, position in the primary key (0 when not part of it), default value text
        // and how the column was declared.
        final HashMap<String, TableInfo.Column> _columnsPlay = new HashMap<String, TableInfo.Column>(18);
        // Example: id is INTEGER, NOT NULL (true) and the first and only primary-key column (1).
        // This matches INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL in the DDL.
        _columnsPlay.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlay.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsPlay.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPlay.put("podcaster", new TableInfo.Column("podcaster", "TEXT", false, 0, null, 1));
        _columnsPlay.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsPlay.put("curDuration", new TableInfo.Column("curDuration", "INTEGER", true, 0, null, 1));
        _columnsPlay.put("privy", new TableInfo.Column("privy", "INTEGER", true, 0, null, 1));
        _columnsPlay.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        // itemId is nullable here, matching the DDL, even though a unique index covers it.
        _columnsPlay.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0, null, 1));
        _columnsPlay.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsPlay.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        _columnsPlay.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, 1));
        _columnsPlay.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", true, 0, null, 1));
        _columnsPlay.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0, null, 1));
        _columnsPlay.put("llsid", new TableInfo.Column("llsid", "TEXT", false, 0, null, 1));
        _columnsPlay.put("passbackParam", new TableInfo.Column("passbackParam", "TEXT", false, 0, null, 1));
        _columnsPlay.put("filesize", new TableInfo.Column("filesize", "INTEGER", true, 0, null, 1));
        _columnsPlay.put("beginningTs", new TableInfo.Column("beginningTs", "INTEGER", true, 0, null, 1));
        // play has no foreign keys; an empty set must still be passed so the comparison sees zero
        // keys, not an unknown.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlay = new HashSet<TableInfo.ForeignKey>(0);
        // The three indices must agree in name, uniqueness and column list with those created in
        // createAllTables.
        final HashSet<TableInfo.Index> _indicesPlay = new HashSet<TableInfo.Index>(3);
        _indicesPlay.add(new TableInfo.Index("userIdIndex", false, Arrays.asList("userId")));
        _indicesPlay.add(new TableInfo.Index("itemIdIndex", true, Arrays.asList("itemId")));
        _indicesPlay.add(new TableInfo.Index("rankIndex", false, Arrays.asList("rank")));
        final TableInfo _infoPlay = new TableInfo("play", _columnsPlay, _foreignKeysPlay, _indicesPlay);
        final TableInfo _existingPlay = TableInfo.read(_db, "play");
        // TableInfo equality compares the name, columns, foreign keys and indices. A missing table
        // reads back with no columns and so also fails here.
        if (!_infoPlay.equals(_existingPlay)) {
            // The message names the table and its entity class, then prints the expected and found
            // descriptions so the mismatching column or index can be spotted.
            return new RoomOpenHelper.ValidationResult(false, "play(com.kuaishou.athena.business.db.entity.PlayInfoEntity).\n"
                    + " Expected:\n" + _infoPlay + "\n"
                    + " Found:\n" + _existingPlay);
        }
        // episoderecommend has a text primary key: itemId is NOT NULL with primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsEpisoderecommend = new HashMap<String, TableInfo.Column>(5);
        _columnsEpisoderecommend.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, 1));
        _columnsEpisoderecommend.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsEpisoderecommend.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsEpisoderecommend.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsEpisoderecommend.put("passbackParam", new TableInfo.Column("passbackParam", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisoderecommend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisoderecommend = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisoderecommend = new TableInfo("episoderecommend", _columnsEpisoderecommend, _foreignKeysEpisoderecommend, _indicesEpisoderecommend);
        final TableInfo _existingEpisoderecommend = TableInfo.read(_db, "episoderecommend");
        if (!_infoEpisoderecommend.equals(_existingEpisoderecommend)) {
            return new RoomOpenHelper.ValidationResult(false, "episoderecommend(com.kuaishou.athena.business.db.entity.EpisodeRecommendEntity).\n"
                    + " Expected:\n" + _infoEpisoderecommend + "\n"
                    + " Found:\n" + _existingEpisoderecommend);
        }
        // searchHistory has just an autoincrement id and a nullable text column.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistory.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("searchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "searchHistory");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
            return new RoomOpenHelper.ValidationResult(false, "searchHistory(com.kuaishou.athena.business.db.entity.SearchHistoryEntity).\n"
                    + " Expected:\n" + _infoSearchHistory + "\n"
                    + " Found:\n" + _existingSearchHistory);
        }
        // duration is keyed by itemId like episoderecommend; timeStamp is its only nullable
        // column.
        final HashMap<String, TableInfo.Column> _columnsDuration = new HashMap<String, TableInfo.Column>(5);
        _columnsDuration.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, 1));
        _columnsDuration.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsDuration.put("curDuration", new TableInfo.Column("curDuration", "INTEGER", true, 0, null, 1));
        _columnsDuration.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", true, 0, null, 1));
        _columnsDuration.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDuration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDuration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDuration = new TableInfo("duration", _columnsDuration, _foreignKeysDuration, _indicesDuration);
        final TableInfo _existingDuration = TableInfo.read(_db, "duration");
        if (!_infoDuration.equals(_existingDuration)) {
            return new RoomOpenHelper.ValidationResult(false, "duration(com.kuaishou.athena.business.db.entity.DurationEntity).\n"
                    + " Expected:\n" + _infoDuration + "\n"
                    + " Found:\n" + _existingDuration);
        }
        // fmchannel follows the same autoincrement-id pattern as searchHistory, with episodesCnt
        // as a NOT NULL integer.
        final HashMap<String, TableInfo.Column> _columnsFmchannel = new HashMap<String, TableInfo.Column>(4);
        _columnsFmchannel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFmchannel.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsFmchannel.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsFmchannel.put("episodesCnt", new TableInfo.Column("episodesCnt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFmchannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFmchannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFmchannel = new TableInfo("fmchannel", _columnsFmchannel, _foreignKeysFmchannel, _indicesFmchannel);
        final TableInfo _existingFmchannel = TableInfo.read(_db, "fmchannel");
        if (!_infoFmchannel.equals(_existingFmchannel)) {
            return new RoomOpenHelper.ValidationResult(false, "fmchannel(com.kuaishou.athena.business.db.entity.FmChannelEntity).\n"
                    + " Expected:\n" + _infoFmchannel + "\n"
                    + " Found:\n" + _existingFmchannel);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderPlay = new HashMap<String, TableInfo.Column>(8);
        _columnsOrderPlay.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOrderPlay.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0, null, 1));
        _columnsOrderPlay.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        // The default value is given as the SQL literal '' (quotes included), because that is how
        // it appears in the table definition. Writing it without quotes would not match.
        _columnsOrderPlay.put("deletedItemIds", new TableInfo.Column("deletedItemIds", "TEXT", true, 0, "''", 1));
        _columnsOrderPlay.put("passbackParam", new TableInfo.Column("passbackParam", "TEXT", false, 0, null, 1));
        _columnsOrderPlay.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, 1));
        _columnsOrderPlay.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        _columnsOrderPlay.put("sortType", new TableInfo.Column("sortType", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderPlay = new HashSet<TableInfo.ForeignKey>(0);
        // One unique index, matching OrderPassBackIndex in the DDL.
        final HashSet<TableInfo.Index> _indicesOrderPlay = new HashSet<TableInfo.Index>(1);
        _indicesOrderPlay.add(new TableInfo.Index("OrderPassBackIndex", true, Arrays.asList("passbackParam")));
        final TableInfo _infoOrderPlay = new TableInfo("orderPlay", _columnsOrderPlay, _foreignKeysOrderPlay, _indicesOrderPlay);
        final TableInfo _existingOrderPlay = TableInfo.read(_db, "orderPlay");
        if (!_infoOrderPlay.equals(_existingOrderPlay)) {
            return new RoomOpenHelper.ValidationResult(false, "orderPlay(com.kuaishou.athena.business.db.entity.OrderPlayInfoEntity).\n"
                    + " Expected:\n" + _infoOrderPlay + "\n"
                    + " Found:\n" + _existingOrderPlay);
        }
        // audiodownload has 15 columns, keyed by itemId and with no indices; the capacity matches
        // the column count.
        final HashMap<String, TableInfo.Column> _columnsAudiodownload = new HashMap<String, TableInfo.Column>(15);
        _columnsAudiodownload.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, 1));
        _columnsAudiodownload.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsAudiodownload.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAudiodownload.put("podcast", new TableInfo.Column("podcast", "TEXT", false, 0, null, 1));
        _columnsAudiodownload.put("filesize", new TableInfo.Column("filesize", "INTEGER", true, 0, null, 1));
        _columnsAudiodownload.put("passbackParam", new TableInfo.Column("passbackParam", "TEXT", false, 0, null, 1));
        _columnsAudiodownload.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsAudiodownload.put("curDuration", new TableInfo.Column("curDuration", "INTEGER", true, 0, null, 1));
        _columnsAudiodownload.put("privy", new TableInfo.Column("privy", "INTEGER", true, 0, null, 1));
        _columnsAudiodownload.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsAudiodownload.put("currentUrl", new TableInfo.Column("currentUrl", "TEXT", false, 0, null, 1));
        _columnsAudiodownload.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        _columnsAudiodownload.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", true, 0, null, 1));
        _columnsAudiodownload.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0, null, 1));
        _columnsAudiodownload.put("beginningTs", new TableInfo.Column("beginningTs", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudiodownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudiodownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudiodownload = new TableInfo("audiodownload", _columnsAudiodownload, _foreignKeysAudiodownload, _indicesAudiodownload);
        final TableInfo _existingAudiodownload = TableInfo.read(_db, "audiodownload");
        if (!_infoAudiodownload.equals(_existingAudiodownload)) {
            return new RoomOpenHelper.ValidationResult(false, "audiodownload(com.kuaishou.athena.business.db.entity.AudioDownloadEntity).\n"
                    + " Expected:\n" + _infoAudiodownload + "\n"
                    + " Found:\n" + _existingAudiodownload);
        }
        // Reached only when all seven tables match; a successful result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

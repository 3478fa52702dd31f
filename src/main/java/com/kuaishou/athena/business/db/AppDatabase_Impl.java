/*
 * Concrete AppDatabase that wires the declared schema into Room's runtime. createOpenHelper builds
 * the SQLite helper whose open callback checks the schema, createInvalidationTracker lists the
 * seven tables observed for changes, and clearAllTables empties them. Each DAO getter creates its
 * implementation on first use and caches it in a volatile field. The static accessors at the end
 * let AppDatabaseOpenCallback read the registered callbacks and attach the opened database.
 */
package com.kuaishou.athena.business.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.AudioDownloadDao;
import app.db.dao.DurationDaoImpl;
import app.db.dao.EpisodeRecommendDao;
import app.db.dao.RecommendDaoImpl;
import app.db.dao.FmChannelDao;
import app.db.dao.FmChannelDaoImpl;
import app.db.dao.OrderPlayDao;
import app.db.dao.PlayDaoImpl;
import app.db.dao.SearchHistoryDao;
import app.db.dao.SearchHistoryDaoImpl;
import app.db.dao.PlayDao;
import app.db.dao.PlayQueryDao;
import app.db.dao.AudioDownloadDaoImpl;
import app.db.dao.DurationDao;
import app.db.migration.AppDatabaseOpenCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile AudioDownloadDao _audioDownloadDao;

  public volatile EpisodeRecommendDao _episodeRecommendDao;

  public volatile DurationDao _durationDao;

  public volatile FmChannelDao _fmChannelDao;

  public volatile OrderPlayDao _orderPlayDao;

  public volatile PlayQueryDao _playQueryDao;

  public volatile SearchHistoryDao _searchHistoryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two hashes and version 11 describe the current schema; RoomOpenHelper compares the
    // identity hash stored in the file with the first one on open and also accepts the second as a
    // legacy value.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new AppDatabaseOpenCallback(this, 11), "53b563b5b4e395ecfea42196b530bbbf", "0169d622e55c03ea38dd6cdc842fac04");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the helper class depends on how the
    // database was built.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the entity table names, since a table not listed here never notifies
    // observers. No shadow tables or views are tracked, hence the empty maps.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "play","episoderecommend","searchHistory","duration","fmchannel","orderPlay","audiodownload");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction, so a failure part way leaves every table
      // unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `play`");
      _db.execSQL("DELETE FROM `episoderecommend`");
      _db.execSQL("DELETE FROM `searchHistory`");
      _db.execSQL("DELETE FROM `duration`");
      _db.execSQL("DELETE FROM `fmchannel`");
      _db.execSQL("DELETE FROM `orderPlay`");
      _db.execSQL("DELETE FROM `audiodownload`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint flushes the write-ahead log and VACUUM shrinks the file; VACUUM cannot run
      // inside a transaction, so it is skipped while a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AudioDownloadDao audioDownloadDao() {
    // Double-checked creation: the volatile read skips locking once the field is set, and the
    // second check under the lock makes racing callers share one AudioDownloadDaoImpl. The other
    // getters below follow the same pattern.
    if (_audioDownloadDao != null) {
      return _audioDownloadDao;
    } else {
      synchronized(this) {
        if(_audioDownloadDao == null) {
          _audioDownloadDao = new AudioDownloadDaoImpl(this);
        }
        return _audioDownloadDao;
      }
    }
  }

  @Override
  public EpisodeRecommendDao episodeRecommendDao() {
    if (_episodeRecommendDao != null) {
      return _episodeRecommendDao;
    } else {
      synchronized(this) {
        if(_episodeRecommendDao == null) {
          _episodeRecommendDao = new RecommendDaoImpl(this);
        }
        return _episodeRecommendDao;
      }
    }
  }

  @Override
  public DurationDao durationDao() {
    if (_durationDao != null) {
      return _durationDao;
    } else {
      synchronized(this) {
        if(_durationDao == null) {
          _durationDao = new DurationDaoImpl(this);
        }
        return _durationDao;
      }
    }
  }

  @Override
  public FmChannelDao fmChannelDao() {
    if (_fmChannelDao != null) {
      return _fmChannelDao;
    } else {
      synchronized(this) {
        if(_fmChannelDao == null) {
          _fmChannelDao = new FmChannelDaoImpl(this);
        }
        return _fmChannelDao;
      }
    }
  }

  @Override
  public OrderPlayDao orderPlayDao() {
    if (_orderPlayDao != null) {
      return _orderPlayDao;
    } else {
      synchronized(this) {
        if(_orderPlayDao == null) {
          // orderPlayDao is backed by a PlayDao instance, while playQueryDao below uses
          // PlayDaoImpl.
          _orderPlayDao = new PlayDao(this);
        }
        return _orderPlayDao;
      }
    }
  }

  @Override
  public PlayQueryDao playQueryDao() {
    if (_playQueryDao != null) {
      return _playQueryDao;
    } else {
      synchronized(this) {
        if(_playQueryDao == null) {
          _playQueryDao = new PlayDaoImpl(this);
        }
        return _playQueryDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  /**
   * Accessors for AppDatabaseOpenCallback: the registered callbacks, and attaching and
   * initialising the opened database.
   */
  public static List<RoomDatabase.Callback> dropCallbacks(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  /**
   * Every accessor in this group returns the same mCallbacks list, the callbacks registered on the
   * builder, whatever phase its name gives.
   */
  public static List<RoomDatabase.Callback> dropCallbacksForCount(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> dropCallbacksForDispatch(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> createCallbacks(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> createCallbacksForCount(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> createCallbacksForDispatch(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> openCallbacks(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> openCallbacksForCount(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  public static List<RoomDatabase.Callback> openCallbacksForDispatch(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  /**
   * Stores the opened handle in RoomDatabase's protected mDatabase field, which code outside this
   * class hierarchy cannot reach directly.
   */
  public static void attachDatabase(AppDatabase_Impl db, SupportSQLiteDatabase _db) {
    db.mDatabase = _db;
  }

  /**
   * Starts the invalidation tracker on the opened database, setting up its change-tracking state
   * on this connection.
   */
  public static void initOpenedDatabase(AppDatabase_Impl db, SupportSQLiteDatabase _db) {
    db.internalInitInvalidationTracker(_db);
  }
}

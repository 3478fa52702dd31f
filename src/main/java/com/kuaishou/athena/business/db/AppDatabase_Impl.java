package com.kuaishou.athena.business.db;

import e.C.a.c_2;
import e.C.a.d_2;
import e.z.O;
import e.z.u_2;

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
import app.db.dao.AudioDownloadDao2;
import app.db.dao.DurationDao;
import app.db.migration.AppDatabaseOpenCallback;

import java.util.HashMap;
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
  public d_2 createOpenHelper(e.z.d_2 configuration) {
    // The 11 passed here must stay equal to the version declared on AppDatabase.
    final O _openCallback = new O(configuration, new AppDatabaseOpenCallback(this, 11), "53b563b5b4e395ecfea42196b530bbbf", "0169d622e55c03ea38dd6cdc842fac04");
    final d_2.b_2 _sqliteConfig = new d_2.b_2.a_2(configuration.context)
        .name(configuration.name)
        .a(_openCallback)
        .build();
    final d_2 _helper = configuration.qic.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public u_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // One name per entity table. A table left out here never notifies its observers of changes.
    return new u_2(this, _shadowTablesMap, _viewTables, "play","episoderecommend","searchHistory","duration","fmchannel","orderPlay","audiodownload");
  }

  @Override
  public void clearAllTables() {
    // Deleting every table is heavy work, so the main thread is refused.
    super.assertNotMainThread();
    final c_2 _db = mOpenHelper.getWritableDatabase();
    try {
      // All seven deletes share one transaction, so either every table is emptied or none is.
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
      // Runs even if a delete failed. The checkpoint flushes the WAL first.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer one is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AudioDownloadDao audioDownloadDao() {
    // Lazy creation with a volatile field and a double check: one DAO instance per database, and
    // no locking after the first call.
    if (_audioDownloadDao != null) {
      return _audioDownloadDao;
    } else {
      synchronized(this) {
        if(_audioDownloadDao == null) {
          _audioDownloadDao = new AudioDownloadDao2(this);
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
}

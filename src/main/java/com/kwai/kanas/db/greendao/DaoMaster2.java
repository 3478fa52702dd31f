/*
 * Sets up the greenDAO database that stores log records. It registers LogRecordDao and hands out
 * sessions that share the master's database and DAO config map. Its open helpers create the
 * LOG_RECORD table when a database is first created. newDevSession opens a writable database
 * through DevOpenHelper, which rebuilds the table whenever the stored schema version differs.
 * createAllTables and dropAllTables just call LogRecordDao's static DDL methods.
 */
package com.kwai.kanas.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster2 extends AbstractDaoMaster {
  public static final int SCHEMA_VERSION = 2;

  /**
   * Each call builds a new helper and master and returns a session that uses the Session identity
   * scope.
   */
  public static DaoSession newDevSession(Context context, String name) {
    Database db = new DevOpenHelper(context, name).getWritableDb();
    DaoMaster2 daoMaster = new DaoMaster2(db);
    return daoMaster.newSession2();
  }

  public DaoMaster2(SQLiteDatabase db) {
    // The literal 2 is the schema version and must stay equal to SCHEMA_VERSION and to the
    // versions passed by OpenHelper. Registering the DAO class here fills daoConfigMap before any
    // session can be created from it.
    super(new StandardDatabase(db), 2);
    registerDaoClass(LogRecordDao.class);
  }

  public DaoMaster2(Database db) {
    super(db, 2);
    registerDaoClass(LogRecordDao.class);
  }

  /**
   * Routes the base-class factory to newSession2, so callers holding an AbstractDaoMaster still
   * get a DaoSession.
   */
  @Override
  public AbstractDaoSession newSession() {
    return newSession2();
  }

  @Override
  public AbstractDaoSession newSession(IdentityScopeType type) {
    return newSession2(type);
  }

  public DaoSession newSession2() {
    return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
  }

  public DaoSession newSession2(IdentityScopeType type) {
    return new DaoSession(db, type, daoConfigMap);
  }

  public static void createAllTables(Database db, boolean ifNotExists) {
    LogRecordDao.createTable(db, ifNotExists);
  }

  public static void dropAllTables(Database db, boolean ifExists) {
    LogRecordDao.dropTable(db, ifExists);
  }

  /**
   * onCreate runs only for a new database, so it creates the table without IF NOT EXISTS.
   * Subclasses supply onUpgrade.
   */
  public static abstract class OpenHelper extends DatabaseOpenHelper {
    public OpenHelper(Context context, String name) {
      super(context, name, 2);
    }

    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory, 2);
    }

    @Override
    public void onCreate(Database db) {
      LogRecordDao.createTable(db, false);
    }
  }

  public static class DevOpenHelper extends OpenHelper {
    public DevOpenHelper(Context context, String name) {
      super(context, name);
    }

    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory);
    }

    // Upgrades discard all stored data: the tables are dropped and created again.
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
      String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";

      // The table is dropped first, because onCreate issues a plain CREATE TABLE that would fail
      // if the table still existed. IF EXISTS lets the drop succeed when the table is already
      // gone.
      LogRecordDao.dropTable(db, true);
      onCreate(db);
    }
  }
}

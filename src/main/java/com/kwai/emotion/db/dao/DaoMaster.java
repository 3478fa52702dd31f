/*
 * Sets up the greenDAO database for this module at schema version 3, where the EMOTION_PACKAGE
 * table is the only table. The nested open helpers create that table when the database file is
 * first made, and DevOpenHelper wipes and rebuilds it when the stored version differs. A DaoMaster
 * wraps an open database, registers EmotionPackageDao, and hands out DaoSession objects that share
 * its database and DAO configuration map.
 */
package com.kwai.emotion.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes the open helpers run onUpgrade on existing databases, and with
     * DevOpenHelper that deletes all stored packages.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Any new DAO's table must be added here and in dropAllTables, or it will not exist after
        // create or upgrade.
        EmotionPackageDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        EmotionPackageDao.dropTable(db, ifExists);
    }
    
    /**
     * onUpgrade is left to subclasses, so opening an older database needs a concrete helper such
     * as DevOpenHelper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // A plain CREATE is used because onCreate runs only on a database that has no tables
            // yet.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // Dropping comes before onCreate, so the non-IF NOT EXISTS CREATE inside onCreate
            // cannot clash with a leftover table.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // Registering the DAO puts its config into daoConfigMap; without it, sessions cannot build
        // EmotionPackageDao.
        registerDaoClass(EmotionPackageDao.class);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(EmotionPackageDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The default session caches entities by key for its lifetime, so repeated loads of one id
        // return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        DatabaseOpenHelper devOpenHelper = new DevOpenHelper(context,name);
        // Opening the writable database here runs onCreate or onUpgrade if they are due.
        Database db = devOpenHelper.getWritableDb();
        return new DaoMaster(db).newSession();
    }

}

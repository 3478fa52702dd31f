/*
 * Connects Android's SQLiteOpenHelper to a DatabaseHelper. The name and version come from the
 * helper, onCreate builds every registered table and its indexes, and onUpgrade and onDowngrade
 * call the helper's own methods. mCallStatus is a bit set (1 create, 2 upgrade, 4 downgrade),
 * changed under synchronized(this), so each callback body runs at most once per instance.
 * dropAllTables takes the helper's write lock and removes every table and index in one
 * transaction. Debug log markers bracket each operation when DaoLogLevelControl enables them.
 */
package com.kwai.chat.components.mydao.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kwai.chat.components.mydao.DaoLogLevelControl;
import com.kwai.chat.components.mydao.property.IndexProperty;
import com.kwai.chat.components.mydao.property.TableProperty;
import com.kwai.chat.components.mylogger.MyAssert;
import com.kwai.chat.components.mylogger.MyLog;

import java.util.ArrayList;

/**
 * <p>对SQLiteOpenHelper的一些扩展，加入表数据库辅助管理</p>
 */
public class SQLiteOpenHelperImpl extends SQLiteOpenHelper {

    /**
     * volatile lets reads outside the synchronized blocks see the latest bits; writes happen only
     * while holding this instance's monitor.
     */
    public volatile byte mCallStatus = 0;
    public DatabaseHelper mDbHelper;

    public SQLiteOpenHelperImpl(DatabaseHelper dbHelper, Context context) {
        // SQLiteOpenHelper takes the name and version from dbHelper here, so later changes to
        // getDatabaseVersion are not seen by this instance.
        super(context, dbHelper.getDatabaseName(), null, dbHelper.getDatabaseVersion());
        mDbHelper = dbHelper;
        MyAssert.forceAssert(mDbHelper != null, "DatabaseHelper is null");
    }

    public void dropAllTables() {
        int psdid = -1;
        if (DaoLogLevelControl.enableDebugLog()) {
            // MyLog.psd returns an id that the matching peInLevel call at the end uses; it is
            // requested only when debug logging is on.
            psdid = MyLog.psd(" dropAllTables " + mDbHelper.getClass().getName()).intValue();
        }

        SQLiteDatabase db = null;
        try {
            // The write lock is taken before the database is opened, so threads waiting in
            // tryLockRead cannot run between the drops. finally releases the lock whatever
            // happens.
            mDbHelper.tryLockWrite();
            db = getWritableDatabase();
            // All drops share one transaction. On any SQLException, setTransactionSuccessful is
            // skipped, so endTransaction rolls back every drop and the error is only logged.
            db.beginTransaction();

            ArrayList<TableProperty> tablePropertyList = mDbHelper.getTablePropertyList();

            for (TableProperty tableProp : tablePropertyList) {
                if (tableProp == null) {
                    continue;
                }
                // The table is dropped before its indexes. getDropIndexSql may return null, in
                // which case that index is skipped.
                db.execSQL(tableProp.getDropTableSql());

                if (tableProp.getIndexPropertyList() != null) {
                    for (int j = 0; j < tableProp.getIndexPropertyList().size(); j++) {
                        IndexProperty indexProp = tableProp.getIndexPropertyList().get(j);
                        String sql = tableProp.getDropIndexSql(indexProp);
                        if (sql != null) {
                            db.execSQL(sql);
                        }
                    }
                }
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            if (DaoLogLevelControl.enableErrorLog()) {
                MyLog.e(e);
            }
        } finally {
            // db stays null if getWritableDatabase failed, so there is no transaction to end.
            if (db != null) {
                db.endTransaction();
            }

            mDbHelper.tryUnlockWrite();
        }

        if (DaoLogLevelControl.enableDebugLog()) {
            MyLog.peInLevel(2, psdid);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        int psdid = -1;
        if (DaoLogLevelControl.enableDebugLog()) {
            psdid = MyLog.psd(" db onCreate " + mDbHelper.getClass().getName()).intValue();
        }

        // Bit 1 makes any later onCreate call on this instance a no-op.
        synchronized (this) {
            if ((mCallStatus & 1) != 1) {
                try {
                    db.beginTransaction();
                    if (mDbHelper.getTablePropertyList() != null) {
                        for (int i = 0; i < mDbHelper.getTablePropertyList().size(); i++) {
                            TableProperty tableProp = mDbHelper.getTablePropertyList().get(i);
                            if (tableProp == null) {
                                continue;
                            }
                            // safeExecuteSQL logs and swallows failures one statement at a time,
                            // so one bad CREATE does not stop the others and the transaction still
                            // commits whatever succeeded.
                            DBUtils.safeExecuteSQL(db, tableProp.getCreateTableSql());

                            if (tableProp.getIndexPropertyList() != null) {
                                for (int j = 0; j < tableProp.getIndexPropertyList().size(); j++) {
                                    IndexProperty indexProp = tableProp.getIndexPropertyList().get(j);
                                    DBUtils.safeExecuteSQL(db, tableProp.getCreateIndexSql(indexProp));
                                }
                            }
                        }
                    }
                    db.setTransactionSuccessful();
                } catch (SQLException e) {
                    if (DaoLogLevelControl.enableErrorLog()) {
                        MyLog.e(e);
                    }
                } finally {
                    db.endTransaction();
                }

                // The bit is set even if the transaction failed, so this callback does not retry
                // creation.
                mCallStatus |= 1;
            }
        }

        if (DaoLogLevelControl.enableDebugLog()) {
            MyLog.peInLevel(2, psdid);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int psdid = -1;
        if (DaoLogLevelControl.enableDebugLog()) {
            psdid = MyLog.psd(" db onUpgrade " + mDbHelper.getClass().getName()).intValue();
        }

        synchronized (this) {
            if ((mCallStatus & 2) != 2) {

                try {
                    // SQLException is logged and rethrown; every exception propagates to
                    // SQLiteOpenHelper and the version is not bumped.
                    mDbHelper.onUpgrade(db, oldVersion, newVersion);
                } catch (SQLException e) {
                    if (DaoLogLevelControl.enableErrorLog()) {
                        MyLog.e(e);
                    }
                    throw e;
                }

                // Marked done only after the upgrade succeeded, so a second call on this
                // instance is a no-op.
                mCallStatus |= 2;
            }
        }

        if (DaoLogLevelControl.enableDebugLog()) {
            MyLog.peInLevel(2, psdid);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int psdid = -1;
        if (DaoLogLevelControl.enableDebugLog()) {
            psdid = MyLog.psd(" db onDowngrade " + mDbHelper.getClass().getName()).intValue();
        }

        synchronized (this) {
            if ((mCallStatus & 4) != 4) {
                try {
                    // The base DatabaseHelper.onDowngrade only logs, and this override replaces
                    // SQLiteOpenHelper's default of throwing. Downgrades therefore keep the old
                    // schema unless a subclass overrides the method.
                    mDbHelper.onDowngrade(db, oldVersion, newVersion);
                } catch (SQLException e) {
                    // Unlike in onUpgrade, an SQLException here is logged and swallowed, so
                    // SQLiteOpenHelper then records the new, lower version.
                    if (DaoLogLevelControl.enableErrorLog()) {
                        MyLog.e(e);
                    }
                }

                // The bit is set whether or not the downgrade threw, so a later call on this
                // instance is skipped.
                mCallStatus |= 4;
            }
        }

        if (DaoLogLevelControl.enableDebugLog()) {
            MyLog.peInLevel(2, psdid);
        }
    }
}

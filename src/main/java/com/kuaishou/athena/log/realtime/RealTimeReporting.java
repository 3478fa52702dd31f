package com.kuaishou.athena.log.realtime;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kuaishou.athena.KwaiApp;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The store of real-time operation logs: the "realtime_log.db" database and its OPERATION table,
 * opened on first use.
 */
public class RealTimeReporting {
    public static final String DB_NAME = "realtime_log.db";
    public static final int DB_VERSION = 1;

    public static final RealTimeReporting sRealTimeReporting = new RealTimeReporting();

    private OperationDao operationDao;

    private static final class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            OperationDao.createTable(new StandardDatabase(db), true);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Database database = new StandardDatabase(db);
            OperationDao.dropTable(database, true);
            OperationDao.createTable(database, false);
        }
    }

    public synchronized OperationDao getOperationDao() {
        if (operationDao == null) {
            Database db = new StandardDatabase(new OpenHelper(KwaiApp.theApp).getWritableDatabase());
            operationDao = new OperationDao(new DaoConfig(db, OperationDao.class));
        }
        return operationDao;
    }
}

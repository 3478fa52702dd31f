/*
 * Base class through which a concrete database describes itself: its name, version and upgrade
 * logic, and the table schemas in mTablePropertyList, which SQLiteOpenHelperImpl walks to create
 * and drop tables. It also owns a non-fair read/write lock. The try* methods take and release that
 * lock without ever throwing, because they swallow any exception. Column lookups go only to the
 * first registered TableProperty, and table lookups match registered properties by name.
 */
package com.kwai.chat.components.mydao.db;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.kwai.chat.components.mydao.DaoLogLevelControl;
import com.kwai.chat.components.mydao.property.TableProperty;
import com.kwai.chat.components.mylogger.MyLog;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * <p>Base on {@link SQLiteOpenHelper} to add auto-manage</p>
 */
public abstract class DatabaseHelper {

    public final ArrayList<TableProperty> mTablePropertyList = new ArrayList<>();

    public final ReentrantReadWriteLock mReadWriteLock = new ReentrantReadWriteLock(false);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * Downgrade only logs a warning: nothing is dropped or altered, and no exception is thrown.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (DaoLogLevelControl.enableWarnLog()) {
            MyLog.w("try downgrade database " + getDatabaseName() + " from " + oldVersion + " to " + newVersion);
        }
    }

    /**
     * Duplicates are detected with equals, so registering the same property twice keeps one entry.
     * Registration order matters because getFirstTableProperty returns entry 0.
     */
    public final void addTableProperty(TableProperty tableProperty) {
        if (tableProperty != null && !mTablePropertyList.contains(tableProperty)) {
            mTablePropertyList.add(tableProperty);
        }
    }

    /**
     * Returns -1 when no table is registered; otherwise the answer comes only from the first
     * table.
     */
    public final int getColumnIndex(String columnName) {
        if (getFirstTableProperty() != null) {
            return getFirstTableProperty().getColumnIndex(columnName);
        }
        return -1;
    }

    public final TableProperty getFirstTableProperty() {
        if (!mTablePropertyList.isEmpty()) {
            return mTablePropertyList.get(0);
        }
        return null;
    }

    public final TableProperty getTableProperty(String tableName) {
        if (!TextUtils.isEmpty(tableName)) {
            for (TableProperty tableProperty : mTablePropertyList) {
                if (tableName.equals(tableProperty.getTableName())) {
                    return tableProperty;
                }
            }
        }
        return null;
    }

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public final ArrayList<TableProperty> getTablePropertyList() {
        return mTablePropertyList;
    }

    /**
     * Any read hold this thread already has is released first. When none is held, the unlock
     * throws IllegalMonitorStateException, which is swallowed. Calls through this method alone
     * therefore leave the thread with at most one read hold.
     */
    public void tryLockRead() {
        try {
            tryUnlockRead();
            mReadWriteLock.readLock().lock();
        } catch (Exception e) {
        }
    }

    public void tryLockWrite() {
        try {
            // A read hold is dropped first because ReentrantReadWriteLock cannot upgrade a read
            // lock to a write lock; keeping it would block this thread forever. The ownership
            // check stops nested calls from stacking write holds, so one tryUnlockWrite releases
            // the lock.
            tryUnlockRead();
            if (!mReadWriteLock.isWriteLockedByCurrentThread()) {
                mReadWriteLock.writeLock().lock();
            }
        } catch (Exception e) {
        }
    }

    public void tryUnlockRead() {
        try {
            mReadWriteLock.readLock().unlock();
        } catch (Exception e) {
        }
    }

    public void tryUnlockWrite() {
        try {
            // Unlocks only when this thread owns the write lock; otherwise it does nothing.
            if (mReadWriteLock.isWriteLockedByCurrentThread()) {
                mReadWriteLock.writeLock().unlock();
            }
        } catch (Exception e) {
        }
    }
}

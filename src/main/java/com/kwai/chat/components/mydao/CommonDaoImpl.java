/*
 * Implements bulk insert as an upsert keyed by subclass-defined logical primary key columns, and
 * the other ContentValues inserts and the deprecated delete and update overloads default to
 * publishing a change notification. Input rows are deduplicated by a composite key, stored rows
 * are found with batched IN queries on one key column, and matches are merged and updated or
 * dropped according to mInsertConflictHandler while the rest are inserted. Inserts and updates run
 * in two separate transactions under the helper's write lock, and afterwards a
 * DatabaseChangedEvent listing inserted and updated objects goes to the default EventBus.
 */
package com.kwai.chat.components.mydao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.kwai.chat.components.mydao.db.DBUtils;
import com.kwai.chat.components.mydao.db.DatabaseHelper;
import com.kwai.chat.components.mydao.event.DatabaseChangedEvent;
import com.kwai.chat.components.mylogger.MyLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class CommonDaoImpl<T extends ContentValuesable> extends DaoImpl<T> {
    /**
     * Its isUpdateOld and reconfirmUpdateOld decide whether an input row matching a stored row
     * updates it or is discarded; the constructor installs an InsertConflictHandler built with 1.
     */
    public InsertConflictHandler mInsertConflictHandler;

    public CommonDaoImpl(DatabaseHelper mDbHelper, Context context) {
        super(mDbHelper, context);

        mInsertConflictHandler = new InsertConflictHandler<>(1);
    }

    /**
     * A null handler is ignored, keeping the current one.
     */
    public void setInsertConflictHandler(InsertConflictHandler handler) {
        if (handler != null) {
            mInsertConflictHandler = handler;
        }
    }

    @Override
    public boolean insert(T data) {
        return insert(data, true);
    }

    @Override
    public int bulkInsert(final List<T> dataList) {
        return bulkInsert(dataList, true);
    }

    @Override
    public int bulkInsert(ContentValues[] valuesArray) {
        return bulkInsert(valuesArray, true);
    }

    @Override
    public int bulkInsert(ContentValues[] valuesArray, boolean publishNotify) {
        // Every ContentValues bulk insert, with or without notification, ends up in the
        // query-first upsert below.
        return bulkInsertImplQueryFirstInLogicalPrimaryKey(valuesArray, publishNotify);
    }

    @Deprecated
    @Override
    public Cursor rawQueryCursor(String sql, String[] selectionArgs) {
        // Queries the readable database without taking the helper's write lock; the caller owns
        // and must close the returned cursor.
        return getReadableDatabase().rawQuery(sql, selectionArgs);
    }

    @Override
    @Deprecated
    public int delete(String selection, String[] selectionArgs) {
        return delete(selection, selectionArgs, true);
    }

    @Override
    @Deprecated
    public int update(ContentValues contentValues, String selection, String[] selectionArgs) {
        return update(contentValues, selection, selectionArgs, true);
    }

    /**
     * Prefers the first key column, in list order, that leads some index so the IN lookup can use
     * that index; otherwise returns the first key column. Example: keys [uid, type] with
     * index-first set {type} gives type. names must be non-empty, which the caller ensures.
     */
    private String getLogicKeyColumnNameWithinIndexFirstColumnNames(List<String> names, HashSet<String> indexFirstColumnNames) {
        if (indexFirstColumnNames != null
                && !indexFirstColumnNames.isEmpty()) {
            for (int i = 0; i < names.size(); i++) {
                if (indexFirstColumnNames.contains(names.get(i))) {
                    return names.get(i);
                }
            }
        }

        return names.get(0);
    }

    /**
     * Length-prefixing keeps composite keys distinct: values "ab","c" give 2:ab1:c while "a","bc"
     * give 1:a2:bc, and a null value becomes -1:, which no non-null part can start with.
     */
    private static void appendLogicKeyPart(StringBuilder sb, String value) {
        if (value == null) {
            sb.append("-1:");
        } else {
            sb.append(value.length()).append(':').append(value);
        }
    }

    /**
     * Returns inserted plus updated row counts; a null or empty array returns 0 and posts no
     * event.
     */
    public int bulkInsertImplQueryFirstInLogicalPrimaryKey(ContentValues[] valuesArray, boolean publishNotify) {
        int result = 0;
        if (valuesArray != null && valuesArray.length > 0) {
            SQLiteDatabase db = null;

            final int ARRAY_SIZE = valuesArray.length;
            ArrayList<T> dataReadyForUpdate = new ArrayList<>(ARRAY_SIZE > 4 ? ARRAY_SIZE / 2 : ARRAY_SIZE);
            ArrayList<T> dataUpdateSuccessed = new ArrayList<>(ARRAY_SIZE > 4 ? ARRAY_SIZE / 2 : ARRAY_SIZE);
            ArrayList<T> dataInsertSuccessed = new ArrayList<>(ARRAY_SIZE);

            // Sized at 1.5 times the input so the default 0.75 load factor is not exceeded, e.g.
            // 100 rows ask for capacity 150 and cause no rehash.
            final int HASH_MAP_MAX_SIZE = (int) (ARRAY_SIZE * 1.5);
            Map<String, ContentValues> keyValuesMap = new HashMap<>(HASH_MAP_MAX_SIZE);

            final List<String> logicKeyColunmNames = getLogicalPrimaryKeyColunmName();
            final String tableName = mDbHelper.getFirstTableProperty().getTableName();
            try {
                // The write lock covers the lookup and both transactions and is released in the
                // finally below; the event is posted after release.
                mDbHelper.tryLockWrite();

                Collection<ContentValues> bulkValues;

                if (logicKeyColunmNames == null
                        || logicKeyColunmNames.isEmpty()) {
                    // Without key columns every row, duplicates included, goes straight to insert
                    // and nothing is updated.
                    bulkValues = Arrays.asList(valuesArray);
                } else {
                    String logicKeyColumnNameHasIndex
                            = getLogicKeyColumnNameWithinIndexFirstColumnNames(logicKeyColunmNames, mDbHelper.getFirstTableProperty().getAllIndexFirstColumnNameSet());

                    List<String> logicKeyValuesPool = new ArrayList<>();
                    StringBuilder logicKeySBuilderInLoop = new StringBuilder(256);

                    for (ContentValues values : valuesArray) {
                        logicKeySBuilderInLoop.setLength(0);

                        // Each key column value is length-prefixed so distinct values form distinct
                        // keys; a later duplicate in the input replaces the earlier one in the map.
                        for (String key : logicKeyColunmNames) {
                            appendLogicKeyPart(logicKeySBuilderInLoop, values.getAsString(key));
                        }

                        keyValuesMap.put(logicKeySBuilderInLoop.toString(), values);
                        // Collects one lookup value per input row from the indexed key column,
                        // duplicates included.
                        logicKeyValuesPool.add(values.getAsString(logicKeyColumnNameHasIndex));
                    }

                    // Look up already stored rows in batches of up to 200 keys; matches leave the insert set
                    List<String> pool = new ArrayList<>(100);
                    for (int i = 0; i < logicKeyValuesPool.size(); i++) {
                        pool.add(logicKeyValuesPool.get(i));

                        // Flushes a batch when it reaches 200 values or at the last value: 450
                        // values give batches of 200, 200 and 50.
                        if (pool.size() != 200
                                && i != logicKeyValuesPool.size() - 1) {
                            continue;
                        }

                        String inClause = DBUtils.getInClauseWithPlaceholders(logicKeyColumnNameHasIndex, pool.size());

                        String[] selectionArgs = pool.toArray(new String[pool.size()]);
                        // Cleared after copying into selectionArgs so the next batch starts empty.
                        pool.clear();

                        Cursor c = null;
                        try {
                            // The database obtained here is reused below for both transactions.
                            db = getWritableDatabase();
                            c = db.query(tableName, mDbHelper.getFirstTableProperty().getFullProjection(),
                                    inClause.toString(), selectionArgs, null, null, null);
                            if (c != null && c.moveToFirst()) {
                                do {
                                    // Rebuilds the full composite key from the stored row with the
                                    // input's encoding, since the IN query matched only one column
                                    // and may return rows that differ in the other key columns.
                                    logicKeySBuilderInLoop.setLength(0);
                                    for (String key : logicKeyColunmNames) {
                                        appendLogicKeyPart(logicKeySBuilderInLoop, c.getString(mDbHelper.getFirstTableProperty().getColumnIndex(key)));
                                    }

                                    ContentValues newValues;
                                    // Removing the match keeps that input row out of the insert
                                    // set whether or not it is then updated; a second stored row
                                    // with the same key finds nothing and is ignored.
                                    if ((newValues = keyValuesMap.remove(logicKeySBuilderInLoop.toString())) != null) {
                                        if (mInsertConflictHandler.isUpdateOld()) {
                                            T data = getDataObject(c);
                                            if (mInsertConflictHandler.reconfirmUpdateOld(data, newValues)) {
                                                // The stored row's object is merged with the new
                                                // values and queued for the update transaction.
                                                data.updateByContentValues(newValues);
                                                dataReadyForUpdate.add(data);
                                            }
                                        }
                                    }
                                } while (c.moveToNext());
                            }
                        } catch (Exception e) {
                            // A failed batch lookup leaves its keys in the map, so those rows fall
                            // through to the insert path.
                            if (DaoLogLevelControl.enableErrorLog()) {
                                MyLog.e(e);
                            }
                        } finally {
                            if (c != null) {
                                try {
                                    c.close();
                                } catch (Exception e) {
                                }
                            }
                        }
                    }

                    // The deduplicated, unmatched rows to insert, in HashMap order rather than
                    // input order.
                    bulkValues = keyValuesMap.values();
                }

                if (db == null) {
                    // Reached only on the no-key-column path, where no lookup obtained a database.
                    db = getWritableDatabase();
                }

                int newlyInsertCount = 0;
                try {
                    db.beginTransaction();

                    for (ContentValues value : bulkValues) {
                        try {
                            // Each row's SQLException is caught on its own so one bad row does not
                            // abort the rest; insert returns -1 on failure, so only positive row
                            // IDs count.
                            long rowID = db.insert(tableName, null, value);
                            if (DaoLogLevelControl.enableDebugLog()) {
                                MyLog.d("bulkInsert, table=" + tableName + ", rowId=" + rowID);
                            }
                            if (rowID > 0) {
                                newlyInsertCount++;

                                dataInsertSuccessed.add(getDataObject(value));
                            }
                        } catch (SQLException e) {
                            if (DaoLogLevelControl.enableErrorLog()) {
                                MyLog.e(e);
                            }
                        }
                    }

                    // Marks the transaction to commit at endTransaction; any other exception skips
                    // this and the inserts roll back.
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    if (DaoLogLevelControl.enableErrorLog()) {
                        MyLog.e(e);
                    }
                } finally {
                    db.endTransaction();
                }

                int updateSucc = 0;
                try {
                    db.beginTransaction();

                    for (T data : dataReadyForUpdate) {
                        try {
                            ContentValues newValues = data.toContentValues();
                            // The WHERE clause comes from the merged values' key columns, with no
                            // selection args.
                            String condition = getLogicalPrimaryKeySelectionCondition(newValues);
                            if (DaoLogLevelControl.enableDebugLog()) {
                                MyLog.d("update table=" + tableName + ",condition= " + condition);
                            }
                            // Only updates that touch at least one row are counted and reported.
                            if (db.update(tableName, newValues,
                                    condition,
                                    null) > 0) {
                                updateSucc++;

                                dataUpdateSuccessed.add(data);
                            }
                        } catch (SQLException e) {
                            if (DaoLogLevelControl.enableErrorLog()) {
                                MyLog.e(e);
                            }
                        }
                    }

                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    if (DaoLogLevelControl.enableErrorLog()) {
                        MyLog.e(e);
                    }
                } finally {
                    db.endTransaction();
                }

                result = newlyInsertCount + updateSucc;
            } finally {
                mDbHelper.tryUnlockWrite();
            }

            if (DaoLogLevelControl.enableDebugLog()) {
                StringBuilder sb = new StringBuilder();
                sb.append(tableName)
                        .append(String.format(", bulkInsert %s data", result));

                MyLog.d(sb.toString());
            }

            if (publishNotify) {
                DatabaseChangedEvent event = new DatabaseChangedEvent(tableName, mDbHelper.getDatabaseName());
                // Type code 1 tags the inserted objects and 2 the updated ones; the event is
                // posted even when both lists are empty.
                event.addChangedDataList(1, dataInsertSuccessed);
                event.addChangedDataList(2, dataUpdateSuccessed);

                EventBus.getDefault().post(event);
            }
        }
        return result;
    }

    /**
     * Builds key='value' terms joined by AND in key-list order, e.g. keys [id, type] with id 5 and
     * type O'K give id='5' AND type='O''K'; null contentValues or a null key list give an empty
     * string.
     */
    public String getLogicalPrimaryKeySelectionCondition(ContentValues contentValues) {
        List<String> keys = getLogicalPrimaryKeyColunmName();
        StringBuilder condition;
        if (keys != null && !keys.isEmpty()) {
            condition = new StringBuilder(keys.size() * 15);
        } else {
            condition = new StringBuilder();
        }

        if (contentValues != null && keys != null) {
            for (String key : keys) {
                if (condition.length() > 0) {
                    condition.append(" AND ");
                }

                condition.append(key).append("=").append("'");
                String value = contentValues.getAsString(key);
                // Double single quotes so the value cannot end the SQL literal
                condition.append(value == null ? null : value.replace("'", "''"));
                condition.append("'");
            }
        }

        return condition.toString();
    }

    /**
     * Columns whose values together identify a row; their order fixes the composite key and WHERE
     * clause order, and null or empty turns bulk insert into plain inserts.
     */
    public abstract List<String> getLogicalPrimaryKeyColunmName();

    @Override
    public void dropAllTables() {
        mSQLiteOpenHelperImpl.dropAllTables();
    }

    @Override
    public DatabaseHelper getDatabaseHelper() {
        return mDbHelper;
    }
}

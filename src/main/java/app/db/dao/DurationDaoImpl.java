/*
 * Implements DurationDao over the duration table, with each method returning an RxJava Single that
 * does its database work only when subscribed. The constructor creates one insertion adapter and
 * two shared statements over the same RoomDatabase. The static getters hand the database, adapter
 * and statements to the separate callable and task classes, which receive this DAO and do the
 * actual work. Read queries bind their arguments here and pass the acquired RoomSQLiteQuery to a
 * callable wrapped by RxRoom.createSingle. Writes are wrapped with Single.fromCallable around a
 * task object.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.db.migration.entity.DurationEntity;
import app.db.migration.entity.ItemCurDurationPair;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import io.reactivex.Single;

import java.util.List;


public final class DurationDaoImpl implements DurationDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<DurationEntity> durationInsertionAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public final SharedSQLiteStatement clearStatement;

    public DurationDaoImpl(RoomDatabase database)
    {
        this.database = database;
        // All three helpers are built with the same database, so they run against the connection
        // that the read queries use.
        this.durationInsertionAdapter = new DurationInsertionAdapter(this, database);
        this.deleteStatement = new DurationCurDurationStatement(this, database);
        this.clearStatement = new DurationCompleteStatement(this, database);
    }

    @Override
    public Single<DurationEntity> getDurationByItemId(String itemId)
    {
        // The query is acquired with exactly one argument slot, so exactly one value must be bound
        // at index 1. A null itemId is bound as SQL NULL; an equality test against NULL is never
        // true in SQL, so that query matches no row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM duration WHERE itemId=?", 1);
        int _argIndex = 1;
        if (itemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemId);
        }
        // The bound statement is handed to QueryDurationCallable, which runs it when the Single is
        // subscribed.
        return RxRoom.createSingle(new QueryDurationCallable(this, _statement));
    }

    @Override
    public Single<Long> insert(DurationEntity entityDuration)
    {
        // Nothing is written at this point; the insert task runs only once the returned Single is
        // subscribed, and the task's result becomes the emitted Long.
        return Single.fromCallable(new DurationInsertTask(this, entityDuration));
    }

    @Override
    public Single<List<Long>> insertAll(DurationEntity[] entityDurations)
    {
        return Single.fromCallable(new DurationInsertAllTask(this, entityDurations));
    }

    @Override
    public Single<Integer> getCount()
    {
        // The query has zero argument slots, so nothing is bound before it is handed to the
        // callable that reads the first integer column.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(itemId) FROM duration", 0);
        return RxRoom.createSingle(new QueryFirstIntCallable(this, _statement));
    }

    @Override
    public Single<Integer> updateComplete(final String itemId, final int rank)
    {
        // The callable receives the rank before the itemId, which is the reverse of this method's
        // parameter order.
        return Single.fromCallable(new DeleteByRankAndPassbackCallable(this, rank, itemId));
    }

    @Override
    public Single<List<ItemCurDurationPair>> getDurationProgress(String[] itemIds)
    {
        // The IN list is built with one placeholder per array element. For example, three ids
        // produce "SELECT itemId, curDuration FROM duration WHERE itemId in (?,?,?)" with an
        // argument count of 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT itemId, curDuration FROM duration WHERE itemId in (");
        final int _inputSize = itemIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite argument indexes start at 1, so the loop binds the elements at positions 1
        // through itemIds.length in array order. A null element is bound as NULL and so never
        // equals a stored itemId.
        int _argIndex = 1;
        for (String _item : itemIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        return RxRoom.createSingle(new ItemDurationQueryTask(this, _statement));
    }

    @Override
    public Single<Integer> updateCurDuration(final String itemId, final long duration)
    {
        // As with updateComplete, the task receives the duration before the itemId, and the update
        // runs only when the Single is subscribed.
        return Single.fromCallable(new PlayFileSizeUpdateTask(this, duration, itemId));
    }

    /**
     * These static getters let the task and callable classes, which receive this DAO as _this,
     * reach its database, adapter and statements.
     */
    public static RoomDatabase getDatabase(DurationDaoImpl _this)
    {
        return _this.database;
    }

    public static EntityInsertionAdapter getInsertionAdapter(DurationDaoImpl _this)
    {
        return _this.durationInsertionAdapter;
    }

    public static SharedSQLiteStatement getDeleteStatement(DurationDaoImpl _this)
    {
        return _this.deleteStatement;
    }

    public static SharedSQLiteStatement getClearStatement(DurationDaoImpl _this)
    {
        return _this.clearStatement;
    }

}

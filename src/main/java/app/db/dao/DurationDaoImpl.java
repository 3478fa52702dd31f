package app.db.dao;

import androidx.room.RoomDatabase;

import app.db.migration.entity.DurationEntity;
import app.db.migration.entity.ItemCurDurationPair;

import e.z.Q;
import e.z.c.g_2;
import e.z.ga;
import e.z.j_2;
import e.z.ja;

import java.util.List;

import k.a.J_2;

/**
 * Room-style implementation of DurationDao. Statement objects are built once and shared, and
 * helper tasks reach them through the static accessors.
 */
public final class DurationDaoImpl implements DurationDao {

    public final RoomDatabase database;

    public final j_2<DurationEntity> durationInsertionAdapter;

    public final ja deleteStatement;

    public final ja clearStatement;

    public DurationDaoImpl(RoomDatabase database)
    {
        // Assigning the database first lets the adapters created below bind to it.
        this.database = database;
        this.durationInsertionAdapter = new DurationInsertionAdapter(this, database);
        this.deleteStatement = new DurationCurDurationStatement(this, database);
        this.clearStatement = new DurationCompleteStatement(this, database);
    }

    @Override
    public k.a.J_2<DurationEntity> getDurationByItemId(String itemId)
    {
        // The query is prepared with exactly one bind slot for itemId.
        final Q _statement = Q.E("SELECT * FROM duration WHERE itemId=?", 1);
        int _argIndex = 1;
        if (itemId == null) {
            // A null itemId is bound as NULL. Since "itemId=NULL" is never true in SQL, such a
            // call matches no rows.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemId);
        }
        // The statement is handed to the callable, which becomes responsible for running and
        // releasing it.
        return ga.b(new QueryDurationCallable(this, _statement));
    }

    @Override
    public k.a.J_2<Long> insert(DurationEntity entityDuration)
    {
        // The insert is deferred until subscription; nothing is written until then.
        return J_2.fromCallable(new DurationInsertTask(this, entityDuration));
    }

    @Override
    public k.a.J_2<List<Long>> insertAll(DurationEntity[] entityDurations)
    {
        return J_2.fromCallable(new DurationInsertAllTask(this, entityDurations));
    }

    @Override
    public k.a.J_2<Integer> getCount()
    {
        // COUNT(itemId) skips rows whose itemId is NULL.
        final Q _statement = Q.E("SELECT COUNT(itemId) FROM duration", 0);
        return ga.b(new QueryFirstIntCallable(this, _statement));
    }

    @Override
    public k.a.J_2<Integer> updateComplete(final String itemId, final int rank)
    {
        return J_2.fromCallable(new DeleteByRankAndPassbackCallable(this, rank, itemId));
    }

    @Override
    public k.a.J_2<List<ItemCurDurationPair>> getDurationProgress(String[] itemIds)
    {
        // The IN clause is built dynamically with one placeholder per id. For example, 3 ids give
        // "in (?,?,?)".
        final StringBuilder _stringBuilder = g_2.SM();
        _stringBuilder.append("SELECT itemId, curDuration FROM duration WHERE itemId in (");
        // A null itemIds array throws here. An empty one yields "in ()", which has no
        // placeholders.
        final int _inputSize = itemIds.length;
        g_2.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count must equal the number of placeholders, or binding goes out of range.
        final int _argCount = 0 + _inputSize;
        final Q _statement = Q.E(_sql, _argCount);
        // SQLite bind indexes are 1-based, which is why binding starts at 1.
        int _argIndex = 1;
        for (String _item : itemIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        return ga.b(new ItemDurationQueryTask(this, _statement));
    }

    @Override
    public k.a.J_2<Integer> updateCurDuration(final String itemId, final long duration)
    {
        return J_2.fromCallable(new PlayFileSizeUpdateTask(this, duration, itemId));
    }

    /**
     * Static accessors let the separate task classes reach this DAO's fields.
     */
    public static RoomDatabase getDatabase(DurationDaoImpl _this)
    {
        return _this.database;
    }

    public static j_2 getInsertionAdapter(DurationDaoImpl _this)
    {
        return _this.durationInsertionAdapter;
    }

    public static ja getDeleteStatement(DurationDaoImpl _this)
    {
        return _this.deleteStatement;
    }

    public static ja getClearStatement(DurationDaoImpl _this)
    {
        return _this.clearStatement;
    }

}

/*
 * Maps KeyValueEntity rows to and from the SQLite table ktv_data through greenDAO, with a nullable
 * Long _id primary key, text key and value columns and a non-null int type. createTable and
 * dropTable manage the schema, bindValues writes an entity into statement slots 1 to 4 in column
 * order, and readEntity and readKey read that same order back from a cursor at a given offset. The
 * unique index on key and type lets two rows share a key only when their types differ.
 */
package com.kwai.imsdk.internal.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.chat.sync.ImDaoSession;
import app.helper.StringUtils2;
import i.u.h.h.parcel.KeyValueEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ktv_data".
 */
public class KeyValueDao extends AbstractDao<KeyValueEntity, Long> {

    public static final String TABLENAME = "ktv_data";

    /**
     * Properties of entity KeyValueEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which must match the bind slot minus
         * one and the cursor offset used below; Id is the only primary-key property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "key");
        public final static Property Value = new Property(2, String.class, "value", false, "value");
        public final static Property Type = new Property(3, int.class, "type", false, "type");
    }


    public KeyValueDao(DaoConfig config) {
        super(config, null);
    }

    public KeyValueDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both statements, so with ifNotExists true a repeat call leaves an
        // existing table and index in place.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ktv_data\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"key\" TEXT," + // 1: key
                "\"value\" TEXT," + // 2: value
                "\"type\" INTEGER NOT NULL );"); // 3: type

        // Inserting a second row with the same key and type fails on this index; the DESC order
        // only affects how the index is sorted.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ktv_data_key_DESC_type_DESC ON \"ktv_data\"" +
                " (\"key\" DESC,\"type\" DESC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this gives DROP TABLE IF EXISTS "ktv_data"; SQLite drops the table's
        // index along with it.
        String sql = StringUtils2.newBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"ktv_data\"").toString();
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, KeyValueEntity entity) {
        // Clearing first matters because a null id, key or value is skipped below; without it a
        // reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so SQLite assigns the rowid for the INTEGER PRIMARY
            // KEY on insert.
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        // type is a primitive int and is always bound, matching the NOT NULL column.
        stmt.bindLong(4, entity.getType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, KeyValueEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        stmt.bindLong(4, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 is _id; SQL NULL becomes a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public KeyValueEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus 0 to 3, so with offset 2 the id comes from cursor column
        // 2 and the type from column 5.
        return new KeyValueEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
                cursor.getInt(offset + 3) // type
        );
    }

    @Override
    public void readEntity(Cursor cursor, KeyValueEntity entity, int offset) {
        // Overwrites every field of the given entity, setting null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
    }

    @Override
    public final Long updateKeyAfterInsert(KeyValueEntity entity, long rowId) {
        // Stores the rowid SQLite returned as the entity's id, so hasKey on it is then true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(KeyValueEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyValueEntity entity) {
        // True once an id is set, such as after an insert through updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Tells greenDAO that rows of this entity may be updated in place.
        return true;
    }

}

/*
 * Maps read-receipt rows between the SQLite table "kwai_receipt" and ConversationReadInfo objects
 * for greenDAO's AbstractDao. The schema methods, the bindValues pair and the readEntity methods
 * share one column order, given by the Properties ordinals. The key is an AUTOINCREMENT row id: an
 * entity with a null id is inserted, SQLite assigns the id, and updateKeyAfterInsert copies it
 * back so later updates can find the row.
 */
package com.kwai.imsdk.internal.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.helper.StringUtils2;
import app.chat.sync.ImDaoSession;
import i.u.h.h.parcel.ConversationReadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "kwai_receipt".
 */
public class KwaiReceiptDao extends AbstractDao<ConversationReadInfo, Long> {

    public static final String TABLENAME = "kwai_receipt";

    /**
     * Properties of entity ConversationReadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Query code should go through these Property objects, because some Java names differ from
         * the column names: targetId is stored in "target" and seqId in "seq".
         */
        public final static Property TargetId = new Property(1, String.class, "targetId", false, "target");
        public final static Property TargetType = new Property(2, int.class, "targetType", false, "targetType");
        public final static Property SeqId = new Property(3, long.class, "seqId", false, "seq");
        public final static Property ReadCount = new Property(4, long.class, "readCount", false, "readCount");
        public final static Property UnreadCount = new Property(5, long.class, "unreadCount", false, "unreadCount");
        public final static Property ServerTime = new Property(6, long.class, "serverTime", false, "serverTime");
        public final static Property HasReceipted = new Property(7, boolean.class, "hasReceipted", false, "hasReceipted");
    }


    public KwaiReceiptDao(DaoConfig config) {
        super(config, null);
    }
    
    public KwaiReceiptDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite generates the id when the bound
        // value is NULL and does not reuse ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"kwai_receipt\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"target\" TEXT," + // 1: targetId
                "\"targetType\" INTEGER NOT NULL ," + // 2: targetType
                "\"seq\" INTEGER NOT NULL ," + // 3: seqId
                "\"readCount\" INTEGER NOT NULL ," + // 4: readCount
                "\"unreadCount\" INTEGER NOT NULL ," + // 5: unreadCount
                "\"serverTime\" INTEGER NOT NULL ," + // 6: serverTime
                "\"hasReceipted\" INTEGER NOT NULL );"); // 7: hasReceipted
        // The unique index allows one row per (target, targetType, seq), so a plain insert of a
        // second row with the same triple fails the constraint. Rows with a NULL target never
        // conflict here.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_kwai_receipt_target_targetType_seq ON \"kwai_receipt\"" +
                " (\"target\" ASC,\"targetType\" ASC,\"seq\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = StringUtils2.newBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"kwai_receipt\"").toString();
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ConversationReadInfo entity) {
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL after clearBindings, and SQLite then generates the
        // id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(2, targetId);
        }
        stmt.bindLong(3, entity.getTargetType());
        stmt.bindLong(4, entity.getSeqId());
        stmt.bindLong(5, entity.getReadCount());
        stmt.bindLong(6, entity.getUnreadCount());
        // Column 7, "serverTime", is filled from getReadTime, and readEntity writes it back
        // through setReadTime, so both accessors and the column refer to the same value.
        stmt.bindLong(7, entity.getReadTime());
        // Stored as 1 for a receipted entry and 0 otherwise.
        stmt.bindLong(8, entity.isReceipted() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ConversationReadInfo entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(2, targetId);
        }
        stmt.bindLong(3, entity.getTargetType());
        stmt.bindLong(4, entity.getSeqId());
        stmt.bindLong(5, entity.getReadCount());
        stmt.bindLong(6, entity.getUnreadCount());
        stmt.bindLong(7, entity.getReadTime());
        stmt.bindLong(8, entity.isReceipted() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, which matches the nullable Long key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ConversationReadInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal. Only id and target can be null; the other
        // columns are NOT NULL and are read directly.
        ConversationReadInfo entity = new ConversationReadInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // targetId
            cursor.getInt(offset + 2), // targetType
            cursor.getLong(offset + 3), // seqId
            cursor.getLong(offset + 4), // readCount
            cursor.getLong(offset + 5), // unreadCount
            cursor.getLong(offset + 6), // serverTime
            cursor.getShort(offset + 7) != 0 // hasReceipted
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConversationReadInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTargetId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetType(cursor.getInt(offset + 2));
        entity.setSeqId(cursor.getLong(offset + 3));
        entity.setReadCount(cursor.getLong(offset + 4));
        entity.setUnreadCount(cursor.getLong(offset + 5));
        entity.setReadTime(cursor.getLong(offset + 6));
        entity.setReceipted(cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(ConversationReadInfo entity, long rowId) {
        // Example: an entity inserted with a null id that SQLite stores as row 42 gets id 42, and
        // 42 is returned as its key for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ConversationReadInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConversationReadInfo entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows in-place updates and refreshes through the setter-based
        // readEntity.
        return true;
    }

}

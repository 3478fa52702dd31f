/*
 * Maps Conversation objects to rows of the kwai_conversation SQLite table for greenDAO, keyed by a
 * Long id. createTable and dropTable manage the schema; bindValues writes an entity's fields into
 * an insert or update statement, and the readEntity methods rebuild an entity from a cursor row.
 * All of them rely on one fixed column order, the ordinal in Properties, so adding or moving a
 * column means changing Properties, the CREATE statement, both bindValues methods and both
 * readEntity methods together. ChatMessage and Reminder lists are stored as blobs through the two
 * converter fields.
 */
package com.kwai.imsdk;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.helper.StringUtils2;
import app.chat.sync.Conversation;
import app.chat.sync.ImDaoSession;
import app.message.db.ChatMessage;
import app.message.db.ChatMessageBlobConverter;
import app.message.db.ReminderListBlobConverter;
import app.im.model.Reminder;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 会话表
 */
public class KwaiConversationDao extends AbstractDao<Conversation, Long> {

    /**
     * Must match the quoted table name in the CREATE, DROP and index statements below, which spell
     * it out instead of using this constant.
     */
    public static final String TABLENAME = "kwai_conversation";

    /**
     * Properties of entity Conversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which equals the cursor offset and is one less
         * than the statement bind index; true marks the primary key, and the last argument is the
         * actual column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SubBiz = new Property(1, String.class, "subBiz", false, "subBiz");
        public final static Property Target = new Property(2, String.class, "target", false, "target");
        public final static Property TargetType = new Property(3, int.class, "targetType", false, "targetType");
        public final static Property UnreadCount = new Property(4, int.class, "unreadCount", false, "unreadCount");
        public final static Property UpdatedTime = new Property(5, long.class, "updatedTime", false, "updatedTime");
        public final static Property Priority = new Property(6, int.class, "priority", false, "priority");
        /**
         * Several column names differ from the property names, such as categoryId here and
         * reminder, extra, receive_status and mark_unread below; raw SQL must use the column name.
         */
        public final static Property Category = new Property(7, int.class, "category", false, "categoryId");
        public final static Property LastContent = new Property(8, byte[].class, "lastContent", false, "lastContent");
        public final static Property AccountType = new Property(9, int.class, "accountType", false, "accountType");
        public final static Property JumpCategory = new Property(10, int.class, "jumpCategory", false, "jumpCategoryId");
        public final static Property Draft = new Property(11, String.class, "draft", false, "draft");
        public final static Property TargetReadSeqId = new Property(12, long.class, "targetReadSeqId", false, "targetReadSeqId");
        public final static Property Reminders = new Property(13, byte[].class, "reminders", false, "reminder");
        public final static Property Importance = new Property(14, int.class, "importance", false, "importance");
        public final static Property Mute = new Property(15, int.class, "mute", false, "mute");
        public final static Property Status = new Property(16, int.class, "status", false, "status");
        public final static Property ClientExtra = new Property(17, byte[].class, "clientExtra", false, "extra");
        public final static Property MessageReceiveStatus = new Property(18, int.class, "messageReceiveStatus", false, "receive_status");
        /**
         * Stored as INTEGER 0 or 1, since SQLite has no boolean type.
         */
        public final static Property MarkUnread = new Property(19, boolean.class, "markUnread", false, "mark_unread");
    }

    /**
     * Converters are held per DAO instance and used in both directions by bindValues and
     * readEntity.
     */
    public final ChatMessageBlobConverter lastContentConverter = new ChatMessageBlobConverter();
    public final ReminderListBlobConverter remindersConverter = new ReminderListBlobConverter();

    public KwaiConversationDao(DaoConfig config) {
        super(config, null);
    }

    public KwaiConversationDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix goes on the table and all three indexes, so calling with
        // true on an existing schema changes nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TEXT and BLOB columns are nullable and map to reference-typed fields; every INTEGER
        // column except _id is NOT NULL because it holds a primitive, and _id is filled by SQLite
        // when the entity has no id.
        db.execSQL("CREATE TABLE " + constraint + "\"kwai_conversation\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"subBiz\" TEXT," + // 1: subBiz
                "\"target\" TEXT," + // 2: target
                "\"targetType\" INTEGER NOT NULL ," + // 3: targetType
                "\"unreadCount\" INTEGER NOT NULL ," + // 4: unreadCount
                "\"updatedTime\" INTEGER NOT NULL ," + // 5: updatedTime
                "\"priority\" INTEGER NOT NULL ," + // 6: priority
                "\"categoryId\" INTEGER NOT NULL ," + // 7: category
                "\"lastContent\" BLOB," + // 8: lastContent
                "\"accountType\" INTEGER NOT NULL ," + // 9: accountType
                "\"jumpCategoryId\" INTEGER NOT NULL ," + // 10: jumpCategory
                "\"draft\" TEXT," + // 11: draft
                "\"targetReadSeqId\" INTEGER NOT NULL ," + // 12: targetReadSeqId
                "\"reminder\" BLOB," + // 13: reminders
                "\"importance\" INTEGER NOT NULL ," + // 14: importance
                "\"mute\" INTEGER NOT NULL ," + // 15: mute
                "\"status\" INTEGER NOT NULL ," + // 16: status
                "\"extra\" BLOB," + // 17: clientExtra
                "\"receive_status\" INTEGER NOT NULL ," + // 18: messageReceiveStatus
                "\"mark_unread\" INTEGER NOT NULL );"); // 19: markUnread
        db.execSQL("CREATE INDEX " + constraint + "IDX_kwai_conversation_unreadCount ON \"kwai_conversation\"" +
                " (\"unreadCount\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_kwai_conversation_updatedTime ON \"kwai_conversation\"" +
                " (\"updatedTime\" ASC);");
        // Unique on the pair, so inserting a second row with the same target and targetType fails
        // with a constraint error; SQLite treats NULL values as distinct, so rows with a null
        // target do not collide.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_kwai_conversation_target_targetType ON " +
                "\"kwai_conversation\" (" + "\"target\" ASC," + "\"targetType\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is missing; with true it becomes
        // DROP TABLE IF EXISTS on the quoted table name.
        String sql = StringUtils2.newBuilderWith("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"kwai_conversation\"").toString();
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Conversation entity) {
        // Clearing first is needed because null fields are skipped, not bound; without it a reused
        // statement would keep the previous entity's value for those parameters instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so each one is the Properties ordinal plus one; leaving id
            // unbound lets AUTOINCREMENT assign it on insert.
            stmt.bindLong(1, id);
        }

        String subBiz = entity.getSubBiz();
        if (subBiz != null) {
            stmt.bindString(2, subBiz);
        }

        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(3, target);
        }
        // Primitive fields are bound unconditionally, so a zero value is stored as 0 rather than
        // NULL.
        stmt.bindLong(4, entity.getTargetType());
        stmt.bindLong(5, entity.getUnreadCount());
        stmt.bindLong(6, entity.getUpdatedTime());
        stmt.bindLong(7, entity.getPriority());
        stmt.bindLong(8, entity.getCategory());

        ChatMessage lastContent = entity.getLastContent();
        if (lastContent != null) {
            // Serialized through lastContentConverter; readEntity calls convertToEntityProperty on
            // the same column to reverse it.
            stmt.bindBlob(9, lastContentConverter.convertToDatabaseValue(lastContent));
        }
        stmt.bindLong(10, entity.getAccountType());
        stmt.bindLong(11, entity.getJumpCategoryId());

        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(12, draft);
        }
        stmt.bindLong(13, entity.getTargetReadSeqId());

        List<Reminder> reminders = entity.getReminders();
        if (reminders != null) {
            stmt.bindBlob(14, remindersConverter.convertToDatabaseValue(reminders));
        }
        stmt.bindLong(15, entity.getImportance());
        stmt.bindLong(16, entity.getMute());
        stmt.bindLong(17, entity.getStatus());

        // The extra column holds the raw bytes from getExtraBytes with no converter.
        byte[] clientExtra = entity.getExtraBytes();
        if (clientExtra != null) {
            stmt.bindBlob(18, clientExtra);
        }
        stmt.bindLong(19, entity.getReceiveStatus());
        // Boolean written as 1 or 0 to fit the NOT NULL INTEGER column; readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(20, entity.isMarkUnread() ? 1L : 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw SQLiteStatement; the two must
     * stay identical in order and null handling.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Conversation entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String subBiz = entity.getSubBiz();
        if (subBiz != null) {
            stmt.bindString(2, subBiz);
        }

        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(3, target);
        }
        stmt.bindLong(4, entity.getTargetType());
        stmt.bindLong(5, entity.getUnreadCount());
        stmt.bindLong(6, entity.getUpdatedTime());
        stmt.bindLong(7, entity.getPriority());
        stmt.bindLong(8, entity.getCategory());

        ChatMessage lastContent = entity.getLastContent();
        if (lastContent != null) {
            stmt.bindBlob(9, lastContentConverter.convertToDatabaseValue(lastContent));
        }
        stmt.bindLong(10, entity.getAccountType());
        stmt.bindLong(11, entity.getJumpCategoryId());

        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(12, draft);
        }
        stmt.bindLong(13, entity.getTargetReadSeqId());

        List<Reminder> reminders = entity.getReminders();
        if (reminders != null) {
            stmt.bindBlob(14, remindersConverter.convertToDatabaseValue(reminders));
        }
        stmt.bindLong(15, entity.getImportance());
        stmt.bindLong(16, entity.getMute());
        stmt.bindLong(17, entity.getStatus());

        byte[] clientExtra = entity.getExtraBytes();
        if (clientExtra != null) {
            stmt.bindBlob(18, clientExtra);
        }
        stmt.bindLong(19, entity.getReceiveStatus());
        stmt.bindLong(20, entity.isMarkUnread() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the row's offset, returning null for a NULL id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Conversation readEntity(Cursor cursor, int offset) {
        // Arguments follow the Conversation constructor order, which matches the column ordinals;
        // cursor positions are offset plus ordinal, so a row starting at offset 0 has lastContent
        // at 8 and markUnread at 19. Nullable columns are checked with isNull first, so the
        // converters never receive a NULL column.
        Conversation entity = new Conversation( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // subBiz
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // target
                cursor.getInt(offset + 3), // targetType
                cursor.getInt(offset + 4), // unreadCount
                cursor.getLong(offset + 5), // updatedTime
                cursor.getInt(offset + 6), // priority
                cursor.getInt(offset + 7), // category
                cursor.isNull(offset + 8) ? null : lastContentConverter.convertToEntityProperty(cursor.getBlob(offset + 8)), // lastContent
                cursor.getInt(offset + 9), // accountType
                cursor.getInt(offset + 10), // jumpCategory
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // draft
                cursor.getLong(offset + 12), // targetReadSeqId
                cursor.isNull(offset + 13) ? null : remindersConverter.convertToEntityProperty(cursor.getBlob(offset + 13)), // reminders
                cursor.getInt(offset + 14), // importance
                cursor.getInt(offset + 15), // mute
                cursor.getInt(offset + 16), // status
                cursor.isNull(offset + 17) ? null : cursor.getBlob(offset + 17), // clientExtra
                cursor.getInt(offset + 18), // messageReceiveStatus
                cursor.getShort(offset + 19) != 0 // markUnread
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Conversation entity, int offset) {
        // Overwrites every field of an existing instance, setting nullable ones to null when the
        // column is NULL, so no value from a prior row survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubBiz(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTarget(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTargetType(cursor.getInt(offset + 3));
        entity.setUnreadCount(cursor.getInt(offset + 4));
        entity.setUpdatedTime(cursor.getLong(offset + 5));
        entity.setPriority(cursor.getInt(offset + 6));
        entity.setCategory(cursor.getInt(offset + 7));
        entity.setLastContent(cursor.isNull(offset + 8) ? null : lastContentConverter.convertToEntityProperty(cursor.getBlob(offset + 8)));
        entity.setAccountType(cursor.getInt(offset + 9));
        entity.setJumpCategoryId(cursor.getInt(offset + 10));
        entity.setDraft(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTargetReadSeqId(cursor.getLong(offset + 12));
        entity.setReminders(cursor.isNull(offset + 13) ? null : remindersConverter.convertToEntityProperty(cursor.getBlob(offset + 13)));
        entity.setImportance(cursor.getInt(offset + 14));
        entity.setMute(cursor.getInt(offset + 15));
        entity.setStatus(cursor.getInt(offset + 16));
        entity.setExtraBytes(cursor.isNull(offset + 17) ? null : cursor.getBlob(offset + 17));
        entity.setReceiveStatus(cursor.getInt(offset + 18));
        // Reads the 0/1 column with getShort; any non-zero value becomes true.
        entity.setMarkUnread(cursor.getShort(offset + 19) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(Conversation entity, long rowId) {
        // Writes the SQLite row id back into the entity after insert, so an entity saved with a
        // null id carries its generated key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Conversation entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(Conversation entity) {
        // Dereferences the entity directly, so unlike getKey it needs a non-null argument.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows the base class to update existing rows for this entity.
        return true;
    }

}

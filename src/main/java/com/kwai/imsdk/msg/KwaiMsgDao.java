/*
 * Maps ChatMessage objects to rows of the SQLite table kwai_message for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues methods write a message's 29 fields into a
 * statement, and the readEntity methods rebuild a message from a cursor row. The Properties
 * ordinals, the column order in createTable, the 1-based binding indexes and the cursor offsets
 * all follow one order, so adding or moving a column means changing all four together. SeqRange
 * placeholders and ReminderList reminders are stored as TEXT through the two converter fields,
 * which the write and read paths share. The _id column is the SQLite rowid, and
 * updateKeyAfterInsert copies the generated value back into the message.
 */
package com.kwai.imsdk.msg;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.chat.sync.ImDaoSession;
import app.im.model.ReminderList;
import app.message.db.PlaceHolderJsonConverter;
import app.message.db.ReminderJsonConverter;
import app.message.model.ChatMessage;
import im.conversation.result.SeqRange;
import app.helper.StringUtils2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class KwaiMsgDao extends AbstractDao<ChatMessage, Long> {

    public static final String TABLENAME = "kwai_message";
    /**
     * One converter instance per DAO, used both when binding the placeHolder column and when
     * decoding it in readEntity, so the two directions always go through the same object.
     */
    public final PlaceHolderJsonConverter placeHolderConverter = new PlaceHolderJsonConverter();
    public final ReminderJsonConverter remindersConverter = new ReminderJsonConverter();

    /**
     * Column metadata for query building; each Property's first argument is its 0-based position,
     * which equals the cursor offset used in readEntity and is one less than the binding index
     * used in bindValues (Seq is ordinal 5, read at offset + 5, bound at index 6).
     */
    public static class Properties {
        /**
         * The only property flagged as primary key (the true argument); it is a nullable Long so a
         * message without an id can be inserted and have SQLite assign one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SubBiz = new Property(1, String.class, "subBiz", false, "subBiz");
        public final static Property Target = new Property(2, String.class, "target", false, "target");
        public final static Property TargetType = new Property(3, int.class, "targetType", false, "targetType");
        public final static Property Sender = new Property(4, String.class, "sender", false, "sender");
        public final static Property Seq = new Property(5, long.class, "seq", false, "seq");
        public final static Property ClientSeq = new Property(6, long.class, "clientSeq", false, "clientSeq");
        public final static Property SentTime = new Property(7, long.class, "sentTime", false, "sentTime");
        public final static Property MsgType = new Property(8, int.class, "msgType", false, "msgType");
        public final static Property ReadStatus = new Property(9, int.class, "readStatus", false, "readStatus");
        public final static Property OutboundStatus = new Property(10, int.class, "outboundStatus", false, "outboundStatus");
        public final static Property Text = new Property(11, String.class, "text", false, "text");
        public final static Property UnknownTips = new Property(12, String.class, "unknownTips", false, "unknownTips");
        public final static Property PlaceHolder = new Property(13, String.class, "placeHolder", false, "placeHolder");
        public final static Property ContentBytes = new Property(14, byte[].class, "contentBytes", false, "contentBytes");
        public final static Property ImpactUnread = new Property(15, int.class, "impactUnread", false, "impactUnread");
        public final static Property Priority = new Property(16, int.class, "priority", false, "priority");
        public final static Property CategoryId = new Property(17, int.class, "categoryId", false, "categoryId");
        public final static Property AccountType = new Property(18, int.class, "accountType", false, "accountType");
        public final static Property LocalSortSeq = new Property(19, long.class, "localSortSeq", false, "localSortSeq");
        public final static Property Reminders = new Property(20, String.class, "reminders", false, "reminders");
        public final static Property Extra = new Property(21, byte[].class, "extra", false, "extra");
        public final static Property LocalExtra = new Property(22, byte[].class, "localExtra", false, "localExtra");
        /**
         * The Java property is receiptRequired but the column is named receipt, so raw SQL must
         * use the column name.
         */
        public final static Property ReceiptRequired = new Property(23, int.class, "receiptRequired", false, "receipt");
        /**
         * The property notCreateSession is stored in a column named createSession; the value is
         * copied as-is, with no inversion, in both bindValues and readEntity.
         */
        public final static Property NotCreateSession = new Property(24, int.class, "notCreateSession", false, "createSession");
        public final static Property Forward = new Property(25, boolean.class, "forward", false, "forward");
        public final static Property AttachmentFilePath = new Property(26, String.class, "attachmentFilePath", false, "attachmentFilePath");
        public final static Property CreateTime = new Property(27, long.class, "createTime", false, "createTime");
        public final static Property RealFrom = new Property(28, String.class, "realFrom", false, "realFrom");
    }


    /**
     * Builds the DAO with no session, so entities are not tied to an ImDaoSession.
     */
    public KwaiMsgDao(DaoConfig config) {
        super(config, null);
    }

    /**
     * Normal constructor when the DAO is created by a session, which greenDAO then passes to the
     * base class.
     */
    public KwaiMsgDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the prefix is added to the table and to all three indexes, so calling
        // this on an existing schema is a no-op instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"kwai_message\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"subBiz\" TEXT," + // 1: subBiz
                "\"target\" TEXT," + // 2: target
                "\"targetType\" INTEGER NOT NULL ," + // 3: targetType
                "\"sender\" TEXT," + // 4: sender
                "\"seq\" INTEGER NOT NULL ," + // 5: seq
                "\"clientSeq\" INTEGER NOT NULL ," + // 6: clientSeq
                "\"sentTime\" INTEGER NOT NULL ," + // 7: sentTime
                "\"msgType\" INTEGER NOT NULL ," + // 8: msgType
                "\"readStatus\" INTEGER NOT NULL ," + // 9: readStatus
                "\"outboundStatus\" INTEGER NOT NULL ," + // 10: outboundStatus
                "\"text\" TEXT," + // 11: text
                "\"unknownTips\" TEXT," + // 12: unknownTips
                "\"placeHolder\" TEXT," + // 13: placeHolder
                "\"contentBytes\" BLOB," + // 14: contentBytes
                "\"impactUnread\" INTEGER NOT NULL ," + // 15: impactUnread
                "\"priority\" INTEGER NOT NULL ," + // 16: priority
                "\"categoryId\" INTEGER NOT NULL ," + // 17: categoryId
                "\"accountType\" INTEGER NOT NULL ," + // 18: accountType
                "\"localSortSeq\" INTEGER NOT NULL ," + // 19: localSortSeq
                "\"reminders\" TEXT," + // 20: reminders
                "\"extra\" BLOB," + // 21: extra
                "\"localExtra\" BLOB," + // 22: localExtra
                "\"receipt\" INTEGER NOT NULL ," + // 23: receiptRequired
                "\"createSession\" INTEGER NOT NULL ," + // 24: notCreateSession
                "\"forward\" INTEGER NOT NULL ," + // 25: forward
                "\"attachmentFilePath\" TEXT," + // 26: attachmentFilePath
                "\"createTime\" INTEGER NOT NULL ," +// 27: createTime
                "\"realFrom\" TEXT);"); // 28: realFrom
        // Enforces that no two rows share the same target, targetType, sender, seq and clientSeq;
        // inserting a second such row fails with a constraint error. SQLite treats NULLs as
        // distinct here, so rows with a null target or sender never collide with each other.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_kwai_message_target_targetType_sender_seq_clientSeq ON \"kwai_message\"" +
                " (\"target\" ASC,\"targetType\" ASC,\"sender\" ASC,\"seq\" ASC,\"clientSeq\" ASC);");
        // Lets SQLite look rows up by targetType and then target without scanning the whole table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_kwai_message_targetType_target ON \"kwai_message\"" +
                " (\"targetType\" ASC,\"target\" ASC);");
        // Descending index on seq, so ordering by seq from newest to oldest can read the index
        // directly.
        db.execSQL("CREATE INDEX " + constraint + "IDX_kwai_message_seq_DESC ON \"kwai_message\"" +
                " (\"seq\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is dropped explicitly; SQLite removes its indexes along with it. Example:
        // ifExists true yields DROP TABLE IF EXISTS "kwai_message".
        String sql = StringUtils2.newBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"kwai_message\"").toString();
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ChatMessage entity) {
        // Statements are reused across entities, so old bindings must be cleared first; a nullable
        // field skipped below is then bound as NULL instead of keeping the previous message's
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id NULL, and because _id is INTEGER PRIMARY KEY SQLite assigns a fresh
        // rowid on insert.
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
        // Primitive fields are bound unconditionally, matching their NOT NULL columns; nullable
        // object fields are guarded by a null check.
        stmt.bindLong(4, entity.getTargetType());

        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(5, sender);
        }
        stmt.bindLong(6, entity.getSeq());
        stmt.bindLong(7, entity.getClientSeq());
        stmt.bindLong(8, entity.getSentTime());
        stmt.bindLong(9, entity.getMsgType());

        stmt.bindLong(10, entity.getReadStatus());

        stmt.bindLong(11, entity.getOutboundStatus());

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(12, text);
        }

        String unknownTips = entity.getUnknownTips();
        if (unknownTips != null) {
            stmt.bindString(13, unknownTips);
        }

        // The SeqRange is turned into a string by the converter and stored in the TEXT column
        // placeHolder; readEntity reverses it with convertToEntityProperty.
        SeqRange placeHolder = entity.getPlaceHolder();
        if (placeHolder != null) {
            final PlaceHolderJsonConverter placeHolderConverter = this.placeHolderConverter;
            stmt.bindString(14, placeHolderConverter.convertToDatabaseValue(placeHolder));
        }

        byte[] contentBytes = entity.getContentBytes();
        if (contentBytes != null) {
            stmt.bindBlob(15, contentBytes);
        }
        stmt.bindLong(16, entity.getImpactUnread());
        stmt.bindLong(17, entity.getPriority());
        stmt.bindLong(18, entity.getCategoryId());
        stmt.bindLong(19, entity.getAccountType());

        stmt.bindLong(20, entity.getLocalSortSeq());

        // Reminders are serialized the same way into the TEXT column reminders at index 21, which
        // is ordinal 20 plus one.
        ReminderList reminderList = entity.getReminders();
        if (reminderList != null) {
            final ReminderJsonConverter reminderConverter = this.remindersConverter;
            stmt.bindString(21, reminderConverter.convertToDatabaseValue(reminderList));
        }

        byte[] extra = entity.getExtra();
        if (extra != null) {
            stmt.bindBlob(22, extra);
        }

        byte[] localExtra = entity.getLocalExtra();
        if (localExtra != null) {
            stmt.bindBlob(23, localExtra);
        }
        stmt.bindLong(24, entity.getReceiptRequired());
        stmt.bindLong(25, entity.getNotCreateSession());
        // The boolean forward is stored as 1 or 0 in an INTEGER column; readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(26, entity.getForward() ? 1L : 0L);

        String attachmentFilePath = entity.getAttachmentFilePath();
        if (attachmentFilePath != null) {
            stmt.bindString(27, attachmentFilePath);
        }

        // Index 28 is createTime (ordinal 27); the last nullable column realFrom follows at index
        // 29, the table's final column.
        stmt.bindLong(28, entity.getCreateTime());

        String realFrom = entity.getRealFrom();
        if (realFrom != null) {
            stmt.bindString(29, realFrom);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        // Same mapping as the DatabaseStatement overload but on the Android SQLiteStatement; both
        // overloads must bind the same values at the same indexes, or rows written through one
        // would read back wrong.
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

        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(5, sender);
        }
        stmt.bindLong(6, entity.getSeq());
        stmt.bindLong(7, entity.getClientSeq());
        stmt.bindLong(8, entity.getSentTime());
        stmt.bindLong(9, entity.getMsgType());

        stmt.bindLong(10, entity.getReadStatus());

        stmt.bindLong(11, entity.getOutboundStatus());

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(12, text);
        }

        String unknownTips = entity.getUnknownTips();
        if (unknownTips != null) {
            stmt.bindString(13, unknownTips);
        }

        SeqRange placeHolder = entity.getPlaceHolder();
        if (placeHolder != null) {
            final PlaceHolderJsonConverter placeHolderConverter = this.placeHolderConverter;
            stmt.bindString(14, placeHolderConverter.convertToDatabaseValue(placeHolder));
        }

        byte[] contentBytes = entity.getContentBytes();
        if (contentBytes != null) {
            stmt.bindBlob(15, contentBytes);
        }

        stmt.bindLong(16, entity.getImpactUnread());
        stmt.bindLong(17, entity.getPriority());
        stmt.bindLong(18, entity.getCategoryId());
        stmt.bindLong(19, entity.getAccountType());

        stmt.bindLong(20, entity.getLocalSortSeq());

        // The local variable is named like its type ReminderList; it still refers only to this
        // message's reminders.
        ReminderList ReminderList = entity.getReminders();
        if (ReminderList != null) {
            final ReminderJsonConverter reminderConverter = this.remindersConverter;
            stmt.bindString(21, reminderConverter.convertToDatabaseValue(ReminderList));
        }

        byte[] extra = entity.getExtra();
        if (extra != null) {
            stmt.bindBlob(22, extra);
        }

        byte[] localExtra = entity.getLocalExtra();
        if (localExtra != null) {
            stmt.bindBlob(23, localExtra);
        }
        stmt.bindLong(24, entity.getReceiptRequired());
        stmt.bindLong(25, entity.getNotCreateSession());
        stmt.bindLong(26, entity.getForward() ? 1L : 0L);

        String attachmentFilePath = entity.getAttachmentFilePath();
        if (attachmentFilePath != null) {
            stmt.bindString(27, attachmentFilePath);
        }

        stmt.bindLong(28, entity.getCreateTime());

        String realFrom = entity.getRealFrom();
        if (realFrom != null) {
            stmt.bindString(29, realFrom);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the primary key from the first column of this entity's slice of the row; a NULL
        // _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ChatMessage readEntity(Cursor cursor, int offset) {
        // The offset lets the message's columns start partway through a wider row. Arguments must
        // follow the ChatMessage constructor's parameter order; NULL-able columns are checked with
        // isNull first, while NOT NULL columns are read straight into primitives.
        ChatMessage entity = new ChatMessage( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // subBiz
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // target
                cursor.getInt(offset + 3), // targetType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sender
                cursor.getLong(offset + 5), // seq
                cursor.getLong(offset + 6), // clientSeq
                cursor.getLong(offset + 7), // sentTime
                cursor.getInt(offset + 8), // msgType
                cursor.getInt(offset + 9), // readStatus
                cursor.getInt(offset + 10), // outboundStatus
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // text
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // unknownTips
                cursor.isNull(offset + 13) ? null : placeHolderConverter.convertToEntityProperty(cursor.getString(offset + 13)), // placeHolder
                cursor.isNull(offset + 14) ? null : cursor.getBlob(offset + 14), // contentBytes
                cursor.getInt(offset + 15), // impactUnread
                cursor.getInt(offset + 16), // priority
                cursor.getInt(offset + 17), // categoryId
                cursor.getInt(offset + 18), // accountType
                cursor.getLong(offset + 19), // localSortSeq
                cursor.isNull(offset + 20) ? null : remindersConverter.convertToEntityProperty(cursor.getString(offset + 20)), // reminders
                cursor.isNull(offset + 21) ? null : cursor.getBlob(offset + 21), // extra
                cursor.isNull(offset + 22) ? null : cursor.getBlob(offset + 22), // localExtra
                cursor.getInt(offset + 23), // receiptRequired
                cursor.getInt(offset + 24), // notCreateSession
                cursor.getShort(offset + 25) != 0, // forward
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // attachmentFilePath
                cursor.getLong(offset + 27), // createTime
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // realFrom
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        // Refreshes an existing message in place from a row, using the same offsets and null rules
        // as the constructing readEntity so both yield the same field values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubBiz(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTarget(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTargetType(cursor.getInt(offset + 3));
        entity.setSender(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSeq(cursor.getLong(offset + 5));
        entity.setClientSeq(cursor.getLong(offset + 6));
        entity.setSentTime(cursor.getLong(offset + 7));
        entity.setMsgType(cursor.getInt(offset + 8));

        entity.setReadStatus(cursor.getInt(offset + 9));

        entity.setOutboundStatus(cursor.getInt(offset + 10));
        entity.setText(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUnknownTips(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPlaceHolder(cursor.isNull(offset + 13) ? null : placeHolderConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setContentBytes(cursor.isNull(offset + 14) ? null : cursor.getBlob(offset + 14));
        entity.setImpactUnread(cursor.getInt(offset + 15));
        entity.setPriority(cursor.getInt(offset + 16));
        entity.setCategoryId(cursor.getInt(offset + 17));
        entity.setAccountType(cursor.getInt(offset + 18));
        entity.setLocalSortSeq(cursor.getLong(offset + 19));
        entity.setReminders(cursor.isNull(offset + 20) ? null : remindersConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setExtra(cursor.isNull(offset + 21) ? null : cursor.getBlob(offset + 21));
        entity.setLocalExtra(cursor.isNull(offset + 22) ? null : cursor.getBlob(offset + 22));
        entity.setReceiptRequired(cursor.getInt(offset + 23));
        entity.setNotCreateSession(cursor.getInt(offset + 24));
        entity.setForward(cursor.getShort(offset + 25) != 0);
        entity.setAttachmentFilePath(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCreateTime(cursor.getLong(offset + 27));
        entity.setRealFrom(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ChatMessage entity, long rowId) {
        // After an insert the generated rowid becomes the message id, so later updates and deletes
        // can find the row; for example, a message inserted without an id that SQLite stores as
        // row 42 now has getId() return 42.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ChatMessage entity) {
        // Tolerates a null entity and returns null, so callers can ask for the key without
        // checking first.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ChatMessage entity) {
        // True only when the message already has an id; greenDAO's save uses this to choose update
        // over insert. Unlike getKey, this dereferences the entity directly.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Tells greenDAO that loaded messages may be changed and written back with update.
        return true;
    }

}

/*
 * Maps group-member rows between the SQLite table "kwai_group_member" and KwaiGroupMember objects
 * for greenDAO's AbstractDao. createTable and dropTable manage the schema. The bindValues pair
 * writes an entity's fields into insert or update statements, and the two readEntity methods build
 * or refill an entity from a cursor row. All of them depend on one fixed column order, given by
 * the Properties ordinals: statement parameter n holds ordinal n-1, and cursor column offset+n
 * holds ordinal n. The key is a text ID carried by the entity rather than a row id generated by
 * SQLite.
 */
package com.kwai.imsdk.internal.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.helper.StringUtils2;
import app.chat.sync.ImDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "kwai_group_member".
 */
public class KwaiGroupMemberDao extends AbstractDao<KwaiGroupMember, String> {

    /**
     * Changing this constant alone does not rename the table, because createTable, dropTable and
     * the index SQL spell the name out as literals.
     */
    public static final String TABLENAME = "kwai_group_member";

    /**
     * Properties of entity KwaiGroupMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is (ordinal, Java type, field name, primary-key flag, column name); the
         * ordinal must equal the column's position in createTable and its cursor offset in
         * readEntity. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "groupId");
        /**
         * Primitive int and boolean properties match NOT NULL columns, while String and Long
         * properties may be null and are stored as SQL NULL.
         */
        public final static Property AppId = new Property(2, int.class, "appId", false, "appId");
        public final static Property UserId = new Property(3, String.class, "userId", false, "userId");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "nickName");
        public final static Property JoinTime = new Property(5, Long.class, "joinTime", false, "joinTime");
        public final static Property Status = new Property(6, int.class, "status", false, "status");
        public final static Property InvitedUserId = new Property(7, String.class, "invitedUserId", false, "invitedUserId");
        public final static Property AntiDisturbing = new Property(8, boolean.class, "antiDisturbing", false, "antiDisturbing");
        public final static Property CreateTime = new Property(9, Long.class, "createTime", false, "createTime");
        public final static Property UpdateTime = new Property(10, Long.class, "updateTime", false, "updateTime");
        public final static Property SilenceDeadline = new Property(11, Long.class, "silenceDeadline", false, "silenceDeadline");
        public final static Property Role = new Property(12, int.class, "role", false, "role");
    }


    /**
     * Builds the DAO without a session; the second constructor passes an ImDaoSession to the base
     * class instead.
     */
    public KwaiGroupMemberDao(DaoConfig config) {
        super(config, null);
    }
    
    public KwaiGroupMemberDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Putting "IF NOT EXISTS " before both the table and the index lets this run on a database
        // that already has them without raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"kwai_group_member\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"groupId\" TEXT," + // 1: groupId
                "\"appId\" INTEGER NOT NULL ," + // 2: appId
                "\"userId\" TEXT," + // 3: userId
                "\"nickName\" TEXT," + // 4: nickName
                "\"joinTime\" INTEGER," + // 5: joinTime
                "\"status\" INTEGER NOT NULL ," + // 6: status
                "\"invitedUserId\" TEXT," + // 7: invitedUserId
                "\"antiDisturbing\" INTEGER NOT NULL ," + // 8: antiDisturbing
                "\"createTime\" INTEGER," + // 9: createTime
                "\"updateTime\" INTEGER," + // 10: updateTime
                "\"silenceDeadline\" INTEGER," + // 11: silenceDeadline
                "\"role\" INTEGER NOT NULL );"); // 12: role
        // The unique index allows one row per (groupId, userId) pair, so a second row with the
        // same pair under a different ID violates the constraint. SQLite treats NULLs as distinct
        // in unique indexes, so rows with a null groupId or userId never collide here.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_kwai_group_member_groupId_DESC_userId_DESC ON \"kwai_group_member\"" +
                " (\"groupId\" DESC,\"userId\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement becomes DROP TABLE IF EXISTS "kwai_group_member", which
        // succeeds even when the table is absent; dropping the table also removes its index.
        String sql = StringUtils2.newBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"kwai_group_member\"").toString();
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, KwaiGroupMember entity) {
        // Clearing first is what makes skipped null fields end up as SQL NULL. A statement can be
        // reused across entities, and without this step a null field would keep the previous
        // entity's bound value.
        stmt.clearBindings();
 
        // Bound without a null check because the ID column is NOT NULL; parameter indexes are
        // 1-based, so index 1 holds property ordinal 0.
        stmt.bindString(1, entity.getId());
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
        stmt.bindLong(3, entity.getAppId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        Long joinTime = entity.getJoinTime();
        if (joinTime != null) {
            stmt.bindLong(6, joinTime);
        }
        stmt.bindLong(7, entity.getStatus());
 
        String invitedUserId = entity.getInvitedUserId();
        if (invitedUserId != null) {
            stmt.bindString(8, invitedUserId);
        }
        // Example: true binds 1 and false binds 0 into the NOT NULL antiDisturbing column.
        stmt.bindLong(9, entity.getAntiDisturbing() ? 1L: 0L);
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(10, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(11, updateTime);
        }
 
        Long silenceDeadline = entity.getSilenceDeadline();
        if (silenceDeadline != null) {
            stmt.bindLong(12, silenceDeadline);
        }
        stmt.bindLong(13, entity.getRole());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, KwaiGroupMember entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; a
        // column change must be made in both.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getId());
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
        stmt.bindLong(3, entity.getAppId());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        Long joinTime = entity.getJoinTime();
        if (joinTime != null) {
            stmt.bindLong(6, joinTime);
        }
        stmt.bindLong(7, entity.getStatus());
 
        String invitedUserId = entity.getInvitedUserId();
        if (invitedUserId != null) {
            stmt.bindString(8, invitedUserId);
        }
        stmt.bindLong(9, entity.getAntiDisturbing() ? 1L: 0L);
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(10, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(11, updateTime);
        }
 
        Long silenceDeadline = entity.getSilenceDeadline();
        if (silenceDeadline != null) {
            stmt.bindLong(12, silenceDeadline);
        }
        stmt.bindLong(13, entity.getRole());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Offset+0 is the ID column, which is NOT NULL, so it is read without an isNull check.
        return cursor.getString(offset + 0);
    }    

    @Override
    public KwaiGroupMember readEntity(Cursor cursor, int offset) {
        // Offsets are ordinals added to offset, so the same code can read this table's columns
        // from a row where they start later. Nullable columns go through isNull first, so a NULL
        // comes back as null rather than as a number.
        KwaiGroupMember entity = new KwaiGroupMember(
            cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupId
            cursor.getInt(offset + 2), // appId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickName
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // joinTime
            cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // invitedUserId
            cursor.getShort(offset + 8) != 0, // antiDisturbing
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // createTime
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // updateTime
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // silenceDeadline
            cursor.getInt(offset + 12) // role
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, KwaiGroupMember entity, int offset) {
        // Refills an existing instance in the same column order as the constructor form, for when
        // the base DAO refreshes an object it already holds.
        entity.setId(cursor.getString(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppId(cursor.getInt(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJoinTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setInvitedUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any non-zero value reads as true, matching the 0 or 1 written by bindValues.
        entity.setAntiDisturbing(cursor.getShort(offset + 8) != 0);
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setUpdateTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setSilenceDeadline(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setRole(cursor.getInt(offset + 12));
     }
    
    @Override
    public final String updateKeyAfterInsert(KwaiGroupMember entity, long rowId) {
        // The row id from SQLite is ignored; the key stays whatever text ID the entity carried
        // when it was inserted.
        return entity.getId();
    }
    
    @Override
    public String getKey(KwaiGroupMember entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KwaiGroupMember entity) {
        // Always throws UnsupportedOperationException; with a non-null text primary key there is
        // no unset key state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base DAO update and refresh existing KwaiGroupMember instances
        // in place through the setter-based readEntity.
        return true;
    }

}

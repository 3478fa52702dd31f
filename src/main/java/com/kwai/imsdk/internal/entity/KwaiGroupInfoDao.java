package com.kwai.imsdk.internal.entity;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import app.message.db.GroupLabelListConverter;
import app.message.db.GroupLocationConverter;
import app.message.db.IntegerListConverter;
import app.message.db.StringListConverter;

/**
 * DAO of the group table (greenDAO): one row per group, keyed by group id; lists and the location are stored as text through their converters.
 */
public class KwaiGroupInfoDao extends AbstractDao<KwaiGroupInfo, String> {

    public static final String TABLENAME = "kwai_group_info";

    /** Columns of the table; the ordinal is the column position. */
    public static class Properties {
        public final static Property GroupId = new Property(0, String.class, "groupId", true, "groupId");
        public final static Property AppId = new Property(1, int.class, "appId", false, "appId");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "groupName");
        public final static Property Description = new Property(3, String.class, "description", false, "description");
        public final static Property JoinPermission = new Property(4, int.class, "joinPermission", false, "joinPermission");
        public final static Property InvitePermission = new Property(5, int.class, "invitePermission", false, "invitePermission");
        public final static Property MasterId = new Property(6, String.class, "masterId", false, "masterId");
        public final static Property GroupType = new Property(7, int.class, "groupType", false, "groupType");
        public final static Property CreateTime = new Property(8, long.class, "createTime", false, "createTime");
        public final static Property ForbiddenState = new Property(9, int.class, "forbiddenState", false, "forbiddenState");
        public final static Property GroupStatus = new Property(10, int.class, "groupStatus", false, "groupStatus");
        public final static Property LastUpdateTime = new Property(11, long.class, "lastUpdateTime", false, "lastUpdateTime");
        public final static Property IsMuteAll = new Property(12, boolean.class, "isMuteAll", false, "isMuteAll");
        public final static Property MaxMemberCount = new Property(13, int.class, "maxMemberCount", false, "maxMemberCount");
        public final static Property MaxManagerCount = new Property(14, int.class, "maxManagerCount", false, "maxManagerCount");
        public final static Property MemberCount = new Property(15, int.class, "memberCount", false, "memberCount");
        public final static Property OnlyAdminRemindAll = new Property(16, boolean.class, "onlyAdminRemindAll", false, "onlyAdminRemindAll");
        public final static Property OnlyAdminUpdateSetting = new Property(17, boolean.class, "onlyAdminUpdateSetting", false, "onlyAdminUpdateSetting");
        public final static Property Tag = new Property(18, String.class, "tag", false, "tag");
        public final static Property GroupNo = new Property(19, String.class, "groupNo", false, "groupNo");
        public final static Property Introduction = new Property(20, String.class, "introduction", false, "introduction");
        public final static Property GroupHeadUrl = new Property(21, String.class, "groupHeadUrl", false, "groupHeadUrl");
        public final static Property GroupBackName = new Property(22, String.class, "groupBackName", false, "groupBackName");
        public final static Property Extra = new Property(23, String.class, "extra", false, "extra");
        public final static Property InviteNeedUserAgree = new Property(24, boolean.class, "inviteNeedUserAgree", false, "inviteNeedUserAgree");
        public final static Property GroupLabelList = new Property(25, String.class, "groupLabelList", false, "groupLabelList");
        public final static Property Location = new Property(26, String.class, "location", false, "location");
        public final static Property MultiForbiddenState = new Property(27, String.class, "multiForbiddenState", false, "multiForbiddenState");
        public final static Property CanTalkUsers = new Property(28, String.class, "canTalkUsers", false, "canTalkUsers");
        public final static Property KeepSilenceUsers = new Property(29, String.class, "keepSilenceUsers", false, "keepSilenceUsers");
        public final static Property ManagerId = new Property(30, String.class, "managerId", false, "managerId");
        public final static Property TopMembers = new Property(31, String.class, "topMembers", false, "topMembers");
        public final static Property MemberStatus = new Property(32, int.class, "memberStatus", false, "memberStatus");
        public final static Property NickName = new Property(33, String.class, "nickName", false, "nickName");
        public final static Property Role = new Property(34, int.class, "role", false, "role");
        public final static Property AntiDisturbing = new Property(35, boolean.class, "antiDisturbing", false, "antiDisturbing");
        public final static Property JoinTime = new Property(36, long.class, "joinTime", false, "joinTime");
        public final static Property InviterUid = new Property(37, String.class, "inviterUid", false, "inviterUid");
    }

    private final GroupLabelListConverter groupLabelListConverter = new GroupLabelListConverter();
    private final GroupLocationConverter locationConverter = new GroupLocationConverter();
    private final IntegerListConverter multiForbiddenStateConverter = new IntegerListConverter();
    private final StringListConverter canTalkUsersConverter = new StringListConverter();
    private final StringListConverter keepSilenceUsersConverter = new StringListConverter();
    private final StringListConverter managerIdConverter = new StringListConverter();
    private final StringListConverter topMembersConverter = new StringListConverter();

    public KwaiGroupInfoDao(DaoConfig config) {
        super(config);
    }

    public KwaiGroupInfoDao(DaoConfig config, org.greenrobot.greendao.AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"kwai_group_info\" (" +
                "\"groupId\" TEXT PRIMARY KEY NOT NULL,\"appId\" INTEGER NOT NULL,\"groupName\" TEXT,\"description\" TEXT,\"joinPermission\" INTEGER NOT NULL,\"invitePermission\" INTEGER NOT NULL,\"masterId\" TEXT,\"groupType\" INTEGER NOT NULL,\"createTime\" INTEGER NOT NULL,\"forbiddenState\" INTEGER NOT NULL,\"groupStatus\" INTEGER NOT NULL,\"lastUpdateTime\" INTEGER NOT NULL,\"isMuteAll\" INTEGER NOT NULL,\"maxMemberCount\" INTEGER NOT NULL,\"maxManagerCount\" INTEGER NOT NULL,\"memberCount\" INTEGER NOT NULL,\"onlyAdminRemindAll\" INTEGER NOT NULL,\"onlyAdminUpdateSetting\" INTEGER NOT NULL,\"tag\" TEXT,\"groupNo\" TEXT,\"introduction\" TEXT,\"groupHeadUrl\" TEXT,\"groupBackName\" TEXT,\"extra\" TEXT,\"inviteNeedUserAgree\" INTEGER NOT NULL,\"groupLabelList\" TEXT,\"location\" TEXT,\"multiForbiddenState\" TEXT,\"canTalkUsers\" TEXT,\"keepSilenceUsers\" TEXT,\"managerId\" TEXT,\"topMembers\" TEXT,\"memberStatus\" INTEGER NOT NULL,\"nickName\" TEXT,\"role\" INTEGER NOT NULL,\"antiDisturbing\" INTEGER NOT NULL,\"joinTime\" INTEGER NOT NULL,\"inviterUid\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kwai_group_info\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KwaiGroupInfo entity) {
        stmt.clearBindings();
        if (entity.getGroupId() != null) {
            stmt.bindString(1, entity.getGroupId());
        }
        stmt.bindLong(2, entity.getAppId());
        if (entity.getGroupName() != null) {
            stmt.bindString(3, entity.getGroupName());
        }
        if (entity.getDescription() != null) {
            stmt.bindString(4, entity.getDescription());
        }
        stmt.bindLong(5, entity.getJoinPermission());
        stmt.bindLong(6, entity.getInvitePermission());
        if (entity.getMasterId() != null) {
            stmt.bindString(7, entity.getMasterId());
        }
        stmt.bindLong(8, entity.getGroupType());
        stmt.bindLong(9, entity.getCreateTime());
        stmt.bindLong(10, entity.getForbiddenState());
        stmt.bindLong(11, entity.getGroupStatus());
        stmt.bindLong(12, entity.getLastUpdateTime());
        stmt.bindLong(13, entity.getIsMuteAll() ? 1L : 0L);
        stmt.bindLong(14, entity.getMaxMemberCount());
        stmt.bindLong(15, entity.getMaxManagerCount());
        stmt.bindLong(16, entity.getMemberCount());
        stmt.bindLong(17, entity.getOnlyAdminRemindAll() ? 1L : 0L);
        stmt.bindLong(18, entity.getOnlyAdminUpdateSetting() ? 1L : 0L);
        if (entity.getTag() != null) {
            stmt.bindString(19, entity.getTag());
        }
        if (entity.getGroupNo() != null) {
            stmt.bindString(20, entity.getGroupNo());
        }
        if (entity.getIntroduction() != null) {
            stmt.bindString(21, entity.getIntroduction());
        }
        if (entity.getGroupHeadUrl() != null) {
            stmt.bindString(22, entity.getGroupHeadUrl());
        }
        if (entity.getGroupBackName() != null) {
            stmt.bindString(23, entity.getGroupBackName());
        }
        if (entity.getExtra() != null) {
            stmt.bindString(24, entity.getExtra());
        }
        stmt.bindLong(25, entity.getInviteNeedUserAgree() ? 1L : 0L);
        String groupLabelListValue = groupLabelListConverter.convertToDatabaseValue(entity.getGroupLabelList());
        if (groupLabelListValue != null) {
            stmt.bindString(26, groupLabelListValue);
        }
        String locationValue = locationConverter.convertToDatabaseValue(entity.getLocation());
        if (locationValue != null) {
            stmt.bindString(27, locationValue);
        }
        String multiForbiddenStateValue = multiForbiddenStateConverter.convertToDatabaseValue(entity.getMultiForbiddenState());
        if (multiForbiddenStateValue != null) {
            stmt.bindString(28, multiForbiddenStateValue);
        }
        String canTalkUsersValue = canTalkUsersConverter.convertToDatabaseValue(entity.getCanTalkUsers());
        if (canTalkUsersValue != null) {
            stmt.bindString(29, canTalkUsersValue);
        }
        String keepSilenceUsersValue = keepSilenceUsersConverter.convertToDatabaseValue(entity.getKeepSilenceUsers());
        if (keepSilenceUsersValue != null) {
            stmt.bindString(30, keepSilenceUsersValue);
        }
        String managerIdValue = managerIdConverter.convertToDatabaseValue(entity.getManagerId());
        if (managerIdValue != null) {
            stmt.bindString(31, managerIdValue);
        }
        String topMembersValue = topMembersConverter.convertToDatabaseValue(entity.getTopMembers());
        if (topMembersValue != null) {
            stmt.bindString(32, topMembersValue);
        }
        stmt.bindLong(33, entity.getMemberStatus());
        if (entity.getNickName() != null) {
            stmt.bindString(34, entity.getNickName());
        }
        stmt.bindLong(35, entity.getRole());
        stmt.bindLong(36, entity.getAntiDisturbing() ? 1L : 0L);
        stmt.bindLong(37, entity.getJoinTime());
        if (entity.getInviterUid() != null) {
            stmt.bindString(38, entity.getInviterUid());
        }
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, KwaiGroupInfo entity) {
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KwaiGroupInfo readEntity(Cursor cursor, int offset) {
        return new KwaiGroupInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.getInt(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getInt(offset + 4),
            cursor.getInt(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.getInt(offset + 7),
            cursor.getLong(offset + 8),
            cursor.getInt(offset + 9),
            cursor.getInt(offset + 10),
            cursor.getLong(offset + 11),
            cursor.getShort(offset + 12) != 0,
            cursor.getInt(offset + 13),
            cursor.getInt(offset + 14),
            cursor.getInt(offset + 15),
            cursor.getShort(offset + 16) != 0,
            cursor.getShort(offset + 17) != 0,
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23),
            cursor.getShort(offset + 24) != 0,
            cursor.isNull(offset + 25) ? null : groupLabelListConverter.convertToEntityProperty(cursor.getString(offset + 25)),
            cursor.isNull(offset + 26) ? null : locationConverter.convertToEntityProperty(cursor.getString(offset + 26)),
            cursor.isNull(offset + 27) ? null : multiForbiddenStateConverter.convertToEntityProperty(cursor.getString(offset + 27)),
            cursor.isNull(offset + 28) ? null : canTalkUsersConverter.convertToEntityProperty(cursor.getString(offset + 28)),
            cursor.isNull(offset + 29) ? null : keepSilenceUsersConverter.convertToEntityProperty(cursor.getString(offset + 29)),
            cursor.isNull(offset + 30) ? null : managerIdConverter.convertToEntityProperty(cursor.getString(offset + 30)),
            cursor.isNull(offset + 31) ? null : topMembersConverter.convertToEntityProperty(cursor.getString(offset + 31)),
            cursor.getInt(offset + 32),
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33),
            cursor.getInt(offset + 34),
            cursor.getShort(offset + 35) != 0,
            cursor.getLong(offset + 36),
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37)
        );
    }

    @Override
    public void readEntity(Cursor cursor, KwaiGroupInfo entity, int offset) {
        entity.setGroupId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAppId(cursor.getInt(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJoinPermission(cursor.getInt(offset + 4));
        entity.setInvitePermission(cursor.getInt(offset + 5));
        entity.setMasterId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroupType(cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.getLong(offset + 8));
        entity.setForbiddenState(cursor.getInt(offset + 9));
        entity.setGroupStatus(cursor.getInt(offset + 10));
        entity.setLastUpdateTime(cursor.getLong(offset + 11));
        entity.setIsMuteAll(cursor.getShort(offset + 12) != 0);
        entity.setMaxMemberCount(cursor.getInt(offset + 13));
        entity.setMaxManagerCount(cursor.getInt(offset + 14));
        entity.setMemberCount(cursor.getInt(offset + 15));
        entity.setOnlyAdminRemindAll(cursor.getShort(offset + 16) != 0);
        entity.setOnlyAdminUpdateSetting(cursor.getShort(offset + 17) != 0);
        entity.setTag(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGroupNo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIntroduction(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGroupHeadUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setGroupBackName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setExtra(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setInviteNeedUserAgree(cursor.getShort(offset + 24) != 0);
        entity.setGroupLabelList(cursor.isNull(offset + 25) ? null : groupLabelListConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setLocation(cursor.isNull(offset + 26) ? null : locationConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setMultiForbiddenState(cursor.isNull(offset + 27) ? null : multiForbiddenStateConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setCanTalkUsers(cursor.isNull(offset + 28) ? null : canTalkUsersConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setKeepSilenceUsers(cursor.isNull(offset + 29) ? null : keepSilenceUsersConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        entity.setManagerId(cursor.isNull(offset + 30) ? null : managerIdConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setTopMembers(cursor.isNull(offset + 31) ? null : topMembersConverter.convertToEntityProperty(cursor.getString(offset + 31)));
        entity.setMemberStatus(cursor.getInt(offset + 32));
        entity.setNickName(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setRole(cursor.getInt(offset + 34));
        entity.setAntiDisturbing(cursor.getShort(offset + 35) != 0);
        entity.setJoinTime(cursor.getLong(offset + 36));
        entity.setInviterUid(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
    }

    @Override
    protected final String updateKeyAfterInsert(KwaiGroupInfo entity, long rowId) {
        return entity.getGroupId();
    }

    @Override
    public String getKey(KwaiGroupInfo entity) {
        return entity != null ? entity.getGroupId() : null;
    }

    @Override
    public boolean hasKey(KwaiGroupInfo entity) {
        return entity.getGroupId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

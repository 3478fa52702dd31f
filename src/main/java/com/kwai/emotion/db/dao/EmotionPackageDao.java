/*
 * Maps EmotionPackage objects to rows of the EMOTION_PACKAGE table for greenDAO, with fourteen
 * columns keyed by the text id mId. On writes, bindValues copies each field into a 1-based
 * statement slot, and per-column converter objects turn the list, author and map fields into text.
 * On reads, readEntity and readKey take the same columns back from a cursor starting at an offset
 * and run those converters in reverse. DaoMaster calls createTable and dropTable and registers
 * this class with its sessions. Properties, the CREATE statement, bindValues and readEntity all
 * share one column order, so they must change together.
 */
package com.kwai.emotion.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.kwai.emotion.data.CDNUrl;
import com.kwai.emotion.data.EmotionAuthor;
import com.kwai.emotion.data.EmotionPackage;
import com.kwai.emotion.db.entity.EmotionInfo;

import app.helper.StringUtils2;
import app.emoji.storage.CDNUrlListConverter;
import app.emoji.storage.EmotionAuthorConverter;
import app.emoji.storage.EmotionInfoListConverter;
import app.emoji.storage.StringMapConverter;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EMOTION_PACKAGE".
*/
public class EmotionPackageDao extends AbstractDao<EmotionPackage, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "EMOTION_PACKAGE";

    /**
     * Properties of entity EmotionPackage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag mark mId as the key column. QueryBuilder conditions
         * on MId address the M_ID column.
         */
        public final static Property MId = new Property(0, String.class, "mId", true, "M_ID");
        public final static Property MName = new Property(1, String.class, "mName", false, "M_NAME");
        public final static Property MIntroduction = new Property(2, String.class, "mIntroduction", false, "M_INTRODUCTION");
        public final static Property MDescription = new Property(3, String.class, "mDescription", false, "M_DESCRIPTION");
        /**
         * mType is the only primitive property, so it has no null case anywhere below.
         */
        public final static Property MType = new Property(4, int.class, "mType", false, "M_TYPE");
        public final static Property MStyle = new Property(5, String.class, "mStyle", false, "M_STYLE");
        /**
         * Converted fields are declared as String because the column holds the text the converter
         * produces, not the list itself.
         */
        public final static Property MPackageImageSmallUrl = new Property(6, String.class, "mPackageImageSmallUrl", false, "M_PACKAGE_IMAGE_SMALL_URL");
        public final static Property MPackageImageMiddleUrl = new Property(7, String.class, "mPackageImageMiddleUrl", false, "M_PACKAGE_IMAGE_MIDDLE_URL");
        public final static Property MPackageBannerUrl = new Property(8, String.class, "mPackageBannerUrl", false, "M_PACKAGE_BANNER_URL");
        public final static Property MPackageImageBigUrl = new Property(9, String.class, "mPackageImageBigUrl", false, "M_PACKAGE_IMAGE_BIG_URL");
        public final static Property MPackageDownloadUrl = new Property(10, String.class, "mPackageDownloadUrl", false, "M_PACKAGE_DOWNLOAD_URL");
        public final static Property MEmotionAuthor = new Property(11, String.class, "mEmotionAuthor", false, "M_EMOTION_AUTHOR");
        public final static Property MEmotions = new Property(12, String.class, "mEmotions", false, "M_EMOTIONS");
        public final static Property MExtraInfo = new Property(13, String.class, "mExtraInfo", false, "M_EXTRA_INFO");
    }

    /**
     * Each converted column gets its own converter instance, and the write and read paths both use
     * it, so a column's text round-trips through the same object.
     */
    public final CDNUrlListConverter mPackageImageSmallUrlConverter = new CDNUrlListConverter();
    public final CDNUrlListConverter mPackageImageMiddleUrlConverter = new CDNUrlListConverter();
    public final CDNUrlListConverter mPackageBannerUrlConverter = new CDNUrlListConverter();
    public final CDNUrlListConverter mPackageImageBigUrlConverter = new CDNUrlListConverter();
    public final CDNUrlListConverter mPackageDownloadUrlConverter = new CDNUrlListConverter();
    public final EmotionAuthorConverter mEmotionAuthorConverter = new EmotionAuthorConverter();
    public final EmotionInfoListConverter mEmotionsConverter = new EmotionInfoListConverter();
    public final StringMapConverter mExtraInfoConverter = new StringMapConverter();

    /**
     * Built without a session; the two-argument form links the DAO to a DaoSession.
     */
    public EmotionPackageDao(DaoConfig config) {
        super(config, null);
    }
    
    public EmotionPackageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a call on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here sets the cursor positions that readEntity reads. M_ID is TEXT PRIMARY
        // KEY NOT NULL, so a row whose mId is null is rejected by SQLite. M_TYPE is NOT NULL,
        // matching its primitive int field.
        db.execSQL("CREATE TABLE " + constraint + "\"EMOTION_PACKAGE\" (" + //
                "\"M_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: mId
                "\"M_NAME\" TEXT," + // 1: mName
                "\"M_INTRODUCTION\" TEXT," + // 2: mIntroduction
                "\"M_DESCRIPTION\" TEXT," + // 3: mDescription
                "\"M_TYPE\" INTEGER NOT NULL ," + // 4: mType
                "\"M_STYLE\" TEXT," + // 5: mStyle
                "\"M_PACKAGE_IMAGE_SMALL_URL\" TEXT," + // 6: mPackageImageSmallUrl
                "\"M_PACKAGE_IMAGE_MIDDLE_URL\" TEXT," + // 7: mPackageImageMiddleUrl
                "\"M_PACKAGE_BANNER_URL\" TEXT," + // 8: mPackageBannerUrl
                "\"M_PACKAGE_IMAGE_BIG_URL\" TEXT," + // 9: mPackageImageBigUrl
                "\"M_PACKAGE_DOWNLOAD_URL\" TEXT," + // 10: mPackageDownloadUrl
                "\"M_EMOTION_AUTHOR\" TEXT," + // 11: mEmotionAuthor
                "\"M_EMOTIONS\" TEXT," + // 12: mEmotions
                "\"M_EXTRA_INFO\" TEXT);"); // 13: mExtraInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists true the pieces form DROP TABLE IF EXISTS "EMOTION_PACKAGE", which succeeds
        // even on a database that never had the table.
        String sql = StringUtils2.newBuilderWith("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"EMOTION_PACKAGE\"").toString();
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, EmotionPackage entity) {
        // greenDAO reuses prepared statements across entities, so bindings left over from the
        // previous entity must be cleared. Otherwise a null field here would keep that entity's
        // value instead of writing NULL.
        stmt.clearBindings();
 
        // Bind slots are 1-based, one past each property's ordinal. For example, MEmotions has
        // ordinal 12 and is bound at slot 13.
        String mId = entity.getMId();
        // A null field is left unbound, which SQLite stores as NULL. For mId that makes the insert
        // fail, because M_ID is NOT NULL.
        if (mId != null) {
            stmt.bindString(1, mId);
        }
 
        String mName = entity.getMName();
        if (mName != null) {
            stmt.bindString(2, mName);
        }
 
        String mIntroduction = entity.getMIntroduction();
        if (mIntroduction != null) {
            stmt.bindString(3, mIntroduction);
        }
 
        String mDescription = entity.getMDescription();
        if (mDescription != null) {
            stmt.bindString(4, mDescription);
        }
        // The int is always bound, widened to long, so M_TYPE is never NULL.
        stmt.bindLong(5, entity.getMType());
 
        String mStyle = entity.getMStyle();
        if (mStyle != null) {
            stmt.bindString(6, mStyle);
        }
 
        List<CDNUrl> mPackageImageSmallUrl = entity.getMPackageImageSmallUrl();
        if (mPackageImageSmallUrl != null) {
            // The list is stored as the converter's text. An empty list still goes through the
            // converter, while a null list leaves the column NULL, so readers can tell the two
            // apart.
            stmt.bindString(7, mPackageImageSmallUrlConverter.convertToDatabaseValue(mPackageImageSmallUrl));
        }
 
        List<CDNUrl> mPackageImageMiddleUrl = entity.getMPackageImageMiddleUrl();
        if (mPackageImageMiddleUrl != null) {
            stmt.bindString(8, mPackageImageMiddleUrlConverter.convertToDatabaseValue(mPackageImageMiddleUrl));
        }
 
        List<CDNUrl> mPackageBannerUrl = entity.getMPackageBannerUrl();
        if (mPackageBannerUrl != null) {
            stmt.bindString(9, mPackageBannerUrlConverter.convertToDatabaseValue(mPackageBannerUrl));
        }
 
        List<CDNUrl> mPackageImageBigUrl = entity.getMPackageImageBigUrl();
        if (mPackageImageBigUrl != null) {
            stmt.bindString(10, mPackageImageBigUrlConverter.convertToDatabaseValue(mPackageImageBigUrl));
        }
 
        List<CDNUrl> mPackageDownloadUrl = entity.getMPackageDownloadUrl();
        if (mPackageDownloadUrl != null) {
            stmt.bindString(11, mPackageDownloadUrlConverter.convertToDatabaseValue(mPackageDownloadUrl));
        }
 
        EmotionAuthor mEmotionAuthor = entity.getMEmotionAuthor();
        if (mEmotionAuthor != null) {
            // The author object is saved as text in a single column, not as a separate table.
            stmt.bindString(12, mEmotionAuthorConverter.convertToDatabaseValue(mEmotionAuthor));
        }
 
        List<EmotionInfo> mEmotions = entity.getMEmotions();
        if (mEmotions != null) {
            stmt.bindString(13, mEmotionsConverter.convertToDatabaseValue(mEmotions));
        }
 
        Map<String, String> mExtraInfo = entity.getMExtraInfo();
        if (mExtraInfo != null) {
            // Slot 14 is the last of the fourteen columns; a new column would take slot 15 here
            // and in the SQLiteStatement version.
            stmt.bindString(14, mExtraInfoConverter.convertToDatabaseValue(mExtraInfo));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, EmotionPackage entity) {
        // Same mapping as the DatabaseStatement version, for the raw Android statement type; any
        // change to one must be copied to the other.
        stmt.clearBindings();
 
        String mId = entity.getMId();
        if (mId != null) {
            stmt.bindString(1, mId);
        }
 
        String mName = entity.getMName();
        if (mName != null) {
            stmt.bindString(2, mName);
        }
 
        String mIntroduction = entity.getMIntroduction();
        if (mIntroduction != null) {
            stmt.bindString(3, mIntroduction);
        }
 
        String mDescription = entity.getMDescription();
        if (mDescription != null) {
            stmt.bindString(4, mDescription);
        }
        stmt.bindLong(5, entity.getMType());
 
        String mStyle = entity.getMStyle();
        if (mStyle != null) {
            stmt.bindString(6, mStyle);
        }
 
        List<CDNUrl> mPackageImageSmallUrl = entity.getMPackageImageSmallUrl();
        if (mPackageImageSmallUrl != null) {
            stmt.bindString(7, mPackageImageSmallUrlConverter.convertToDatabaseValue(mPackageImageSmallUrl));
        }
 
        List<CDNUrl> mPackageImageMiddleUrl = entity.getMPackageImageMiddleUrl();
        if (mPackageImageMiddleUrl != null) {
            stmt.bindString(8, mPackageImageMiddleUrlConverter.convertToDatabaseValue(mPackageImageMiddleUrl));
        }
 
        List<CDNUrl> mPackageBannerUrl = entity.getMPackageBannerUrl();
        if (mPackageBannerUrl != null) {
            stmt.bindString(9, mPackageBannerUrlConverter.convertToDatabaseValue(mPackageBannerUrl));
        }
 
        List<CDNUrl> mPackageImageBigUrl = entity.getMPackageImageBigUrl();
        if (mPackageImageBigUrl != null) {
            stmt.bindString(10, mPackageImageBigUrlConverter.convertToDatabaseValue(mPackageImageBigUrl));
        }
 
        List<CDNUrl> mPackageDownloadUrl = entity.getMPackageDownloadUrl();
        if (mPackageDownloadUrl != null) {
            stmt.bindString(11, mPackageDownloadUrlConverter.convertToDatabaseValue(mPackageDownloadUrl));
        }
 
        EmotionAuthor mEmotionAuthor = entity.getMEmotionAuthor();
        if (mEmotionAuthor != null) {
            stmt.bindString(12, mEmotionAuthorConverter.convertToDatabaseValue(mEmotionAuthor));
        }
 
        List<EmotionInfo> mEmotions = entity.getMEmotions();
        if (mEmotions != null) {
            stmt.bindString(13, mEmotionsConverter.convertToDatabaseValue(mEmotions));
        }
 
        Map<String, String> mExtraInfo = entity.getMExtraInfo();
        if (mExtraInfo != null) {
            stmt.bindString(14, mExtraInfoConverter.convertToDatabaseValue(mExtraInfo));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, so a joined query that puts this table's columns
        // after others still finds it.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public EmotionPackage readEntity(Cursor cursor, int offset) {
        // Builds a new entity from fourteen columns starting at offset. For example, with offset
        // 5, M_EMOTIONS is read from cursor column 17. NULL columns give null fields without
        // calling a converter. mType uses getInt directly, since its column cannot be NULL.
        EmotionPackage entity = new EmotionPackage( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mIntroduction
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mDescription
            cursor.getInt(offset + 4), // mType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mStyle
            cursor.isNull(offset + 6) ? null : mPackageImageSmallUrlConverter.convertToEntityProperty(cursor.getString(offset + 6)), // mPackageImageSmallUrl
            cursor.isNull(offset + 7) ? null : mPackageImageMiddleUrlConverter.convertToEntityProperty(cursor.getString(offset + 7)), // mPackageImageMiddleUrl
            cursor.isNull(offset + 8) ? null : mPackageBannerUrlConverter.convertToEntityProperty(cursor.getString(offset + 8)), // mPackageBannerUrl
            cursor.isNull(offset + 9) ? null : mPackageImageBigUrlConverter.convertToEntityProperty(cursor.getString(offset + 9)), // mPackageImageBigUrl
            cursor.isNull(offset + 10) ? null : mPackageDownloadUrlConverter.convertToEntityProperty(cursor.getString(offset + 10)), // mPackageDownloadUrl
            cursor.isNull(offset + 11) ? null : mEmotionAuthorConverter.convertToEntityProperty(cursor.getString(offset + 11)), // mEmotionAuthor
            cursor.isNull(offset + 12) ? null : mEmotionsConverter.convertToEntityProperty(cursor.getString(offset + 12)), // mEmotions
            cursor.isNull(offset + 13) ? null : mExtraInfoConverter.convertToEntityProperty(cursor.getString(offset + 13)) // mExtraInfo
        );
        // greenDAO attaches the entity to the session's identity scope after this returns, keyed
        // by readKey's value.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EmotionPackage entity, int offset) {
        // Overwrites every field of an existing entity in place, which is the refresh path. Each
        // field is reset, including to null when its column is NULL, so no stale value survives.
        entity.setMId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMIntroduction(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMType(cursor.getInt(offset + 4));
        entity.setMStyle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMPackageImageSmallUrl(cursor.isNull(offset + 6) ? null : mPackageImageSmallUrlConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setMPackageImageMiddleUrl(cursor.isNull(offset + 7) ? null : mPackageImageMiddleUrlConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setMPackageBannerUrl(cursor.isNull(offset + 8) ? null : mPackageBannerUrlConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setMPackageImageBigUrl(cursor.isNull(offset + 9) ? null : mPackageImageBigUrlConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setMPackageDownloadUrl(cursor.isNull(offset + 10) ? null : mPackageDownloadUrlConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setMEmotionAuthor(cursor.isNull(offset + 11) ? null : mEmotionAuthorConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setMEmotions(cursor.isNull(offset + 12) ? null : mEmotionsConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setMExtraInfo(cursor.isNull(offset + 13) ? null : mExtraInfoConverter.convertToEntityProperty(cursor.getString(offset + 13)));
     }
    
    @Override
    public final String updateKeyAfterInsert(EmotionPackage entity, long rowId) {
        // rowId is ignored because the key is the text mId the caller set, not SQLite's row id.
        return entity.getMId();
    }
    
    @Override
    public String getKey(EmotionPackage entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getMId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EmotionPackage entity) {
        // Reports whether mId is set. greenDAO uses this to decide whether an entity has a key,
        // and it requires a non-null entity.
        return entity.getMId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh on entities of this type.
        return true;
    }
    
}

/*
 * Maps LogRecord2 to the LOG_RECORD table for greenDAO. It holds the create and drop DDL, binds
 * entities to insert and update statements, reads cursor rows back into entities, and manages the
 * key. Statement positions 1–5, cursor offsets 0–4 and Property ordinals 0–4 all follow one column
 * order: _id, CONTENT, FIRST_UPLOAD_FAILED_TIME, UPLOAD_FAILED_COUNT, UPLOAD_STAT. Any column
 * change must update createTable and all of these together. After an insert, updateKeyAfterInsert
 * writes the row id back into the entity.
 */
package com.kwai.kanas.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.helper.StringUtils2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LogRecordDao extends AbstractDao<LogRecord2, Long> {
  public static final String TABLENAME = "LOG_RECORD";

  public LogRecordDao(DaoConfig config) {
    super(config, null);
  }

  public LogRecordDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  public static void createTable(Database db, boolean ifNotExists) {
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    // With ifNotExists true, the statement begins "CREATE TABLE IF NOT EXISTS "LOG_RECORD"".
    // Because _id is an INTEGER PRIMARY KEY AUTOINCREMENT column, inserting a null id makes SQLite
    // assign a new, increasing row id.
    db.execSQL("CREATE TABLE " + constraint + "\"LOG_RECORD\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"CONTENT\" BLOB NOT NULL ," + "\"FIRST_UPLOAD_FAILED_TIME\" INTEGER," + "\"UPLOAD_FAILED_COUNT\" INTEGER," + "\"UPLOAD_STAT\" INTEGER);");
  }

  public static void dropTable(Database db, boolean ifExists) {
    // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "LOG_RECORD".
    String sql = StringUtils2.newBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"LOG_RECORD\"").toString();
    db.execSQL(sql);
  }

  @Override
  protected final void bindValues(SQLiteStatement stmt, LogRecord2 entity) {
    // Clearing first stops a reused statement from keeping values from the previous entity. A null
    // field is then left unbound, which SQLite stores as NULL.
    stmt.clearBindings();

    Long id = entity.getId();
    if (id != null) {
      // A null id stays unbound, so the insert gets a generated key.
      stmt.bindLong(1, id.longValue());
    }
    // Bound with no null check, since the column is NOT NULL.
    stmt.bindBlob(2, entity.getContent());

    Long firstUploadFailedTime = entity.getFirstUploadFailedTime();
    if (firstUploadFailedTime != null) {
      stmt.bindLong(3, firstUploadFailedTime.longValue());
    }

    Integer uploadFailedCount = entity.getUploadFailedCount();
    if (uploadFailedCount != null) {
      // Integer values are widened to long because statements bind SQLite integers as long.
      stmt.bindLong(4, uploadFailedCount.longValue());
    }

    Integer uploadStat = entity.getUploadStat();
    if (uploadStat != null) {
      stmt.bindLong(5, uploadStat.longValue());
    }
  }

  @Override
  protected final void bindValues(DatabaseStatement stmt, LogRecord2 entity) {
    stmt.clearBindings();

    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id.longValue());
    }
    stmt.bindBlob(2, entity.getContent());

    Long firstUploadFailedTime = entity.getFirstUploadFailedTime();
    if (firstUploadFailedTime != null) {
      stmt.bindLong(3, firstUploadFailedTime.longValue());
    }

    Integer uploadFailedCount = entity.getUploadFailedCount();
    if (uploadFailedCount != null) {
      stmt.bindLong(4, uploadFailedCount.longValue());
    }

    Integer uploadStat = entity.getUploadStat();
    if (uploadStat != null) {
      stmt.bindLong(5, uploadStat.longValue());
    }
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    // offset is the cursor column where this entity's columns begin, so offset + 0 is _id.
    return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }

  @Override
  public void readEntity(Cursor cursor, LogRecord2 entity, int offset) {
    entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));

    // Read without an isNull check, unlike the nullable columns, because CONTENT is declared NOT
    // NULL.
    entity.setContent(cursor.getBlob(offset + 1));

    entity.setFirstUploadFailedTime(cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)));

    entity.setUploadFailedCount(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));

    entity.setUploadStat(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
  }

  @Override
  public LogRecord2 readEntity(Cursor cursor, int offset) {
    // Arguments follow the same offsets as the filling overload above, in the constructor's
    // parameter order.
    LogRecord2 entity = new LogRecord2(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor
        .getBlob(offset + 1), cursor
        .isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)), cursor
        .isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), cursor
        .isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));

    return entity;
  }

  @Override
  protected final Long updateKeyAfterInsert(LogRecord2 entity, long rowId) {
    // For a table whose key is an INTEGER PRIMARY KEY, the insert's row id is the _id value.
    // Storing it lets later updates and deletes find the row.
    entity.setId(Long.valueOf(rowId));
    return Long.valueOf(rowId);
  }

  @Override
  public Long getKey(LogRecord2 entity) {
    // A null entity yields a null key instead of an exception.
    return (entity != null) ? entity.getId() : null;
  }

  /**
   * Throws on a null entity, unlike getKey, which returns null for it.
   */
  @Override
  public boolean hasKey(LogRecord2 entity) {
    return (entity.getId() != null);
  }

  @Override
  public final boolean isEntityUpdateable() {
    // Returning true lets greenDAO update stored entities in place.
    return true;
  }

  /**
   * Each Property's ordinal equals its cursor offset in readEntity. Only Id is flagged as the
   * primary key, and it maps to the "_id" column.
   */
  public static class Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");

    public static final Property Content = new Property(1, byte[].class, "content", false, "CONTENT");

    public static final Property FirstUploadFailedTime = new Property(2, Long.class, "firstUploadFailedTime", false, "FIRST_UPLOAD_FAILED_TIME"
        );

    public static final Property UploadFailedCount = new Property(3, Integer.class, "uploadFailedCount", false, "UPLOAD_FAILED_COUNT"
        );

    public static final Property UploadStat = new Property(4, Integer.class, "uploadStat", false, "UPLOAD_STAT");
  }
}

/*
 * greenDAO schema master for the IM database, covering six DAOs: conversations, key-value entries,
 * group info, group members, receipts and messages. The constructor registers each DAO class so
 * newSession can hand their configs to ImDaoSession. createAllTables and dropAllTables walk the
 * same six tables in the same order. OpenHelper creates the tables when a database is first made,
 * and DevOpenHelper handles any upgrade by dropping and recreating every table, which discards all
 * stored rows.
 */
package app.chat.sync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.internal.entity.KeyValueDao;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import com.kwai.imsdk.internal.entity.KwaiReceiptDao;
import com.kwai.imsdk.msg.KwaiMsgDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 25): knows all DAOs.
 */
public class ImDaoMaster extends AbstractDaoMaster {

  /**
   * Passed to both the master and the open helpers. Raising it makes an open helper run onUpgrade
   * on existing databases, and under DevOpenHelper that wipes all tables.
   */
  public static final int SCHEMA_VERSION = 25;

  /**
   * Creates underlying database table using DAOs.
   */
  public static void createAllTables(Database db, boolean ifNotExists) {
    KwaiConversationDao.createTable(db, ifNotExists);
    KeyValueDao.createTable(db, ifNotExists);
    KwaiGroupInfoDao.createTable(db, ifNotExists);
    KwaiGroupMemberDao.createTable(db, ifNotExists);
    KwaiReceiptDao.createTable(db, ifNotExists);
    KwaiMsgDao.createTable(db, ifNotExists);
  }

  /**
   * Drops underlying database table using DAOs.
   */
  public static void dropAllTables(Database db, boolean ifExists) {
    KwaiConversationDao.dropTable(db, ifExists);
    KeyValueDao.dropTable(db, ifExists);
    KwaiGroupInfoDao.dropTable(db, ifExists);
    KwaiGroupMemberDao.dropTable(db, ifExists);
    KwaiReceiptDao.dropTable(db, ifExists);
    KwaiMsgDao.dropTable(db, ifExists);
  }

  /**
   * WARNING: Drops all table on Upgrade!
   * Convenience method using a {@link DevOpenHelper}.
   */
  public static ImDaoSession newDevSession(Context context, String name) {
    // getWritableDb opens the database file, creating it or running onUpgrade as the stored
    // version requires.
    Database db = new DevOpenHelper(context, name).getWritableDb();
    ImDaoMaster daoMaster = new ImDaoMaster(db);
    return daoMaster.newSession();
  }

  public ImDaoMaster(SQLiteDatabase db) {
    // Wraps the platform SQLiteDatabase in greenDAO's Database interface so both constructors
    // share one path.
    this(new StandardDatabase(db));
  }

  public ImDaoMaster(Database db) {
    super(db, SCHEMA_VERSION);
    registerDaoClass(KwaiConversationDao.class);
    registerDaoClass(KeyValueDao.class);
    registerDaoClass(KwaiGroupInfoDao.class);
    registerDaoClass(KwaiGroupMemberDao.class);
    registerDaoClass(KwaiReceiptDao.class);
    registerDaoClass(KwaiMsgDao.class);
  }

  @Override
  public ImDaoSession newSession() {
    // The Session identity scope caches loaded entities by key inside the new session until its
    // clear() is called.
    return new ImDaoSession(db, IdentityScopeType.Session, daoConfigMap);
  }

  @Override
  public ImDaoSession newSession(IdentityScopeType type) {
    return new ImDaoSession(db, type, daoConfigMap);
  }

  /**
   * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
   */
  public static abstract class OpenHelper extends DatabaseOpenHelper {
    public OpenHelper(Context context, String name) {
      super(context, name, SCHEMA_VERSION);
    }

    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
      // Passes false, so the tables are created without IF NOT EXISTS. That holds here because
      // onCreate runs only for a new database or right after dropAllTables in onUpgrade.
      ImDaoMaster.createAllTables(db, false);
    }
  }

  /**
   * WARNING: Drops all table on Upgrade!
   */
  public static class DevOpenHelper extends OpenHelper {
    public DevOpenHelper(Context context, String name) {
      super(context, name);
    }

    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
      String message =
        "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
      // Drops and then recreates every table whatever the old and new versions are, so nothing is
      // migrated across an upgrade.
      dropAllTables(db, true);
      onCreate(db);
    }
  }
}

package chat.audioread.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.kuaishou.athena.business.chat.db.AudioMsgReadDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Schema version 1; both constructors register the single read-state DAO before any session is
 * made.
 */
public class AudioReadDaoMaster extends AbstractDaoMaster {
  public static final int SCHEMA_VERSION = 1;
  
  public AudioReadDaoMaster(SQLiteDatabase paramSQLiteDatabase) {
    super(new StandardDatabase(paramSQLiteDatabase), 1);
    registerDaoClass(AudioMsgReadDao.class);
  }
  
  public AudioReadDaoMaster(Database paramDatabase) {
    super(paramDatabase, 1);
    registerDaoClass(AudioMsgReadDao.class);
  }
  
  public static void createAllTables(Database paramDatabase, boolean paramBoolean) {
    AudioMsgReadDao.createTable(paramDatabase, paramBoolean);
  }
  
  public static void dropAllTables(Database paramDatabase, boolean paramBoolean) {
    AudioMsgReadDao.dropTable(paramDatabase, paramBoolean);
  }
  
  public static AudioReadDaoSession newDevSession(Context paramContext, String paramString) {
    // Uses DevOpenHelper, whose upgrade drops and recreates the table, discarding stored rows.
    AudioReadDaoMaster audioReadDaoMaster = new AudioReadDaoMaster((new DevOpenHelper(paramContext, paramString)).getWritableDb());
    return audioReadDaoMaster.newSession();
  }
  
  @Override
  public AudioReadDaoSession newSession() {
    // Session-scoped identity map, so repeated loads within one session return the same entity
    // instance.
    return new AudioReadDaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
  }
  
  @Override
  public AudioReadDaoSession newSession(IdentityScopeType paramIdentityScopeType) {
    return new AudioReadDaoSession(this.db, paramIdentityScopeType, this.daoConfigMap);
  }
  
  public static class DevOpenHelper extends AudioReadDaoMaster.BaseOpenHelper {
    public DevOpenHelper(Context param1Context, String param1String) {
      super(param1Context, param1String);
    }
    
    public DevOpenHelper(Context param1Context, String param1String, SQLiteDatabase.CursorFactory param1CursorFactory) {
      super(param1Context, param1String, param1CursorFactory);
    }
    
    @Override
    public void onUpgrade(Database param1Database, int param1Int1, int param1Int2) {
      // Any version change wipes the table; there is no data migration.
      AudioMsgReadDao.dropTable(param1Database, true);
      onCreate(param1Database);
    }
  }
  
  public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
    public BaseOpenHelper(Context param1Context, String param1String) {
      // Passes schema version 1 to the open helper, which compares it to the stored version to
      // choose create or upgrade.
      super(param1Context, param1String, 1);
    }
    
    public BaseOpenHelper(Context param1Context, String param1String, SQLiteDatabase.CursorFactory param1CursorFactory) {
      super(param1Context, param1String, param1CursorFactory, 1);
    }
    
    @Override
    public void onCreate(Database param1Database) {
      AudioMsgReadDao.createTable(param1Database, false);
    }
  }
}

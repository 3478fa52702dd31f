/*
 * greenDAO entry point for the audio-read database at schema version 1, holding the single
 * AudioMsgReadDao table. Sessions made here share the master's database and DAO configs. The
 * nested open helpers create the table on first open, and the dev helper rebuilds it on upgrade.
 */
package chat.audioread.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.kuaishou.athena.business.chat.db.AudioMsgReadDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class AudioReadDaoMaster extends AbstractDaoMaster {
  public static final int SCHEMA_VERSION = 1;
  
  public AudioReadDaoMaster(SQLiteDatabase db) {
    // A raw SQLite handle is wrapped in greenDAO's StandardDatabase. The DAO class is registered
    // so that sessions can find its config.
    super(new StandardDatabase(db), 1);
    registerDaoClass(AudioMsgReadDao.class);
  }
  
  public AudioReadDaoMaster(Database db) {
    super(db, 1);
    registerDaoClass(AudioMsgReadDao.class);
  }
  
  public static void createAllTables(Database db, boolean ifNotExists) {
    AudioMsgReadDao.createTable(db, ifNotExists);
  }
  
  public static void dropAllTables(Database db, boolean ifExists) {
    AudioMsgReadDao.dropTable(db, ifExists);
  }
  
  public static AudioReadDaoSession newDevSession(Context context, String name) {
    // Opens the named database through DevOpenHelper, so a version bump drops the stored rows.
    AudioReadDaoMaster audioReadDaoMaster = new AudioReadDaoMaster((new DevOpenHelper(context, name)).getWritableDb());
    return audioReadDaoMaster.newSession();
  }
  
  @Override
  public AudioReadDaoSession newSession() {
    // Default sessions cache loaded entities per session.
    return new AudioReadDaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
  }
  
  @Override
  public AudioReadDaoSession newSession(IdentityScopeType type) {
    return new AudioReadDaoSession(this.db, type, this.daoConfigMap);
  }
  
  public static class DevOpenHelper extends AudioReadDaoMaster.BaseOpenHelper {
    public DevOpenHelper(Context context, String name) {
      super(context, name);
    }
    
    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory);
    }
    
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
      // An upgrade drops the table and every read flag, then recreates the table empty.
      AudioMsgReadDao.dropTable(db, true);
      onCreate(db);
    }
  }
  
  public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
    public BaseOpenHelper(Context context, String name) {
      // The platform compares this version 1 with the stored version to decide whether onUpgrade
      // or onDowngrade runs.
      super(context, name, 1);
    }
    
    public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory, 1);
    }
    
    @Override
    public void onCreate(Database db) {
      AudioMsgReadDao.createTable(db, false);
    }
  }
}

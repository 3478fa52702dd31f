/*
 * Open helper used by AudioReadCache; it creates the read table on first open and rebuilds it
 * empty on upgrade or downgrade.
 */
package chat.audioread.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.kuaishou.athena.business.chat.db.AudioMsgReadDao;

import org.greenrobot.greendao.database.Database;

public class AudioReadOpenHelper extends AudioReadDaoMaster.DevOpenHelper {
  public AudioReadOpenHelper(Context context, String name) {
    super(context, name);
  }
  
  public AudioReadOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
    super(context, name, factory);
  }
  
  @Override
  public void onCreate(Database db) {
    AudioMsgReadDao.createTable(db, false);
  }
  
  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // The raw handle is wrapped for the DAO. The onCreate call that follows passes the raw handle,
    // which greenDAO wraps and sends back to the Database overload above.
    AudioMsgReadDao.dropTable(wrap(db), true);
    onCreate(db);
  }
  
  @Override
  public void onUpgrade(Database db, int oldVersion, int newVersion) {
    super.onUpgrade(db, oldVersion, newVersion);
  }
}

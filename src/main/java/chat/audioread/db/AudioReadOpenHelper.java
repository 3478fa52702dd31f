package chat.audioread.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.kuaishou.athena.business.chat.db.AudioMsgReadDao;

import org.greenrobot.greendao.database.Database;

public class AudioReadOpenHelper extends AudioReadDaoMaster.DevOpenHelper {
  public AudioReadOpenHelper(Context paramContext, String paramString) {
    super(paramContext, paramString);
  }
  
  public AudioReadOpenHelper(Context paramContext, String paramString, SQLiteDatabase.CursorFactory paramCursorFactory) {
    super(paramContext, paramString, paramCursorFactory);
  }
  
  @Override
  public void onCreate(Database paramDatabase) {
    // Creates the read-state table without an IF NOT EXISTS guard, since it runs only on a fresh
    // database.
    AudioMsgReadDao.createTable(paramDatabase, false);
  }
  
  @Override
  public void onDowngrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
    // A downgrade drops the table and rebuilds it empty, so all stored read marks are lost rather
    // than migrated.
    AudioMsgReadDao.dropTable(wrap(paramSQLiteDatabase), true);
    onCreate(paramSQLiteDatabase);
  }
  
  @Override
  public void onUpgrade(Database paramDatabase, int paramInt1, int paramInt2) {
    super.onUpgrade(paramDatabase, paramInt1, paramInt2);
  }
}

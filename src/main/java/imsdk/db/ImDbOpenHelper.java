/*
 * A schema change in either direction drops every table and recreates the current schema, so
 * stored rows are discarded rather than migrated.
 */
package imsdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.chat.sync.ImDaoMaster;

import org.greenrobot.greendao.database.Database;

public class ImDbOpenHelper extends ImDaoMaster.OpenHelper {
  public ImDbOpenHelper(Context context, String tableName) {
    super(context, tableName);
  }

  public ImDbOpenHelper(Context context, String tableName, SQLiteDatabase.CursorFactory factory) {
    super(context, tableName, factory);
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // The raw SQLiteDatabase is wrapped into greenDAO's Database for dropAllTables.
    ImDaoMaster.dropAllTables(wrap(db), true);
    onCreate(db);
  }

  @Override
  public void onUpgrade(Database db, int oldVersion, int newVersion) {
    ImDaoMaster.dropAllTables(db, true);
    onCreate(db);
  }
}

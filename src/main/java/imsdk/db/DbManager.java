/*
 * Keeps one greenDAO session per sub-business, opened on a database file whose name depends on the
 * current account and environment. The DAO getters and SQL helpers all go through getDaoSession,
 * which reopens the file when that name changes or after close. That lets callers keep one
 * DbManager across account switches. sessionLock and the synchronized methods serialize opening
 * and closing. Subscribed channel ids are kept in per-sub-business preferences as one comma-joined
 * string.
 */
package imsdk.db;

import android.database.Cursor;
import android.database.SQLException;

import com.kwai.chat.components.utils.StringUtils;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.internal.entity.KeyValueDao;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import com.kwai.imsdk.internal.entity.KwaiReceiptDao;
import com.kwai.imsdk.msg.KwaiMsgDao;

import androidx.annotation.WorkerThread;

import app.helper.StringUtils2;
import app.AppContextHolder;
import app.helper.StringUtils2;
import app.chat.sync.ImDaoMaster;
import app.chat.sync.ImDaoSession;
import app.message.db.ImOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class DbManager {
  /**
   * Hands out the DbManager for each sub-business key; get() and clearAllData use it.
   */
  public static final BizDispatcher<DbManager> DISPATCHER = new ImDbManagerDispatcher();

  public static final int DEFAULT_BATCH_SIZE = 100;

  // Object to synchronize sessions
  public final Object sessionLock = new Object();

  public final String mSubBiz;

  public ImDaoMaster openHelper;

  public ImDaoSession mDaoSession;

  //如果账号变更，记录当前DB name，如果与当前最新的不一致，
  // 需重新创建DB
  public String databaseName;

  public DbManager(String subBiz) {
    mSubBiz = subBiz;
    mDaoSession = getDaoSession();
  }

  public static ImDaoMaster createOpenHelper(String name) {
    // Opens or creates the named file on each call, so callers cache the result.
    return new ImDaoMaster(new ImOpenHelper(KwaiSignalManager.INSTANCE.getApplication(), name).getWritableDatabase());
  }

  /**
   * get the instance of DbManager that bind to a specified biz.
   */
  public static DbManager get(String accountBiz) {
    return DISPATCHER.get(accountBiz);
  }

  private synchronized ImDaoSession getDaoSession() {
    // The name is recomputed on every call, so a changed uid or environment prefix yields a new
    // name and triggers a reopen.
    String name = DbKeys.buildScopedName(mSubBiz, DbNames.IMSDK_DB_NAME);
    synchronized (sessionLock) {
      // Reopens when there is no helper or session, as after close(), or when the scoped name no
      // longer matches the open file.
      if ((openHelper == null
          || mDaoSession == null) ||
          !StringUtils2.equals(name, databaseName)) {
        openHelper = createOpenHelper(name);
        databaseName = name;
        mDaoSession = openHelper.newSession();
      }
      if (mDaoSession == null) {
        mDaoSession = openHelper.newSession();
      }
      return mDaoSession;
    }
  }

  private static final String CHANNEL_IDS_KEY = "key_subscribed_channel_ids";

  /** Ids of the channels this sub-business is subscribed to, in subscription order. */
  public String[] getChannelIds() {
    String value = app.message.keyvalue.PreferenceBiz.get(mSubBiz).getString(CHANNEL_IDS_KEY, "");
    // An unset or empty preference yields an empty array rather than one empty id; split also
    // drops trailing empty strings.
    return android.text.TextUtils.isEmpty(value) ? new String[0] : value.split(",");
  }

  /** Replaces the subscribed channel ids (the server's list). */
  public void updateChannelIds(String[] channelIds) {
    // A null array stores an empty string, which getChannelIds reads back as no ids.
    app.message.keyvalue.PreferenceBiz.get(mSubBiz).putString(CHANNEL_IDS_KEY,
        channelIds == null ? "" : android.text.TextUtils.join(",", channelIds));
  }

  public void addChannelId(String channelId) {
    // LinkedHashSet keeps subscription order and drops duplicates. An id already present keeps its
    // place: "a,b" plus "a" stays "a,b", and "a,b" plus "c" becomes "a,b,c".
    java.util.Set<String> ids = new java.util.LinkedHashSet<>(Arrays.asList(getChannelIds()));
    ids.add(channelId);
    updateChannelIds(ids.toArray(new String[0]));
  }

  public void removeChannelId(String channelId) {
    java.util.Set<String> ids = new java.util.LinkedHashSet<>(Arrays.asList(getChannelIds()));
    ids.remove(channelId);
    updateChannelIds(ids.toArray(new String[0]));
  }

  /** Closes the database file; the next DAO access opens it again. */
  public synchronized void close() {
    synchronized (sessionLock) {
      if (openHelper != null) {
        openHelper.getDatabase().close();
      }
      // databaseName is kept, so clearAllData can still find the files after closing.
      openHelper = null;
      mDaoSession = null;
    }
  }

  public KeyValueDao getKeyValueDao() {
    return getDaoSession().getKeyValueDao();
  }

  /**
   * delete current database contents Ideally you should at least delete the table contents or
   * delete the database itself.
   */
  @WorkerThread
  public void clearAllData() {
    // Tables are dropped while the database is still open; then it is closed and the dispatcher
    // cleared before the files are removed.
    ImDaoMaster.dropAllTables(getDaoSession().getDatabase(), true);
    close();
    DISPATCHER.clear();

    // The main file plus the -shm and -wal side files that SQLite uses for write-ahead logging,
    // matched by exact name.
    List<String> list = Arrays.asList(databaseName,
        StringUtils2.appendTwoStrings(new StringBuilder(), databaseName, "-shm"),
        StringUtils2.appendTwoStrings(new StringBuilder(), databaseName, "-wal"));
    String[] databases = AppContextHolder.get().getContext().databaseList();
    for (String dbName : databases) {
      if (list.contains(dbName)) {
        File dbFile = AppContextHolder.get().getContext().getDatabasePath(dbName);
        dbFile.getAbsolutePath();
        if (dbFile.exists()) {
          dbFile.delete();
        }
      }
    };
  }

  public KwaiConversationDao getConversationDao() {
    return getDaoSession().getConversationDao();
  }

  public KwaiGroupInfoDao getGroupInfoDao() {
    return getDaoSession().getGroupInfoDao();
  }

  public KwaiGroupMemberDao getGroupMemberDao() {
    return getDaoSession().getGroupMemberDao();
  }

  public KwaiMsgDao getMsgDao() {
    return getDaoSession().getMsgDao();
  }

  public KwaiReceiptDao getReceiptDao() {
    return getDaoSession().getReceiptDao();
  }

  /**
   * Placeholders and values come from the same map, so their orders match, and selection arguments
   * follow them. Example: {a=1,b=2}, selection "id=?" and args ["7"] give "UPDATE t SET a=?,b=?
   * WHERE id=?" bound to 1,2,7. The table name and selection go into the SQL as given. An empty
   * map leaves SET empty, and execSQL throws.
   */
  public void updateRows(String tableName, Map<String, String> colVals, String selection,
                         String[] selectionArgs) throws SQLException {
    // column values are bound as arguments instead of being written into the SQL text
    String updateSet = StringUtils.join(Observable.fromIterable(colVals.entrySet())
        .map(entry -> entry.getKey() + "=?")
        .toList()
        .blockingGet(), ",");
    String sql = StringUtils2.buildFiveStrings("UPDATE ", tableName, " SET ", updateSet, " WHERE ")
        .append(selection)
        .toString();
    List<Object> bindArgs = new ArrayList<>(colVals.values());
    if (selectionArgs != null) {
      bindArgs.addAll(Arrays.asList(selectionArgs));
    }
    getDaoSession().getDatabase().execSQL(sql, bindArgs.toArray());
  }

  public void execSql(String sql, String[] selectionArgs) throws SQLException {
    getDaoSession().getDatabase().execSQL(sql, selectionArgs);
  }

  /**
   * Null until the first session opens; still set after close.
   */
  public String getDatabaseName() {
    return databaseName;
  }

  public Cursor rawQuery(String sql, String[] selectionArgs) {
    return getDaoSession().getDatabase().rawQuery(sql, selectionArgs);
  }

}

/*
 * Upgrades and downgrades the IM database schema on top of the generated DevOpenHelper. Schemas
 * older than 21 are handed to the inherited onUpgrade. From 21 on, onUpgrade runs each applicable
 * ALTER TABLE step in version order through executeUpgradeSqlList, which applies a batch in one
 * transaction and falls back to the inherited onUpgrade if any statement throws. A downgrade drops
 * every table and recreates the schema.
 */
package app.message.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.msg.KwaiMsgDao;

import app.helper.StringUtils2;
import app.chat.sync.ImDaoMaster;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.FormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class ImOpenHelper extends ImDaoMaster.DevOpenHelper {
    public static final String TAG = "IMSQLiteOpenHelper";
    public static final String UPGRADE_LOG_FORMAT = "onUpgrade, oldVersion = %d , newVersion = %d";
    public static final String UPGRADE_LOG_FORMAT_WITH_SQL = "onUpgrade, oldVersion = %d , newVersion = %d, sql = %s";

    public ImOpenHelper(Context context, String name) {
        super(context, name);
    }

    public ImOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        int methodLogId = MyLog.psd(FormatUtils.format(UPGRADE_LOG_FORMAT, Integer.valueOf(oldVersion), Integer.valueOf(newVersion)));
        // Versions before 21 are not migrated column by column. The inherited onUpgrade handles
        // them, and any Throwable it raises is logged and swallowed, leaving the database as it
        // stands.
        if (oldVersion < 21) {
            try {
                MyLog.d(TAG, FormatUtils.format(UPGRADE_LOG_FORMAT, Integer.valueOf(oldVersion), Integer.valueOf(newVersion)));
                super.onUpgrade(db, oldVersion, newVersion);
                MyLog.d(TAG, "onUpgrade, finish");
            } catch (Throwable th) {
                MyLog.e(TAG, th);
            }
        } else {
            // A step runs when oldVersion is at or below its source version and newVersion reaches
            // its target; the first step needs exactly 21 because lower versions took the other
            // branch. Example: 21 to 24 runs the steps to 22, 23 and 24 in order, but not the step
            // to 25.
            if (oldVersion == 21 && newVersion >= 22) {
                // These three columns go in one batch, so they commit or roll back together;
                // existing rows get receive status 0 and sub-biz '0'.
                final String addReceiveStatusSql = StringUtils2.newBuilderWith("ALTER TABLE kwai_conversation ADD COLUMN ")
                        .append(KwaiConversationDao.Properties.MessageReceiveStatus.columnName)
                        .append(" INTEGER DEFAULT ").append(0).toString();
                final String addConversationSubBizSql = StringUtils2.appendTwoStrings(StringUtils2.newBuilderWith("ALTER TABLE kwai_conversation ADD COLUMN "), KwaiConversationDao.Properties.SubBiz.columnName, " TEXT DEFAULT '0'");
                final String addMessageSubBizSql = StringUtils2.appendTwoStrings(StringUtils2.newBuilderWith("ALTER TABLE kwai_message ADD COLUMN "), KwaiMsgDao.Properties.SubBiz.columnName, " TEXT DEFAULT '0'");
                List<String> upgradeSqlList = new ArrayList<>();
                upgradeSqlList.add(addReceiveStatusSql);
                upgradeSqlList.add(addConversationSubBizSql);
                upgradeSqlList.add(addMessageSubBizSql);
                executeUpgradeSqlList(db, oldVersion, newVersion, upgradeSqlList);
            }
            if (oldVersion <= 22 && newVersion >= 23) {
                // The default is required because SQLite rejects adding a NOT NULL column without
                // a non-null default.
                final String addMarkUnreadSql = StringUtils2.appendTwoStrings(StringUtils2.newBuilderWith("ALTER TABLE kwai_conversation ADD COLUMN "), KwaiConversationDao.Properties.MarkUnread.columnName, " INTEGER NOT NULL DEFAULT 0");
                executeUpgradeSql(db, oldVersion, newVersion, addMarkUnreadSql);
            }
            if (oldVersion <= 23 && newVersion >= 24) {
                final String addRealFromSql = StringUtils2.appendTwoStrings(StringUtils2.newBuilderWith("ALTER TABLE kwai_message ADD COLUMN "), KwaiMsgDao.Properties.RealFrom.columnName, " TEXT DEFAULT ''");
                executeUpgradeSql(db, oldVersion, newVersion, addRealFromSql);
            }
            if (oldVersion <= 24 && newVersion >= 25) {
                final String addInviteNeedUserAgreeSql = StringUtils2.newBuilderWith("ALTER TABLE kwai_group_info ADD COLUMN ")
                        .append(KwaiGroupInfoDao.Properties.InviteNeedUserAgree.columnName)
                        .append(" BOOLEAN DEFAULT ").append(false).toString();
                executeUpgradeSql(db, oldVersion, newVersion, addInviteNeedUserAgreeSql);
            }
            // Closes the timed log section opened at the start of onUpgrade.
            MyLog.peInLevel(2, methodLogId);
        }
    }

    /**
     * Wraps one statement as a single-element batch; an empty statement is logged and skipped
     * without touching the database.
     */
    private void executeUpgradeSql(Database db, int oldVersion, int newVersion, String upgradeSql) {
        if (TextUtils.isEmpty(upgradeSql)) {
            MyLog.e(TAG, "upgradeSql is empty");
        } else {
            executeUpgradeSqlList(db, oldVersion, newVersion, Collections.singletonList(upgradeSql));
        }
    }

    /**
     * setTransactionSuccessful is reached only if every execSQL succeeds, so endTransaction in the
     * finally block either commits the whole batch or rolls it all back. Null or empty entries are
     * skipped. On any Throwable the error is logged and the inherited onUpgrade runs with the full
     * old and new versions; onUpgrade then goes on to its later steps.
     */
    private void executeUpgradeSqlList(Database db, int oldVersion, int newVersion, List<String> upgradeSql) {
        if (CollectionUtils.isEmpty(upgradeSql)) {
            MyLog.e(TAG, "upgradeSqlList is empty");
            return;
        }
        int methodLogId = MyLog.psd(FormatUtils.format(UPGRADE_LOG_FORMAT_WITH_SQL, Integer.valueOf(oldVersion), Integer.valueOf(newVersion), upgradeSql.toString()));
        try {
            db.beginTransaction();
            try {
                for (String sql : upgradeSql) {
                    if (!TextUtils.isEmpty(sql)) {
                        MyLog.d(TAG, FormatUtils.format(UPGRADE_LOG_FORMAT_WITH_SQL, Integer.valueOf(oldVersion), Integer.valueOf(newVersion), sql));
                        db.execSQL(sql);
                    }
                }
                db.setTransactionSuccessful();
                MyLog.d(TAG, "onUpgrade, finish");
            } finally {
                db.endTransaction();
            }
        } catch (Throwable th) {
            MyLog.e(TAG, th);
            super.onUpgrade(db, oldVersion, newVersion);
        }
        MyLog.peInLevel(2, methodLogId);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        MyLog.d("greenDAO", StringUtils2.concatIntPairSuffix("onDowngrade schema from version ", oldVersion, " to ", newVersion, " by dropping all tables"));
        // wrap adapts the raw SQLiteDatabase to greenDAO's Database for dropAllTables, and
        // onCreate then rebuilds the schema, so any downgrade discards all stored rows.
        ImDaoMaster.dropAllTables(wrap(db), true);
        onCreate(db);
    }
}

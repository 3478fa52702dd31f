/*
 * Process-wide holder of the greenDAO session for the emotion package database, with one database
 * file per user id. init must run before getDaoSession, which returns null until then. Calling
 * init again with the same uid keeps the existing session, while a different uid opens that user's
 * database and replaces the session.
 */
package app.emoji.storage;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.emotion.db.dao.DaoMaster;
import com.kwai.emotion.db.dao.DaoSession;
import com.kwai.emotion.util.Verify;

import org.greenrobot.greendao.database.Database;

public final class EmotionDbManager {

    public static final EmotionDbManager INSTANCE = new EmotionDbManager();

    public String mUid = null;

    public DaoSession daoSession;

    public static EmotionDbManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String uid) {
        synchronized (this) {
            if (TextUtils.isEmpty(mUid) || !mUid.equals(uid)) {
                // Example: uid 42 opens kwai_emotionPackage_42.db.
                String dbName = "kwai_emotionPackage_" + uid + ".db";
                EmotionDbOpenHelper helper = new EmotionDbOpenHelper(context, dbName);
                Database db = helper.getWritableDb();
                DaoMaster daoMaster = new DaoMaster(db);
                daoSession = daoMaster.newSession();
                Verify.verifyNotNull(daoSession, "check storage Permission!");
                mUid = uid;
            }
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

}

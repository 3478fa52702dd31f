/*
 * greenDAO open helper that handles any schema version change, up or down, by dropping the
 * EmotionPackageDao table (ignoring a missing one) and recreating the schema through onCreate.
 * Rows in that table are therefore lost on every version change.
 */
package app.emoji.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.kwai.emotion.db.dao.DaoMaster;
import com.kwai.emotion.db.dao.EmotionPackageDao;

import org.greenrobot.greendao.database.Database;

public class EmotionDbOpenHelper extends DaoMaster.OpenHelper {


    public EmotionDbOpenHelper(Context context, String name) {
        super(context, name);
    }

    public EmotionDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 需要下降，直接清空表
        EmotionPackageDao.dropTable(wrap(db), true);
        onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        EmotionPackageDao.dropTable(db, true);
        onCreate(db);
    }

}

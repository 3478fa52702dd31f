/*
 * Static helpers read, write and delete key-value rows in the local database, matched by an
 * integer type and optionally a string key. Every method catches both Exception and Error and logs
 * them. Failed lookups return null or an empty list, and failed writes do nothing. Each call
 * fetches the DAO from the database helper anew.
 */
package app.message.keyvalue;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.entity.KeyValueDao;

import imsdk.db.KeyValueDbHelper;
import app.chat.session.util.CollectionUtils;
import app.chat.session.util.ListUtils;
import i.u.h.h.parcel.KeyValueEntity;
import app.helper.StringUtils2;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

public class KeyValueTypeBiz {
    public static final String TAG = "KeyValueTypeBiz";

    /**
     * Returns every row of the given type, or null on failure, whereas listByTypeAndKeys falls
     * back to an empty list.
     */
    public static List<KeyValueEntity> listByType(int type) {
        try {
            return KeyValueDbHelper.getKeyValueDao().queryBuilder()
                    .where(KeyValueDao.Properties.Type.eq(type))
                    .list();
        } catch (Exception e) {
            StringUtils2.logError(TAG, e);
        } catch (Error e) {
            StringUtils2.logError(TAG, e);
        }
        return null;
    }

    /**
     * Deletes matching rows directly in the database without detaching entity objects that were
     * already loaded for them.
     */
    public static void deleteByTypeAndKey(int type, @NonNull String key) {
        try {
            KeyValueDbHelper.getKeyValueDao().queryBuilder()
                    .where(KeyValueDao.Properties.Type.eq(type),
                            KeyValueDao.Properties.Key.eq(key))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            StringUtils2.logError(TAG, e);
        } catch (Error e) {
            StringUtils2.logError(TAG, e);
        }
    }

    public static KeyValueEntity getByTypeAndKey(int type, @NonNull String key) {
        try {
            List<KeyValueEntity> entityList = KeyValueDbHelper.getKeyValueDao().queryBuilder()
                    .where(KeyValueDao.Properties.Type.eq(type),
                            KeyValueDao.Properties.Key.eq(key))
                    .limit(1)
                    .list();
            // With limit 1, several rows sharing the type and key yield whichever the query
            // returns first, and no match yields null.
            return entityList == null || entityList.isEmpty() ? null : entityList.get(0);
        } catch (Exception e) {
            StringUtils2.logError(TAG, e);
        } catch (Error e) {
            StringUtils2.logError(TAG, e);
        }
        return null;
    }

    public static void save(KeyValueEntity entity) {
        if (entity != null) {
            try {
                KeyValueDbHelper.getKeyValueDao().insertOrReplace(entity);
            } catch (Exception e) {
                StringUtils2.logError(TAG, e);
            } catch (Error e) {
                StringUtils2.logError(TAG, e);
            }
        }
    }

    /**
     * Writes the whole list in one transaction; the annotation asks for at least one item, and
     * nothing here checks for null or empty.
     */
    public static void saveAll(@Size(min = 1) List<KeyValueEntity> list) {
        try {
            KeyValueDbHelper.getKeyValueDao().insertOrReplaceInTx(list);
        } catch (Exception e) {
            StringUtils2.logError(TAG, e);
        } catch (Error e) {
            StringUtils2.logError(TAG, e);
        }
    }

    public static List<KeyValueEntity> listByTypeAndKeys(int type, List<String> keys) {
        try {
            if (CollectionUtils.isEmpty(keys)) {
                return Collections.emptyList();
            }

            if (keys.size() <= 100) {
                return KeyValueDbHelper.getKeyValueDao().queryBuilder()
                        .where(KeyValueDao.Properties.Type.eq(type),
                                KeyValueDao.Properties.Key.in(keys))
                        .build()
                        .list();
            }

            List<KeyValueEntity> list = new ArrayList<>();

            // Larger key lists are queried in batches of 100 keys.
            Observable.fromIterable(ListUtils.partition(keys, 100))
                    .map(subKeys -> KeyValueDbHelper.getKeyValueDao().queryBuilder()
                            .where(KeyValueDao.Properties.Type.eq(type),
                                    KeyValueDao.Properties.Key.in(subKeys))
                            .list())
                    .flatMap(Observable::fromIterable)
                    .blockingSubscribe(list::add, MyLog::e);

            return list;
        } catch (Exception e) {
            MyLog.e(TAG, e);
        } catch (Error e) {
            MyLog.e(TAG, e);
        }
        return Collections.emptyList();
    }
}

/*
 * Shortcut to the key-value DAO of the DbManager for a null sub-business.
 */
package imsdk.db;

import com.kwai.imsdk.internal.entity.KeyValueDao;

public class KeyValueDbHelper {
  public static KeyValueDao getKeyValueDao() {
    return DbManager.get(null).getKeyValueDao();
  }
}

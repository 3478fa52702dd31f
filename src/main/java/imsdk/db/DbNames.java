/*
 * Shared file and directory names; KEY_FORMAT_3 and KEY_FORMAT_4 are String.format patterns
 * joining three or four values with underscores.
 */
package imsdk.db;

public class DbNames {
  public static final String DATA_DIR_NAME = "ktv_data";
  public static final String STAGING_DIR = "staging";
  public static final String KEY_FORMAT_3 = "%s_%s_%s";
  public static final String KEY_FORMAT_4 = "%s_%s_%s_%s";

  public static final String KVT_DB_NAME = "Kvt.db";

  public static final String GROUP_DB_NAME = "KwaiGroup.db";

  public static final String IMSDK_DB_NAME = "imsdk.db";
}

/*
 * Holds constants: a key and a comma-separated scope list.
 */
package app.login.share;

public class QqAuthConfig {
  public static final String KEY = "";
  public static final String SCOPE = "get_simple_userinfo,"
      + "get_info,get_user_profile,add_share,"
      + "add_topic,"
      + "list_album,upload_pic,add_album,add_t,add_pic_t,get_idollist";
}

/*
 * String constants naming login channels; source retention keeps the annotation out of compiled
 * class files.
 */
package spaceship.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginType {

    String QQ = "QQ";
    String KUAI_SHOU = "KUAI_SHOU";
    String WECHAT = "WECHAT";
    String SINA = "SINA";
    String PHONE = "PHONE";
}

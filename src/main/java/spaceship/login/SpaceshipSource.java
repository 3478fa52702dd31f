/*
 * String source tags for third-party channels; source retention discards the annotation at compile
 * time.
 */
package spaceship.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SpaceshipSource {

    String KUAISHOU = "spaceship_kuaishou";
    String QQ = "spaceship_qq";
    String WECHAT = "spaceship_wechat";
    String SINA = "spaceship_sina";
}

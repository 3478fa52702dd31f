/*
 * Source-retained annotation holding the identity strings that share channels return from
 * getIdentity.
 */
package app.share.channel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareChannelIds {
    String TIMELINE = "TIMELINE";
    String QQZONE = "QQZONE";
    String QQ = "QQ";
    String SINA = "SINA";
    String WECHAT = "WECHAT";
}

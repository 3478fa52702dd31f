/*
 * Source-retained annotation assigning int codes 0 through 10. Codes 6 to 9 carry named
 * identifiers and the rest numbered ones.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SocialPlatform {
    int PLATFORM_0 = 0;
    int PLATFORM_1 = 1;
    int PLATFORM_2 = 2;
    int PLATFORM_3 = 3;
    int PLATFORM_4 = 4;
    int PLATFORM_5 = 5;
    int SINA_WEIBO = 6;
    int FACEBOOK = 7;
    int INSTAGRAM = 8;
    int YOUTUBE = 9;
    int PLATFORM_10 = 10;
}

/*
 * Groups twenty-six int constants, 0 to 25, under an annotation retained only in source. As plain
 * interface constants they are compile-time ints usable in switch labels and arithmetic.
 */
package app.telemetry.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareChannel {
  int UNKNOWN1 = 0;
  int WECHAT = 1;
  int WECHAT_TIMELINE = 2;
  int QQ_ZONE = 3;
  int QQ = 4;
  int SINA_WEIBO = 5;
  int COPY_LINK = 6;
  int CHANNEL_7 = 7;
  int CHANNEL_8 = 8;
  int CHANNEL_9 = 9;
  int CHANNEL_10 = 10;
  int CHANNEL_11 = 11;
  int CHANNEL_12 = 12;
  int CHANNEL_13 = 13;
  int IM_FRIEND = 14;
  int CHANNEL_15 = 15;
  int CHANNEL_16 = 16;
  int CHANNEL_17 = 17;
  int CHANNEL_18 = 18;
  int CHANNEL_19 = 19;
  int CHANNEL_20 = 20;
  int CHANNEL_21 = 21;
  int CHANNEL_22 = 22;
  int CHANNEL_23 = 23;
  int CHANNEL_24 = 24;
  int CHANNEL_25 = 25;
}

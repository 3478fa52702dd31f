/*
 * Names share channel codes 0 through 9 as constants of a source-retained annotation, each name
 * mapping to one distinct int.
 */
package app.telemetry.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareChannel2 {
  int NONE = 0;
  int WECHAT_SMALL_APP = 1;
  int TOKEN = 2;
  int LINK = 3;
  int CARD = 4;
  int VALUE_5 = 5;
  int VALUE_6 = 6;
  int MESSAGE = 8;
  int VALUE_7 = 7;
  int VALUE_9 = 9;
}

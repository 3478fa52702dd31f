/*
 * Source-retained int constants naming photo activity kinds; PhotoEvent.mergeFrom accepts only
 * these eight values, 0 to 7.
 */
package app.session.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Photo activity type IDs.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ActivityType {
  int NONE = 0;
  int LIKE = 1;
  int SHARE = 2;
  int COMMENT = 3;
  int FOLLOW = 4;
  int DOWNLOAD = 5;
  int PLAY = 6;
  int SCAN = 7;
}

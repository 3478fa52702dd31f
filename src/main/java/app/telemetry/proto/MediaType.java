/*
 * Groups fifteen int constants, 0 to 14, under an annotation that is kept only in source and is
 * absent from compiled classes.
 */
package app.telemetry.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MediaType {

  int UNKNOWN2 = 0;
  int MEDIA_1 = 1;
  int VIDEO = 2;
  int IMAGE = 3;
  int PROFILE = 4;
  int TAG = 5;
  int H5 = 6;
  int MEDIA_7 = 7;
  int MEDIA_8 = 8;
  int MEDIA_9 = 9;
  int MEDIA_10 = 10;
  int MEDIA_11 = 11;
  int MEDIA_12 = 12;
  int MEDIA_13 = 13;
  int MEDIA_14 = 14;
}

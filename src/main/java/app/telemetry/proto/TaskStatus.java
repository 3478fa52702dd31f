/*
 * Defines task status codes 0 through 6 as constants of a source-retained annotation, with 0 named
 * unknown.
 */
package app.telemetry.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TaskStatus {
  int UNKNOWN3 = 0;

  int START = 1;
  int SUCCESS = 2;
  int CANCEL = 3;
  int FAILURE = 4;
  int FINISH = 5;

  int INDETERMINATE = 6;
}

/*
 * Names three compile-time priority levels, 0 to 2, as int constants.
 */
package app.telemetry.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Priority2 {
  int LOW = 0;
  int MEDIUM = 1;
  int HIGH = 2;
}

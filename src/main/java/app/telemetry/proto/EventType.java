/*
 * Compile-time-only int constants from zero to five, with no trace left in class files.
 */
package app.telemetry.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventType {
  int VALUE_0 = 0;
  int VALUE_1 = 1;
  int VALUE_2 = 2;
  int VALUE_3 = 3;
  int VALUE_4 = 4;
  int VALUE_5 = 5;
}

/*
 * Source-retained int constants naming three result codes, numbered 0 to 2.
 */
package app.session.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResultType2 {
  int UNKNOWN = 0;
  int SUCCESS = 1;
  int FAILURE = 2;
}

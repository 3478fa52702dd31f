/*
 * Groups three int constants, 0 to 2, under an annotation kept only in source.
 */
package app.telemetry.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ClientType {
  int CLIENT_0 = 0;
  int SYSTEM = 1;
  int APP = 2;
}

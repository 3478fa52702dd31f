/*
 * Source-retained annotation holding eight int constants, 0 through 7, named API, DOWNLOAD, LOAD,
 * PUSH, UPLOAD, SHARE, COMMENT and FEEDBACK.
 */
package app.net;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JsBridge {
  int API = 0;
  int DOWNLOAD = 1;
  int LOAD = 2;
  int PUSH = 3;
  int UPLOAD = 4;
  int SHARE = 5;
  int COMMENT = 6;
  int FEEDBACK = 7;
}

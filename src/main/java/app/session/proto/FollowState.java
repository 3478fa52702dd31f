/*
 * Source-retained int constants 0 to 2; SessionItem.mergeFrom keeps only these values for type.
 */
package app.session.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Follow state IDs.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FollowState {
  int UNSET = 0;
  int FOLLOW = 1;
  int ACCEPTED = 2;
}

/*
 * Reports a non-null target together with two integer status values.
 */
package app.chat.sync;

import androidx.annotation.NonNull;

public interface StatusCallback {
  void onStatus(@NonNull String target, int first, int second);
}

/*
 * Abstract base for filters that receive message lists through update with an integer code. Each
 * filter carries a visibility, VISIBLE (0) or ALL (1); the no-argument constructor keeps 0. The
 * Visibility annotation is retained only in source.
 */
package app.chat.sync;

import androidx.annotation.NonNull;

import app.message.model.ChatMessage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public abstract class FilterBase {
  public int visibility = 0;

  public int getVisibility() {
  return this.visibility;
}

  public FilterBase(int visibility) {
    this.visibility = visibility;
  }

  public FilterBase() {}

  public abstract void update(int what, @NonNull List<ChatMessage> messages);

  @Retention(RetentionPolicy.SOURCE)
  public static @interface Visibility {
    public static final int ALL = 1;
    public static final int VISIBLE = 0;
  }
}

/*
 * Keeps a per-channel delayed flag in private shared preferences, keyed by the channel name.
 * markDelayed sets the flag, isDelayed reads it with false as the default, and clearDelayed
 * removes it.
 */
package channel.delay;

import android.annotation.SuppressLint;
import android.content.Context;

import com.kuaishou.android.vader.Channel;

public final class DelayedStateStore {
  public static final String PREFS_NAME = "ChannelDelayedState";

  public final Context context;
  public final Channel channel;

  public DelayedStateStore(Context context, Channel channel) {
    this.context = context;
    this.channel = channel;
  }

  @SuppressLint("ApplySharedPref")
  public void clearDelayed() {
    // commit writes synchronously, so the change is stored before the method returns; the lint
    // suppression covers choosing commit over apply.
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        .edit()
        .remove(channel.name())
        .commit();
  }

  public boolean isDelayed() {
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        .getBoolean(channel.name(), false);
  }

  @SuppressLint("ApplySharedPref")
  public void markDelayed() {
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(channel.name(), true)
        .commit();
  }
}

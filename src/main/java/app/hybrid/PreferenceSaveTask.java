/*
 * Writes one string into SpHelper's shared preferences and commits it synchronously on whichever
 * thread runs the task. SpHelper.putStringAsync submits it to TaskExecutor, so the caller returns
 * before the commit.
 */
package app.hybrid;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceSaveTask implements Runnable {
    public final Context context;
    public final String key;
    public final String value;

    public PreferenceSaveTask(Context context, String key, String value) {
        this.context = context;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = SpHelper.getSharedPreferences(this.context).edit();
        editor.putString(this.key, this.value);
        editor.commit();
    }
}

/*
 * Handles the skip button: logs a SKIP_LAUNCH_BUTTON task, then closes through the fragment's
 * shared closeLogin path.
 */
package app.login.fragment;

import android.view.View;

import app.log3.TaskEvent;

public class SkipClickListener implements View.OnClickListener {
    public final BaseLoginFragment fragment;

    public SkipClickListener(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TaskEvent.sendTask("SKIP_LAUNCH_BUTTON");
        fragment.closeLogin();
    }
}

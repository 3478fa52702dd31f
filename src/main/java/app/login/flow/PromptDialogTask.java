/*
 * Shows the user's prompt text in a dialog with a single dismiss button. The dialog opens over
 * whichever activity is current when the task runs, not when it was queued.
 */
package app.login.flow;

import android.app.Activity;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.model.User;

import app.dialog2.BindableDialogFragment;

public final class PromptDialogTask implements Runnable {

    public final User user;

    public PromptDialogTask(User user) {
        this.user = user;
    }

    @Override
    public void run() {
        Activity topActivity = KwaiApp.getCurrentActivity();
        new BindableDialogFragment.Builder(topActivity)
                .setTitle("提示")
                .setMessage(user.prompt)
                .setPositiveButton("我知道了", null)
                .show();
    }
}

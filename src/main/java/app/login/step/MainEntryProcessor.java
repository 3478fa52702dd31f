package app.login.step;

import android.app.Activity;
import android.content.Intent;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;

import app.login.flow.LoginProcessorManager;
import app.util2.ShortcutHelper;

/**
 * Ends the login flow on the main screen: opens it on top of the flow's pages, releases the flow (which closes
 * its pages) and runs the tasks that waited for login.
 */
public class MainEntryProcessor extends app.login.chain.FinalProcessor {
  @Override
  public void onProcess(ProcessorContext context) {
    Activity activity = KwaiApp.getCurrentActivity();
    if (activity != null) {
      Intent intent = new Intent(activity, MainActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      ShortcutHelper.startActivity(activity, intent, null);
    }
    destroyContext(context);
    LoginProcessorManager.getInstance().runPendingTasks();
  }
}

/*
 * Routes the flow after login. A user who needs interest selection, has not seen the list and does
 * not skip the new-user guide goes to interest guidance. Otherwise the current activity decides: a
 * root activity leads to the main entry, and a non-root one is finished.
 */
package app.login.step;

import android.app.Activity;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.login.LoginActivity;
import com.kuaishou.athena.account.login.newlogin.LoginOneKeyActivity;
import com.kuaishou.athena.account.login.newlogin.LoginPhoneActivity;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;

import app.login.chain.BaseProcessor;
import app.main.AppPrefs;

public class InterestCheckProcessor extends BaseProcessor {
  @Override
  public void onProcess(ProcessorContext context) {
    boolean needInterest = context.getBoolean("KEY_NEED_INTEREST");
    // 跳转到兴趣标签列表
    if ((!AppPrefs.getHasShowInterestList()
      && needInterest && !AppPrefs.getSkipNewUserGuide())) {
      setNext(new InterestGuidanceProcessor());
      doNext(context);
    } else {
      Activity validActivity = KwaiApp.getCurrentActivity();
      // For a non-root activity the chain continues, ending at EndProcessor, only if it is one of
      // the three login screens. Any other activity is finished without linking a next node.
      if (!validActivity.isTaskRoot()) {
        if (validActivity instanceof LoginActivity || validActivity instanceof LoginPhoneActivity
          || validActivity instanceof LoginOneKeyActivity) {
          setNext(new EndProcessor());
          doNext(context);
        }
        if (!validActivity.isFinishing()) {
          validActivity.finish();
        }
      } else {
        setNext(new MainEntryProcessor());
        doNext(context);
      }

    }
  }
}

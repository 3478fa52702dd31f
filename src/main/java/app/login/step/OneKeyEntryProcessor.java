package app.login.step;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.login.newlogin.LoginOneKeyActivity;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;

import app.login.chain.BaseProcessor;

/**
 * Opens the one-key sign-in page once a carrier has told the phone number (KEY_One_KEY_PHONE in the context).
 */
public class OneKeyEntryProcessor extends BaseProcessor {
  @Override
  public void onProcess(ProcessorContext context) {
    LoginOneKeyActivity.start(KwaiApp.getCurrentActivity(), context);
  }
}

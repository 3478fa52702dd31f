package app.login.step;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.login.newlogin.LoginPhoneActivity;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;

import app.login.chain.BaseProcessor;

/**
 * Opens the phone number and SMS code page with the flow's context; the page continues the chain when the user
 * has signed in.
 */
public class PhoneLoginProcessor extends BaseProcessor {
  @Override
  public void onProcess(ProcessorContext context) {
    LoginPhoneActivity.start(KwaiApp.getCurrentActivity(), context);
  }
}

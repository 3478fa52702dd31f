package app.login.step;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.guidance.ChooseInterestActivity;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;

import app.login.chain.FinalProcessor;

/**
 * Ends the login flow on the interest guide: opens interest selection and releases the flow.
 */
public class InterestGuidanceProcessor extends FinalProcessor {
  @Override
  public void onProcess(ProcessorContext context) {
    ChooseInterestActivity.start(KwaiApp.getCurrentActivity());
    destroyContext(context);
  }
}

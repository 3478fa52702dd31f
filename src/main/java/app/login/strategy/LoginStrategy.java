package app.login.strategy;

import com.kuaishou.athena.account.login.api.AccountResponse;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;

import app.login.chain.BaseProcessor;
import app.login.step.InterestCheckProcessor;
import app.login.step.MainEntryProcessor;
import app.login.step.ProfileRegisterProcessor;
import app.login.step.SnsRegisterProcessor;

/**
 * Where a login goes once the account is known: a new user registers a profile (from the SNS profile when the
 * sign-in brought one, else on the profile page), a known user goes through the interest check, and without an
 * answer the main page opens.
 */
public enum LoginStrategy {
  NEW {
    @Override
    BaseProcessor nextStep(ProcessorContext context) {
      AccountResponse response = (AccountResponse) context.getValue("KEY_LOGIN_ACCOUNT_RESPONSE");
      return response != null && response.profile != null ? new SnsRegisterProcessor() : new ProfileRegisterProcessor();
    }
  },
  USER_DETAIL {
    @Override
    BaseProcessor nextStep(ProcessorContext context) {
      return new InterestCheckProcessor();
    }
  },
  MAIN_PAGE {
    @Override
    BaseProcessor nextStep(ProcessorContext context) {
      return new MainEntryProcessor();
    }
  };

  abstract BaseProcessor nextStep(ProcessorContext context);

  /** Sets the step after the current one and moves the flow on to it. */
  public void execute(ProcessorContext context) {
    context.getProcessor().setNext(nextStep(context));
    context.gotoNext();
  }
}

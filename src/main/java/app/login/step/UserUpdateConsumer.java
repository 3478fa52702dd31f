/*
 * Handles a successful update by passing the returned user to updateUserInfo and posting an update
 * event. It then links the context's current processor to MainEntryProcessor when the new-user
 * guide is skipped, or to InterestGuidanceProcessor otherwise, and advances.
 */
package app.login.step;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;
import com.kuaishou.athena.model.User;

import app.main.AppPrefs;
import app.event.model.UserInfoUpdatedEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class UserUpdateConsumer implements Consumer<User> {

  public final  ProcessorContext   context;
  public final  SnsRegisterProcessor processor;

  public UserUpdateConsumer(SnsRegisterProcessor processor, ProcessorContext context) {
    this.processor = processor;
    this.context = context;
  }

  @Override
  public void accept( User user) throws Exception {
    KwaiApp.ME.updateUserInfo(user);
    EventBus.getDefault().post(new UserInfoUpdatedEvent());
    if (AppPrefs.getSkipNewUserGuide()) {
      context.getProcessor().setNext(new MainEntryProcessor());
    } else {
      context.getProcessor().setNext(new InterestGuidanceProcessor());
    }
    context.gotoNext();
  }
}

/*
 * Terminal step that opens the profile registration screen with the response's profile wrapped as
 * a parcel. It then finishes the originating activity and destroys the context. If the activity is
 * unavailable, it only destroys the context.
 */
package app.login.step;

import android.content.Intent;

import com.kuaishou.athena.account.login.api.AccountResponse;
import com.kuaishou.athena.account.login.newlogin.ProfileRegisterActivity;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;
import com.kuaishou.athena.base.BaseActivity;

import app.login.chain.FinalProcessor;
import app.util2.ShortcutHelper;

import java.lang.ref.SoftReference;

import org.parceler.Parcels;

public class ProfileRegisterProcessor extends FinalProcessor {
  @Override public void onProcess(ProcessorContext context) {
    SoftReference<BaseActivity> ref = context.getActivityRef();
    // Both a missing reference and a cleared one stop here, so the screen is launched only from a
    // live activity.
    if (ref == null || ref.get() == null) {
      destroyContext(context);
      return;
    }
    AccountResponse response =
      (AccountResponse) context.getValue("KEY_LOGIN_ACCOUNT_RESPONSE");
    Intent intent = new Intent(ref.get(), ProfileRegisterActivity.class);
    intent.putExtra("profile", Parcels.wrap(response.profile));
    ShortcutHelper.startActivity(ref.get(), intent, null);

    if (!ref.get().isFinishing()) {
      ref.get().finish();
    }
    destroyContext(context);
  }
}

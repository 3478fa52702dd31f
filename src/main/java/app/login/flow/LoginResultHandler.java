/*
 * Finishes a successful login in two stages. handleAccountResponse records the SNS account's
 * display info and the last login type, saves the returned token, migrates guest data, refreshes
 * play data and broadcasts account events. It then either continues the processor chain into a
 * NewUserDispatchProcessor or closes the current activity. completeLogin stores the user, queues
 * the user's prompt dialog and routes to interest selection or the main screen.
 */
package app.login.flow;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.account.login.api.AccountResponse;
import com.kuaishou.athena.account.login.api.SnsProfile;
import com.kuaishou.athena.account.login.model.SnsCodeAccount;
import com.kuaishou.athena.account.login.newlogin.base.ProcessorContext;
import com.kuaishou.athena.business.guidance.ChooseInterestActivity;
import com.kuaishou.athena.model.User;

import app.main.AppPrefs;
import app.db.migration.DbMigrationHelper;
import app.play.order.PlayDataManager;
import app.event.model.UserInfoUpdatedEvent;
import app.core.main.event.model.AccountChangedEvent;
import app.client.common.event.model.ImRegisterEvent;
import app.login.step.NewUserDispatchProcessor;
import app.util2.ShortcutHelper;
import app.logging.LogManager;
import org.greenrobot.eventbus.EventBus;

public class LoginResultHandler {
    public static void handleAccountResponse(String type, AccountResponse response, ProcessorContext processorContext) {
        LogManager.log(2, "handleAccountResponse  type: " + type + "  accountResponse " + response, "RegsiterTAG");
        SnsProfile profile = response.profile;
        if (profile != null) {
            // A missing profile still saves an entry for the type, with an empty name and avatar.
            Account.saveAccountInfoByName(type,  SnsCodeAccount.create(type, profile.name, profile.headUrl));
        } else {
            Account.saveAccountInfoByName(type, SnsCodeAccount.create(type, "", ""));
        }
        AppPrefs.setLastLoginType(type);
        // The token passes through tempTokenRef. A token left there earlier is saved below even
        // when this response carries none.
        if (response.token != null) {
            KwaiApp.ME.tempTokenRef.set(response.token);
            KwaiApp.ME.userId = response.token.userId;
            LogManager.log(2, "saveSnsProfile", "RegsiterTAG");
            Account.saveSnsProfile(response.profile);
        }
        if (KwaiApp.ME.tempTokenRef.get() != null) {
            KwaiApp.ME.saveToken(KwaiApp.ME.tempTokenRef.get());
            // Cleared after saving, so a later call saves only a token set after this one.
            KwaiApp.ME.tempTokenRef.set(null);
        }
        DbMigrationHelper.migrateGuestData();
        PlayDataManager.getInstance().refresh();
        // Pages that follow the signed-in account (main screen, my space, settings) reload.
        EventBus.getDefault().post(new AccountChangedEvent());
        EventBus.getDefault().post(new ImRegisterEvent());
        if (processorContext != null) {
            processorContext.put(LoginKeys.KEY_LOGIN_SNS_TYPE, type);
            processorContext.put(LoginKeys.KEY_LOGIN_ACCOUNT_RESPONSE, response);
            // Appends the dispatch step right after the current processor and advances to it. The
            // SNS type and response put just above are its input.
            processorContext.getProcessor().setNext(new NewUserDispatchProcessor());
            processorContext.gotoNext();
        } else {
            LogManager.log(2, "handleAccountResponse   processorContext  is null", "RegsiterTAG");
            // Without a context there is no chain to continue, so the top activity is closed
            // instead.
            if (KwaiApp.getCurrentActivity() != null) {
                KwaiApp.getCurrentActivity().finish();
            }
        }
    }

    public static void completeLogin(Activity activity, User user, boolean needInterest) {
        KwaiApp.ME.updateUserInfo(user);
        EventBus.getDefault().post(new UserInfoUpdatedEvent());

        if (!TextUtils.isEmpty(user.prompt)) {
            // The prompt is queued, not shown now. It appears when runPendingTasks runs while a
            // user is logged in.
            LoginProcessorManager.getInstance().addPendingTask(new PromptDialogTask(user));
        }

        if (needInterest) {
            // This branch leaves the current activity open and does not set a result.
            Intent intent = new Intent(activity, ChooseInterestActivity.class);
            ShortcutHelper.startActivity(activity, intent, null);
        } else {
            // The main screen is started only when this activity is the root of its task.
            if (activity.isTaskRoot()) {
                Intent intent = new Intent(activity, MainActivity.class);
                ShortcutHelper.startActivity(activity, intent, null);
            }
            // Reports RESULT_OK to the caller unless the activity is already finishing.
            if (!activity.isFinishing()) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}

/*
 * Hooks the Huawei push channel into PushManager's lifecycle. register() files a new instance
 * under PushChannel.HUAWEI. init() registers the Huawei broadcast receivers at runtime and reports
 * the channel usable only when HMS is available and the channel is enabled. After that, each
 * activity resume registers with Huawei push and each pause unregisters. Failures in either step
 * go to the PushManager logger and are not thrown.
 */
package app.push.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.huawei.HuaweiPushEventReceiver;
import com.velbeno.drabelia.push.huawei.HuaweiPushManager;
import com.velbeno.drabelia.push.huawei.HuaweiPushReceiver;

import app.push.util.PushUtils;

import push.core.PushManager;
import push.core2.PushLifecycleListener;

import java.util.ArrayList;
import java.util.List;

public class HuaweiPushChannel implements PushLifecycleListener {
    public static final String ACTION_PUSH = "com.huawei.intent.action.PUSH";
    /**
     * The anonymous-subclass initialiser fills the list with the four actions that the
     * HuaweiPushReceiver filter listens for.
     */
    public static final List<String> REGISTRATION_ACTIONS = new ArrayList<String>() {
        {
            add("com.huawei.android.push.intent.REGISTRATION");
            add("com.huawei.android.push.intent.RECEIVE");
            add("com.huawei.android.push.intent.CLICK");
            add("com.huawei.intent.action.PUSH_STATE");
        }
    };

    public static void register() {
        // Each call registers another new instance for the channel.
        PushManager.getInstance().registerChannelListener(PushChannel.HUAWEI, new HuaweiPushChannel());
    }

    @Override
    public void onForegroundChanged(boolean foreground) {

    }

    @Override
    public void onAppAttached(Context base) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        PushManager.getInstance().isDebug();
        // Anything thrown while registering is caught and logged as a register error, so a push
        // failure cannot break the activity's resume.
        try {
            if (PushManager.getInstance().getInitConfig().isChannelEnabled(PushChannel.HUAWEI)) {
                HuaweiPushManager.register(activity);
            }
        } catch (Throwable throwable) {
            PushManager.getInstance().isDebug();
            PushManager.getInstance().getLogger().onRegisterError(PushChannel.HUAWEI, throwable);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            // The enabled check is repeated here, so a channel that is disabled skips
            // unregistering just as it skipped registering.
            if (PushManager.getInstance().getInitConfig().isChannelEnabled(PushChannel.HUAWEI)) {
                HuaweiPushManager.unregister();
            }
        } catch (Throwable throwable) {
            PushManager.getInstance().isDebug();
            // Unregister failures are logged through onConnectError, not onRegisterError.
            PushManager.getInstance().getLogger().onConnectError(PushChannel.HUAWEI, throwable);
        }
    }

    private void registerReceivers(Context context) {
        // When the push service is unavailable, neither receiver is registered.
        if (!PushUtils.isPushServiceAvailable(context)) {
            return;
        }

        // A receiver is registered only if PushUtils does not already report it as registered,
        // which keeps repeated init calls from adding duplicates.
        if (!PushUtils.isReceiverRegistered(context, HuaweiPushReceiver.class)) {
            IntentFilter pushFilter = new IntentFilter();
            for (String action : REGISTRATION_ACTIONS) {
                pushFilter.addAction(action);
            }
            HuaweiPushReceiver receiver = new HuaweiPushReceiver();
            context.registerReceiver(receiver, pushFilter);
        }
        if (!PushUtils.isReceiverRegistered(context, HuaweiPushEventReceiver.class)) {
            IntentFilter eventFilter = new IntentFilter();
            eventFilter.addAction(ACTION_PUSH);
            HuaweiPushEventReceiver receiver = new HuaweiPushEventReceiver();
            context.registerReceiver(receiver, eventFilter);
        }
    }


    @Override
    public boolean init(Context context) {
        // The receivers are registered before the availability check, so they stay registered even
        // when init returns false.
        registerReceivers(context);
        // An availability code of 0 is the HMS success result. The channel must also be enabled in
        // PushManager's init config.
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
                == 0 && PushManager.getInstance().getInitConfig().isChannelEnabled(PushChannel.HUAWEI);
    }

}

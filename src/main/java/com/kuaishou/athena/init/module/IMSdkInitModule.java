/*
 * Connects the IM messaging SDK to the app's lifecycle. The constructor subscribes to the event
 * bus, so register and refresh events re-register the message manager on the main thread. At app
 * creation the message process initializes the manager right away. The main process does so only
 * when idle, and also registers, listens for signal pushes and checks login. Foreground and
 * background switches reach the IM SDK only while it is connected, and signal payloads are parsed
 * as JSON and dispatched to a registered push action.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.base.BaseActivity;
import com.kwai.chat.sdk.signal.KwaiSignalListener;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import app.message.manager.MessageManager;
import app.push.notify.ImPushNotifier;
import app.push.notify.UnreadManager;
import app.push.notify.action.ActionRegistry;
import app.push.notify.action.PushAction;
import app.client.common.event.model.ImRefreshEvent;
import app.client.common.event.model.ImRegisterEvent;
import app.init.InitTask;
import app.util2.EventBusUtils;
import app.log2.SpaceShipLog;
import app.MainThreadHandler;
import app.JsonHelper;
import app.chat.sync.KwaiIMManager;
import app.log.util.ProcessUtil;
import app.log4.LogFolderRules;
import app.log4.LogFacade;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class IMSdkInitModule extends InitTask {
    public static final String COMMAND = "Push.SpaceShip.Notifier";

    public IMSdkInitModule() {
        // Registering in the constructor lets both @Subscribe methods receive events as soon as
        // the module exists, before onAppCreated runs.
        EventBusUtils.register(this);
    }

    public static class IMSdkPref {
        public static boolean enabled = true;
    }

    /**
     * Finds every LogFolderRules-typed field of LogFacade by reflection and turns its file tracer off;
     * the fields are read as statics, and any failure is ignored.
     */
    private void disableFileTracer() {
        try {
            Field [] fields = LogFacade.class.getDeclaredFields();
            for (Field field : fields) {
                // Needed so private fields of LogFacade can be read.
                field.setAccessible(true);
                Class type = field.getType();
                if (type == LogFolderRules.class) {
                    // For a static field, the object argument to get is ignored.
                    LogFolderRules config = (LogFolderRules) field.get(LogFacade.class);
                    config.setEnableFileTracer(false);
                }
            }

        } catch (Exception e) {

        }
    }

    private boolean isMessageProcess(Context context) {
        String processName = ProcessUtil.getProcessName(context);
        // True only for the process named after the package plus ":messagesdk", e.g.
        // "com.app:messagesdk" for package "com.app". An empty or null name gives false.
        if (!TextUtils.isEmpty(processName) && processName.equals(context.getPackageName() + ":messagesdk"))
            return true;
        else
            return false;
    }

    @Override
    public void onActivityCreated(MainActivity activity) {
        ImPushNotifier.enablePush();
    }

    @Override
    public boolean requiresPrivacyAgreement() {
        return true;
    }

    @Override
    public void onBackground() {
        // The background state is sent only while connected, but the notifier flag is cleared in
        // every case.
        if (MessageManager.sInstance.isConnected()) {
            KwaiIMManager.getInstance().setAppForegroundStatus(false);
        }
        ImPushNotifier.isForeground = false;
    }

    @Override
    public void onForeground() {
        if (MessageManager.sInstance.isConnected()) {
            KwaiIMManager.getInstance().setAppForegroundStatus(true);
        }
        // The notifier's foreground hook runs on the main thread 500 ms later, not at once.
        MainThreadHandler.getHandler().postDelayed(() -> ImPushNotifier.onForeground(), 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImRegisterEvent event) {
        // This event and the refresh event below both lead to the same register call.
        MessageManager.sInstance.register();
    }

    @Override
    public void onAppCreated(Application application) {
        // The message process initializes at once; the isMainProcess() branch below waits until
        // idle, then also registers and listens for signals.
        if (isMessageProcess(application)) {
            MessageManager.sInstance.initialize(application);
            disableFileTracer();
        }
        if (isMainProcess()) {
            runWhenIdle(new Runnable() {
                @Override
                public void run() {
                    // Does the same init and tracer change as the message-process branch, then
                    // adds register, which that branch does not do.
                    MessageManager.sInstance.initialize(application);
                    disableFileTracer();
                    MessageManager.sInstance.register();
                    KwaiSignalManager.INSTANCE.registerSignalListener(new KwaiSignalListener() {
                        // One parser is kept per listener and reused for every signal.
                        public JsonParser parser = new JsonParser();
                        @Override
                        public void onSignalReceive(String uid, String command, byte[] payload) {
                            try {
                                // Bytes are decoded with the platform default charset, and a
                                // payload that is not a JSON object is dropped.
                                JsonElement message = parser.parse(new String(payload));
                                if (!message.isJsonObject()) {
                                    return;
                                }

                                // A message with a missing or empty "action" is dropped.
                                String action = JsonHelper.getStringOr(message.getAsJsonObject(), "action", null);
                                if (TextUtils.isEmpty(action)) {
                                    return;
                                }

                                JsonElement extraElement = JsonHelper.getElementOrNull(message.getAsJsonObject(), "extraData");
                                // extraData is passed on as JSON text, e.g. a payload with
                                // "extraData":{"k":1} yields the string {"k":1}. If the key is
                                // absent, the value is null.
                                String extraData = extraElement == null ? null : extraElement.toString();

                                handleSignalMessage(uid, action, extraData);

                            } catch (Exception e) {
                                // Any parse or handler exception is printed, and the listener
                                // stays registered for later signals.
                                e.printStackTrace();
                            }

                        }
                    }, COMMAND);

                    //登录状态检查
                    UnreadManager.Holder.instance.checkLogin();
                }
            });
        }
    }

    private void handleSignalMessage(String uid, String action, String extradata) {
        SpaceShipLog.d("Notfier", "handleSignalMessage " + " uid  " + uid + " action  " + action + "  extraData " + extradata);
        // An action with no registered handler is ignored, as is a current activity that is not a
        // BaseActivity.
        PushAction t = ActionRegistry.Holder.sInstance.getAction(action);
        if (t != null && KwaiApp.getCurrentActivity() instanceof BaseActivity) {
            t.handle((BaseActivity) KwaiApp.getCurrentActivity(), uid, extradata);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImRefreshEvent event) {
        MessageManager.sInstance.register();
    }

}

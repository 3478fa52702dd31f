/*
 * Sets up the IM client and keeps its connection in step with the signed-in account. initialize
 * builds the client configuration, initialises KwaiIMManager and then installs a parser that turns
 * JSON payloads of custom messages into CustomMsgModel tags. register either connects with the
 * account's credentials or logs out, and records the outcome in connected. State changes arrive
 * through MessageStateListener, are posted on the EventBus and drive a retry counter.
 */
package app.message.manager;

import android.content.Context;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.chat.model.CustomMsgModel;
import com.kwai.lib.R;

import app.chat.sync.IMConfig;
import app.chat.sync.KwaiIMManager;
import app.init.InitTask;
import app.log2.SpaceShipLog;
import app.net.GsonHolder;
import i.t.e.k.model.StateHolder;
import app.thread.ThreadPool;
import app.util3.DeviceInfoUtil;

import org.greenrobot.eventbus.EventBus;

public class MessageManager {

    public static final int MAX_RETRY_TIMES = 5;

    /**
     * Created when the class loads and returned by getInstance.
     */
    public static MessageManager sInstance = new MessageManager();

    public boolean connected;
    /**
     * Counts state-2 reports since the last state-0 report. For example, the sequence 2, 2, 0, 2
     * leaves it at 1.
     */
    public int mRetryTimes = 0;
    /**
     * This one listener instance is the connect callback for every register call.
     */
    public MessageStateListener listener = new MessageStateListener(this);

    // State 2 counts as a retry, state 0 resets the counter.
    private void notifyState(int state) {
        // Every state is posted, including states that leave the counter unchanged.
        EventBus.getDefault().post(new StateHolder(state));
        if (state == 2) {
            mRetryTimes++;
        } else if (state == 0) {
            mRetryTimes = 0;
        }
    }

    /**
     * Static bridge through which MessageStateListener reports states.
     */
    public static void updateState(MessageManager manager, int state) {
        manager.notifyState(state);
    }

    public static MessageManager getInstance() {
        return sInstance;
    }

    public boolean isConnected() {
        return connected;
    }

    public void initialize(Context context) {
        // Supported types, environment, log level and version values are fixed here. The download
        // manager is NoInitDownloadManager, whose init does nothing.
        IMConfig config = IMConfig.create()
                .setSupportedTypes(0, 1, 3, 5, 4, 2, -1)
                .setAppChannel(KwaiApp.CHANNEL)
                .setAppName(context.getResources().getString(R.string.app_name))
                .setLogDirPath(KwaiApp.ROOT_DIR + "/kwaiimsdk")
                .setFileSavePath(KwaiApp.ROOT_DIR + "/kwaiimsdk/img")
                .setEnvironment(0)
                .setLogLevel(0)
                .setDeviceNameSupplier(() -> DeviceInfoUtil.getDeviceName(context))
                .setAppVersionCode(119)
                .setAppVersionName("1.8.3.119")
                .setDownloadManager(new NoInitDownloadManager(this))
                .build();
        KwaiIMManager.getInstance().init(KwaiApp.theApp, config);
        // The parser is installed on a pool thread after init has returned, not within initialize
        // itself.
        ThreadPool.submit(() -> {
            KwaiIMManager.getInstance().setCustomMessageParser(customMessage -> {
                if (customMessage == null) {
                    return false;
                }
                String payload = customMessage.getPayload();
                if (!TextUtils.isEmpty(payload)) {
                    // A payload that parses returns true even when Gson yields null and nothing is
                    // set. Malformed JSON returns false, as do a null message and an empty
                    // payload.
                    try {
                        CustomMsgModel model = GsonHolder.gsonFull.fromJson(payload, CustomMsgModel.class);
                        if (model != null) {
                            // The model's type becomes the message subtype, and the whole model is
                            // kept as the message tag.
                            customMessage.setSubType(model.type);
                            customMessage.setTag(model);
                        }
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
                return false;
            });
        });
    }

    public void register() {
        // Returns early outside the main process, so the connection is only handled there.
        if (!InitTask.isMainProcess()) {
            return;
        }
        SpaceShipLog.d("MessageManager", "register   uid?   " + KwaiApp.ME.getId());
        if (KwaiApp.ME.isLogin()) {
            KwaiIMManager.setUserId(KwaiApp.ME.getId());
            // The credentials are read from the current account at call time. The listener
            // receives the later state changes and token-refresh requests.
            KwaiIMManager.connectWithCredentials(KwaiApp.ME.getToken(),
                    "spaceship.api",
                    KwaiApp.ME.getTokenSecurity(),
                    listener);
            // connected is set as soon as the connect call is made, not when a state is reported
            // later. A logged-out user is marked disconnected before the logout runs on the pool
            // thread.
            connected = true;
        } else {
            SpaceShipLog.d("MessageManager", "start  disconnect");
            ThreadPool.submit(() -> {
                KwaiIMManager.logout(new DisconnectCallback(this));
            });
            connected = false;
        }
    }
}

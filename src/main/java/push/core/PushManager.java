/*
 * Coordinates the app's push channels. init stores the PushConfig, sets the logger and the shared
 * PushProcessor callback, replays calls queued before init and hooks lifecycle callbacks.
 * onApplicationCreate then starts the push service from the main process, creates the notification
 * channel, initialises the listeners of enabled channels, and starts badge and device status
 * reporting. Registration goes from register to the PushListener's registerPush with a
 * RegisterCallback and back to onRegistered, which saves the token and time in
 * PushPreferenceHelper; needRegisterAgain and isTokenChanged read those values to skip repeats.
 * Notification intents become PushMessageData through a Gson built for the configured message
 * class.
 */
package push.core;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.JsonSyntaxException;
import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.PushSdkLifecycleCallbacks;
import com.velbeno.drabelia.push.PushSdkService;
import com.velbeno.drabelia.push.R;
import com.velbeno.drabelia.push.model.PushMessageData;
import com.velbeno.drabelia.push.model.PushMessageDataDeserializer;
import com.velbeno.drabelia.push.model.PushRegisterResponse;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationManagerCompat;

import push.core2.PushListener;
import push.core2.PushChannelCallback;
import push.core2.PushConfig;
import push.core2.PushLifecycleListener;
import push.core2.PushMessageHandler;
import push.core2.PushMessageListener;
import push.core2.PushService;
import push.core2.PushStatusListener;

import app.push.badge.BadgeUpdater;
import app.push.config.PushRequestSender;
import app.push.util.PushUtils;

import app.upload.internal.NetworkUtils2;

import app.util3.DeviceInfoUtil;
import app.util3.EventChecks;
import app.util3.JsonHolder;

import app.helper.StringUtils2;
import app.async.TaskExecutor;
import app.AppContextHolder;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide push entry point, reached through getInstance. Most methods read mInitConfig, so
 * init must run first.
 */
public class PushManager {
    /**
     * Filled lazily with a PushRequestSender by getApiService; both accessors are synchronized on
     * this instance.
     */
    public PushListener apiService;
    public PushConfig mInitConfig;
    public Gson mGson;
    /**
     * Holds registerAllChannels calls made before init. init runs each one in order.
     */
    public List<Runnable> pendingTasks;

    public PushManager() {
        pendingTasks = new LinkedList<>();
    }

    /**
     * Set by init; it falls back to EmptyPushLogger when the config gives no listener.
     */
    public PushStatusListener logger;
    public void init(@NonNull PushConfig config) {
        EventChecks.checkNotNull(config);
        // Set before the queued tasks run. Each queued registerAllChannels checks this flag, and
        // if it were still false it would add itself to the list that the loop below is iterating.
        mIsInit = true;
        mInitConfig = config;
        logger = mInitConfig.getFallbackConfig();
        if (logger == null) {
            logger = new EmptyPushLogger();
        }
        // Static callback shared with PushProcessor. Each later init call replaces it.
        PushProcessor.callback=mInitConfig.getMessageHandler();
        // In debug mode this may throw. By then mIsInit and mInitConfig are already set, and the
        // queued tasks and lifecycle callbacks below do not run.
        checkInitConfig();
        // pendingTasks is never cleared, so a second init call runs the same tasks again.
        for (Runnable r : pendingTasks) {
            r.run();
        }
        // One object receives both activity callbacks and process lifecycle events. Each init call
        // registers a new instance.
        PushSdkLifecycleCallbacks callbacks = new PushSdkLifecycleCallbacks();
        DeviceInfoUtil.getApplication(AppContextHolder.get().getContext()).registerActivityLifecycleCallbacks(callbacks);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(callbacks);
    }

    /**
     * Runs only in debug mode. It finds the type argument X of PushMessageHandler<X> on the
     * handler's class and requires it to equal getMessageClass. It also requires both notification
     * icons to exist.
     */
    private void checkInitConfig() {
        if (!AppContextHolder.get().isDebugMode()) {
            return;
        }
        Type genericInterface = Object.class;
        Class<PushMessageHandler> tPushMessageHandlerClass = PushMessageHandler.class;
        // Lists only the interfaces declared directly on the handler's own class, not those it
        // inherits from a superclass.
        final Type[] types = mInitConfig.getMessageHandler().getClass().getGenericInterfaces();
        if (types != null && types.length > 0) {
            for (Type type : types) {
                if (type instanceof ParameterizedType) {
                    final ParameterizedType parameterizedType = (ParameterizedType) type;
                    Type rawType = parameterizedType.getRawType();
                    if (tPushMessageHandlerClass.equals(rawType)) {
                        final Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                        if (actualTypeArguments.length > 0 && actualTypeArguments[0] instanceof Class) {
                            genericInterface = actualTypeArguments[0];
                        }
                    }
                }
            }
        }
        // Example: with getMessageClass MyData.class and a handler declared as implementing
        // PushMessageHandler<MyData>, the check passes. If the handler implements raw
        // PushMessageHandler, genericInterface stays Object.class and this throws.
        if (!mInitConfig.getMessageClass().equals(genericInterface)) {
            throw new IllegalStateException(StringUtils2.startBuilder("PushInitConfig的getPushMsgDataClass() ")
                    .append(mInitConfig.getMessageClass())
                    .append(" 和 getPushProcessListener()泛型的类型 ")
                    .append(genericInterface)
                    .append(" 请保持一致!").toString());
        }
        // A resource id of 0 is treated as a missing drawable.
        if (PushUtils.getDrawableResId(getContext(), PushConstants.NOTIFICATION_ICON_SMALL) == 0
                || PushUtils.getDrawableResId(getContext(), PushConstants.NOTIFICATION_ICON_LARGE) == 0) {
            throw new IllegalArgumentException("You must add icon for notification_icon_small and " +
                    "notification_icon_large");
        }
    }

    /**
     * Holder-class singleton: the JVM creates sInstance when getInstance first touches this class,
     * and class initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        public static final PushManager sInstance = new PushManager();

        public SingletonHolder() {
        }
    }

    public static final int CHANNEL_MAP_CAPACITY = 16;

    // Android 8.0 及以上系统需要创建 NotificationChannel 才能展示通知
    public NotificationChannel defaultNotificationChannel;
    public boolean mIsInit = false;

    /**
     * Static and keyed by channel, so a second registration for the same channel replaces the
     * first listener.
     */
    public static final Map<PushChannel, PushLifecycleListener> channelListeners = new HashMap<>(CHANNEL_MAP_CAPACITY);
    /**
     * volatile because onTokenChanged reads it on a TaskExecutor thread, while
     * setNotifyMsgEnabledInBackground writes it from the caller's thread.
     */
    public volatile boolean enableNotifyMsgBkg = true;

    /**
     * On API 26 and later, creates the high-importance default channel with lights, vibration and
     * badge, named by the app_name string. If the NotificationManager is null the field stays
     * null, so getNotificationChannel tries again on a later call.
     */
    private void createNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(PushConstants.DEFAULT_NOTIFY_CHANNEL_ID, getContext().getString(R.string.app_name), NotificationManager
                    .IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setShowBadge(true);
            NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
                defaultNotificationChannel = channel;
            }
        }
    }

    /**
     * Runs on TaskExecutor and does nothing when the network is down. It sends the device id,
     * whether notifications are enabled, and the previous report time. The new time is stored only
     * after updateStatus returns without throwing.
     */
    private void reportDeviceStatus() {
        TaskExecutor.execute(() -> {
            if (!NetworkUtils2.isNetworkAvailable(getContext())) {
                return;
            }
            final PushPreferenceHelper cache = getCache();
            getApiService().updateStatus(AppContextHolder.get().getCommonParams().getDeviceId(),
                    NotificationManagerCompat.from(PushManager.this.getContext()).areNotificationsEnabled(), cache.getLastReportStatusMs());
            cache.setLastReportStatusMs(System.currentTimeMillis());
        });
    }

    /**
     * Static bridge that lets RegisterCallback reach the private onRegistered.
     */
    public static void handleRegisterSuccess(PushManager manager, PushChannel channel, String token, PushRegisterResponse response) {
        manager.onRegistered(channel,token,response);
    }

    /**
     * The decision runs in this order. A channel callback that returns true from
     * handleChannelEvent stops everything. Otherwise, the token is sent only when the channel is
     * enabled and either forceRegister is set or isChannelDisabled returns true. An empty token is
     * reported and dropped. A non-forced call is skipped when the register interval has not passed
     * and the token is unchanged.
     */
    @VisibleForTesting
    private void register(@NonNull PushChannel channel, String pushToken, boolean forceRegister) {

        if (isDebug()) {
            String message = "KwaiPushManager register pushChannel: " + channel + " , pushToken: " + pushToken
                    + " , forceRegister: " + forceRegister;
        }
        PushChannelCallback callback = mInitConfig.getChannelCallback();
        if (callback != null) {
            if (callback.handleChannelEvent(channel, pushToken, forceRegister)) {
                return;
            }
        }
        //通道已开启，且强制注册或需要注册token时，将token传给push后端
        if (mInitConfig.isChannelEnabled(channel)
                && (forceRegister || mInitConfig.isChannelDisabled(channel))) {
            if (channel == null || TextUtils.isEmpty(pushToken)) {
                if (callback != null) {
                    callback.onChannelMessage(channel, pushToken, "provider token is null");
                }
                if (isDebug()) {
                    String message = StringUtils2.concat3("KwaiPushManager register pushChannel: ", String.valueOf(channel), " , pushToken is null");
                    getLogger().onChannelToken(channel, message);
                }
                return;
            }
            // Example: forceRegister false, last registration within the interval, and the same
            // token already stored leads to a return. Once the interval has passed, the same token
            // is sent again.
            if (!forceRegister && !needRegisterAgain(channel)) {
                if (!isTokenChanged(channel.mName, pushToken)) {
                    if (isDebug()) {
                        String message = "KwaiPushManager" + " register pushChannel: " + channel + " , pushToken: " + pushToken + " is not need register again";
                        getLogger().onChannelToken(channel, message);
                    }
                    return;
                }
            }

            // The callback carries the channel and token, so a success can store exactly what was
            // sent.
            RegisterCallback registerCallback = new RegisterCallback(this, channel, pushToken);
            getApiService().registerPush(channel, pushToken, registerCallback);
        } else {
            if (callback != null) {
                callback.onChannelMessage(channel, pushToken, "needInit: " + mInitConfig.isChannelEnabled(channel)
                        + " , needRegisterToken: " + mInitConfig.isChannelDisabled(channel));
            }
            if (isDebug()) {
                String message = channel.mName + " token: " + pushToken
                        + " , needInit: " + mInitConfig.isChannelEnabled(channel)
                        + " , needRegisterToken: " + mInitConfig.isChannelDisabled(channel);
                getLogger().onChannelToken(channel, message);
            }
        }
    }

    private Gson getGson() {
        // Built lazily on first use because it needs the message class from the config, so it must
        // not be called before init.
        if (mGson == null) {
            // Starts from JsonHolder.defaultConverter and adds PushMessageDataDeserializer for the
            // configured message class.
            mGson = JsonHolder.defaultConverter.newBuilder().registerTypeAdapter(mInitConfig.getMessageClass(), new PushMessageDataDeserializer()).create();
        }
        return mGson;
    }

    /**
     * @return 是否需要重新注册
     */
    @VisibleForTesting
    private boolean needRegisterAgain(PushChannel channel) {
        // A missing entry means the channel never registered, so this returns true. Example:
        // stored time 1,000, now 5,000 and interval 3,000 give 4,000 > 3,000, which is true.
        Long time = getCache().getLastPushRegisterTime().get(channel.mName);
        return time == null || System.currentTimeMillis() - time > getCache().getRegisterInterval();
    }

    public static PushManager getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Forwards to onActivityResumed on the listeners of enabled channels, skipping null listeners.
     */
    public void onActivityStart(Activity activity) {
        for (Map.Entry<PushChannel, PushLifecycleListener> entry : channelListeners.entrySet()) {
            if (mInitConfig.isChannelEnabled(entry.getKey())) {
                PushLifecycleListener listener = entry.getValue();
                if (listener != null) {
                    listener.onActivityResumed(activity);
                }
            }
        }
    }

    /**
     * Forwards to onActivityPaused on the listeners of enabled channels, skipping null listeners.
     */
    public void onActivityStop(Activity activity) {
        for (Map.Entry<PushChannel, PushLifecycleListener> entry : channelListeners.entrySet()) {
            if (mInitConfig.isChannelEnabled(entry.getKey())) {
                PushLifecycleListener listener = entry.getValue();
                if (listener != null) {
                    listener.onActivityPaused(activity);
                }
            }
        }
    }


    private Context getContext() {
        return AppContextHolder.get().getContext();
    }

    /**
     * Any exception here is caught and reported through onRegisterError instead of reaching the
     * caller.
     */
    public void startPushService(Context context) {
        Intent intent = new Intent(context, PushSdkService.class);
        try {
            // On API 26 and later, the platform restricts startService for apps in the background
            // when the target SDK is at least 26, so the service is bound instead;
            // AppServiceConnection unbinds once connected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && DeviceInfoUtil.isTargetSdkAtLeast(context, Build.VERSION_CODES.O)) {
                Context appContext = context.getApplicationContext();
                // 绑定以拉起服务，连接后立即解绑
                appContext.bindService(intent, new AppServiceConnection(this, appContext),
                        Context.BIND_AUTO_CREATE);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            // 不要把异常抛出去
            getLogger().onRegisterError(PushChannel.UNKNOWN, new Exception("startPushService Failed", e));
        }
    }


    /**
     * 清除全部通知，并通知各已开启的通道
     */
    public void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // cancelAll removes every notification this app has posted, not only push
            // notifications.
            notificationManager.cancelAll();
        }
        for (Map.Entry<PushChannel, PushLifecycleListener> entry : channelListeners.entrySet()) {
            if (mInitConfig.isChannelEnabled(entry.getKey())) {
                PushLifecycleListener listener = entry.getValue();
                if (listener != null) {
                    listener.onAppAttached(context);
                }
            }
        }
    }

    /**
     * 是否允许后台展示通知栏消息
     * @param enable true 允许在后台展示通知栏消息；false 不允许在后台展示通知栏消息
     */
    public void setNotifyMsgEnabledInBackground(boolean enable) {
        // Stored before the handleAppState check, so onTokenChanged can reapply the value later
        // even when it is not forwarded now.
        enableNotifyMsgBkg = enable;
        if (!mInitConfig.handleAppState(true)) {
            return;
        }
        if (isDebug()) {
            String message = "enableReceiveNotifyMsgBkg mEnableShowNotifyMsg: " + enable;
        }
        for (Map.Entry<PushChannel, PushLifecycleListener> entry : channelListeners.entrySet()) {
            PushChannel channel = entry.getKey();
            if (mInitConfig.isChannelEnabled(channel)) {
                if (entry.getValue() != null) {
                    // Each listener has its own try, so one failing channel does not stop the
                    // others; the failure goes to onChannelError.
                    try {
                        entry.getValue().onForegroundChanged(enable);
                    } catch (Throwable e) {
                        if (isDebug()) {
                            String message = "enableShowPayloadPushNotify " + enable + " failed " + channel;
                        }
                        getLogger().onChannelError(channel, enable, e);
                    }
                }
            }
        }
    }

    public PushService getPushOptions() {
        return mInitConfig.getLegacyCallback();
    }

    public void onApplicationCreate(Application application) {
        // Requires init first, because everything below reads mInitConfig.
        if (!mIsInit) {
            throw new IllegalStateException("must invoke init() before");
        }
        // 当在主进程时启动pushService进程
        if (PushUtils.isInMainProcess(application)) {
            // The service is started only from the main process. The notification channel and
            // listener setup below run in every process that calls this.
            startPushService(application);
        }
        createNotificationChannel();
        for (Map.Entry<PushChannel, PushLifecycleListener> entry : channelListeners.entrySet()) {
            if (mInitConfig.isChannelEnabled(entry.getKey())) {
                PushLifecycleListener listener = entry.getValue();
                if (listener != null) {
                    // Listeners registered after this loop has run never receive init.
                    listener.init(mInitConfig.getChannelContext(entry.getKey()));
                }
            }
        }
        // Static hook: BadgeUpdater reports badge counts through it, and they reach the server via
        // onTokenUpdated with the device id.
        BadgeUpdater.countReporter = badgeCount-> {
            getApiService().onTokenUpdated(AppContextHolder.get().getCommonParams().getDeviceId(), badgeCount);
        };
        // Runs asynchronously; see reportDeviceStatus.
        reportDeviceStatus();
    }

    public String toJson(PushMessageData data) {
        return getGson().toJson(data);
    }

    @Nullable
    public PushMessageData parseMessageFromIntent(Intent intent) {
        // Returns null for a null intent, for missing extras, or when push_msg_id or PUSH_BACK is
        // absent.
        if (intent == null) {
            return null;
        }
        try {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return null;
            }
            if (!extras.containsKey("push_msg_id")) {
                return null;
            }
            if (!extras.containsKey(PushConstants.PUSH_BACK)) {
                return null;
            }
            JSONObject object = new JSONObject();
            // Every extra is copied as a JSON field. A value that JSONObject.put rejects, such as
            // a NaN double, is skipped rather than failing the whole intent.
            for (String k : extras.keySet()) {
                try {
                    object.put(k, extras.get(k));
                } catch (JSONException e) {
                    // 不应该抛出异常
                }
            }
            PushMessageData messageData = SingletonHolder.sInstance.parseMessageData(object.toString());
            // The push id, push info, title and body must all be non-empty. Otherwise the
            // exception below is caught, logged through onChannelFailed, and the method returns
            // null.
            if (messageData == null || TextUtils.isEmpty(messageData.mPushId)
                    || TextUtils.isEmpty(messageData.mPushInfo) || TextUtils.isEmpty(messageData.mTitle)
                    || TextUtils.isEmpty(messageData.mBody)) {
                throw new IllegalArgumentException("data is null or important parameters is null. json: " + object.toString());
            }
            return messageData;
        } catch (Exception e) {
            RuntimeException exception = new RuntimeException("parsePushMsgDataFromIntent process message failed", e);
            SingletonHolder.sInstance.isDebug();
            SingletonHolder.sInstance.getLogger().onChannelFailed(PushChannel.FIREBASE, exception);

        }
        return null;
    }

    /**
     * Returns null when no token is cached for the channel's name.
     */
    public String getToken(PushChannel channel) {
        return getTokenMap().get(channel.mName);
    }


    // 不会返回 null
    @NonNull
    public Map<String, String> getTokenMap() {
        // The empty map from Collections.emptyMap is immutable, so callers must not put into it.
        Map<String, String> map = getCache().getPushRegisterProviderTokens();
        return map == null ? Collections.<String, String>emptyMap() : map;
    }

    public Context getChannelContext(PushChannel channel) {
        return mInitConfig.getChannelContext(channel);
    }

    @NonNull
    public PushConfig getInitConfig() {
        return mInitConfig;
    }

    /**
     * 用缓存的token强制重新注册全部通道，未初始化时延后到初始化时执行
     */
    public void registerAllChannels() {
        // Before init the call is queued and replayed once by init after mIsInit is set.
        if (!mIsInit) {
            pendingTasks.add(this::registerAllChannels);
            return;
        }
        // Runs on TaskExecutor. forceRegister true bypasses the interval and token-changed checks,
        // though a channel callback can still consume the event.
        TaskExecutor.execute(() -> {
            for (Map.Entry<String, String> entry : getTokenMap().entrySet()) {
                register(PushChannel.parsePushChannel(entry.getKey()), entry.getValue(), true);
            }
        });
    }

    /**
     * Uses a non-forced register, so an unchanged token within the interval is not sent again. The
     * background-notification flag is then applied again to the channels.
     */
    public void onTokenChanged(@NonNull PushChannel channel, String newToken) {
        TaskExecutor.execute(() -> {
            register(channel, newToken, false);
            if (mInitConfig.handleAppState(true)) {
                setNotifyMsgEnabledInBackground(enableNotifyMsgBkg);
            }
        });
    }

    public void onNotificationClicked(Intent msgData, @Nullable PushMessageListener listener) {
        if (msgData == null) {
            return;
        }
        String providerToken;
        PushMessageData messageData;
        try {
            // The Serializable extra takes priority; the JSON extra is parsed only when the
            // Serializable one is absent.
            messageData = (PushMessageData) msgData.getSerializableExtra(PushConstants.PUSH_MSG_DATA_KEY);
            if (messageData == null) {
                messageData = parseMessageData(msgData.getStringExtra(PushConstants.PUSH_MSG_DATA_JSON_KEY));
            }
            if (messageData == null) {
                return;
            }
            String messageId = msgData.getStringExtra(PushConstants.MESSAGE_ID);
            providerToken = msgData.getStringExtra(PushConstants.PROVIDER_KEY);
            // Both the provider name and the message id must be non-empty, or the click is dropped
            // without any logging.
            if (TextUtils.isEmpty(providerToken)) {
                return;
            }
            if (TextUtils.isEmpty(messageId)) {
                return;
            }
        } catch (Exception e) {
            isDebug();
            return;
        }
        PushChannel channel = PushChannel.parsePushChannel(providerToken);
        if (isDebug()) {
            String message = "onPushClicked channel: " + channel + "\ndata: " + messageData;
        }
        // Order: logger, then the optional listener, then the server report through the
        // PushListener.
        getLogger().onIntentReceived(channel, messageData, msgData);
        if (listener != null) {
            listener.onMessageArrived(channel, messageData);
        }
        getInstance().getApiService().onMessageClicked(channel, messageData);
    }


    @NonNull
    public PushStatusListener getLogger() {
        return logger;
    }

    @VisibleForTesting
    private boolean isTokenChanged(String channel, @NonNull String newToken) {
        // A channel with no stored token gives null, and equals(null) is false, so a first token
        // counts as changed.
        String oldToken = getCache().getPushRegisterProviderTokens().get(channel);
        return !newToken.equals(oldToken);
    }

    @VisibleForTesting
    private void saveToken(String channel, @NonNull String token) {
        // Reads the whole token map, adds the entry and writes the whole map back.
        Map<String, String> map = getCache().getPushRegisterProviderTokens();
        map.put(channel, token);
        getCache().setPushRegisterProviderTokens(map);
    }

    @VisibleForTesting
    private void saveLastRegisterTime(String channel, @NonNull Long time) {
        // Same read, modify and write-back pattern as saveToken, for register times.
        Map<String, Long> map = getCache().getLastPushRegisterTime();
        map.put(channel, time);
        getCache().setLastPushRegisterTime(map);
    }

    private void onRegistered(PushChannel channel, String token, PushRegisterResponse response) {
        // The token, the time and the interval from the response are saved on TaskExecutor. The
        // channel callback below runs on the caller's thread and may run before these saves
        // finish.
        TaskExecutor.execute(() -> {
            saveToken(channel.mName, token);
            saveLastRegisterTime(channel.mName, System.currentTimeMillis());
            getCache().setRegisterIntervalFromResponse(response);
        });
        PushChannelCallback callback = mInitConfig.getChannelCallback();
        if (callback != null) {
            callback.onChannelTokenUpdated(channel, token);
        }
    }

    public <T extends PushMessageData> T parseMessageData(String json) {
        try {
            // The cast to T is unchecked; the Gson result has the configured message class. Gson
            // returns null for null input.
            return (T) getGson().fromJson(json, mInitConfig.getMessageClass());
        } catch (JsonSyntaxException ignore) {
            SingletonHolder.sInstance.isDebug();
            // Malformed JSON is passed to onUnknownError with the text, and the method returns
            // null.
            SingletonHolder.sInstance.getLogger().onUnknownError(json, ignore);
        }
        return null;
    }

    public boolean isDebug() {
        return AppContextHolder.get().isDebugMode();
    }

    public int getPriority() {
        return mInitConfig.getMaxConcurrency();
    }

    public synchronized PushManager setApiService(PushListener apiService) {
        this.apiService = apiService;
        return this;
    }

    public NotificationChannel getNotificationChannel() {
        // Creates the channel lazily when onApplicationCreate has not done it or when creation
        // failed.
        if (defaultNotificationChannel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        return defaultNotificationChannel;
    }

    /**
     * Falls back to PushRequestSender on first use when no PushListener was set through
     * setApiService.
     */
    public synchronized PushListener getApiService() {
        if (apiService == null) {
            setApiService(new PushRequestSender());
            if (apiService == null) {
                throw new IllegalStateException("请添加PushApiService的实现");
            }
        }
        return apiService;
    }

    public void unregister() {
        getApiService().clearPushData();
    }

    /**
     * Looks up the helper through PushPreferenceHelper.get on each call instead of caching it.
     */
    public PushPreferenceHelper getCache() {
        return PushPreferenceHelper.get(getContext());
    }

    private void notifyRegisterFailed(PushChannel channel, String token, String message) {
        final PushChannelCallback callback = mInitConfig.getChannelCallback();
        if (callback != null) {
            callback.onChannelMessage(channel, token, message);
        }
    }

    /**
     * Static bridge used by RegisterCallback.onFailure to reach the private notifyRegisterFailed.
     */
    public static void handleRegisterError(PushManager manager, PushChannel channel, String token, String message) {
        manager.notifyRegisterFailed(channel, token, message);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public PushManager registerChannelListener(PushChannel channel, PushLifecycleListener listener) {
        channelListeners.put(channel, listener);
        return this;
    }
}

package im.sdk.evmero;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.event.nano.ClientEvent;
import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kuaishou.protobuf.log.stat.nano.ClientStat;
import com.kwai.kanas.LifecycleCallbacks;

import org.json.JSONObject;

import app.config2.ConfigBase;
import app.config2.ElementEvent;
import app.config2.PageEvent;
import app.config2.TaskEvent;
import app.evmero.service.IEvmeroService;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Supplier;

/**
 * The app's analytics logger. Events (tasks, element clicks and shows, page views, custom key/value
 * events, stat packages) are turned into report events with the common package of app, device and
 * network, and handed to the analytics service (com.kwai.kanas.services.KanasService), which stores
 * and uploads them. Until the service is bound, events wait in memory; the worker thread asks the
 * service to flush every {@link im.sdk.evmero.common.TimeoutConstants#TIMEOUT} ms.
 */
public final class Analytics {

    private static final String SERVICE_CLASS = "com.kwai.kanas.services.KanasService";
    private static final int MSG_REQUEST = 3;
    private static final int REQUEST_FLUSH = 1;
    private static final int MAX_PENDING = 1000;
    private static final int TASK_TYPE_USER_OPERATION = 1;
    private static final int SHOW_ACTION_ENTER = 1;

    private static final Analytics INSTANCE = new Analytics();

    private final ReentrantReadWriteLock mServiceLock = new ReentrantReadWriteLock();
    private final ArrayDeque<byte[]> mPending = new ArrayDeque<>();
    private final AtomicLong mIncrementId = new AtomicLong();
    private volatile IEvmeroService mService;
    private volatile Handler mHandler;
    private volatile Context mContext;
    private volatile Config mConfig = new Config(null);
    private volatile EvmeroEventHelper mHelper;
    private volatile LifecycleCallbacks mLifecycle;
    private ServiceConnectionCallback mConnection;

    private volatile String mCurrentPage = "";
    private volatile String mCurrentPageParams = "";
    private volatile String mReferencePage = "";
    private volatile String mIdentity = UUID.randomUUID().toString();
    private volatile int mPageType;
    private volatile long mPageCreateStart = -1;
    private volatile long mPageCreateCost = -1;

    private Analytics() {
    }

    public static Analytics get() {
        return INSTANCE;
    }

    /** Starts the logger: settings, activity tracking, the worker thread and the analytics service. */
    public synchronized void init(Application application, ConfigBase config) {
        if (mHelper != null) {
            return;
        }
        mContext = application;
        mConfig = new Config(config);
        mLifecycle = new LifecycleCallbacks(config.getNewSessionBkgIntervalMs());
        application.registerActivityLifecycleCallbacks(mLifecycle);
        HandlerThread thread = new HandlerThread("Analytics");
        thread.start();
        mHandler = new ServiceHandler(this, thread.getLooper());
        mHelper = new EvmeroEventHelper(application, config, mLifecycle);
        mConnection = new ServiceConnectionCallback(this);
        bindService();
        scheduleNextRequest(this, im.sdk.evmero.common.TimeoutConstants.TIMEOUT);
    }

    private void bindService() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(mContext, SERVICE_CLASS));
            mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (RuntimeException e) {
            mConfig.getErrorReporter().report(e);
        }
    }

    public Config getConfig() {
        return mConfig;
    }

    // ---- hooks of the service connection and the worker ----

    static ReentrantReadWriteLock getServiceLock(Analytics owner) {
        return owner.mServiceLock;
    }

    static void setService(Analytics owner, IEvmeroService service) {
        owner.mService = service;
    }

    static Handler getHandler(Analytics owner) {
        return owner.mHandler;
    }

    /** The service is bound: hand it the session id. */
    static void onServiceReady(Analytics owner) {
        IEvmeroService service = owner.mService;
        if (service != null && owner.mLifecycle != null) {
            try {
                service.setSessionId(owner.mLifecycle.getSessionId());
            } catch (RemoteException e) {
                owner.mConfig.getErrorReporter().report(e);
            }
        }
    }

    /** Writes the events that waited for the service. */
    static void flushPending(Analytics owner) {
        owner.mServiceLock.readLock().lock();
        try {
            IEvmeroService service = owner.mService;
            if (service == null) {
                return;
            }
            while (true) {
                byte[] event;
                synchronized (owner.mPending) {
                    event = owner.mPending.poll();
                }
                if (event == null) {
                    break;
                }
                try {
                    service.writeEvents(event, event.length);
                } catch (RemoteException e) {
                    synchronized (owner.mPending) {
                        owner.mPending.addFirst(event);
                    }
                    owner.mConfig.getErrorReporter().report(e);
                    break;
                }
            }
        } finally {
            owner.mServiceLock.readLock().unlock();
        }
    }

    static void handleRequest(Analytics owner, int request) {
        if (request != REQUEST_FLUSH) {
            return;
        }
        flushPending(owner);
        owner.mServiceLock.readLock().lock();
        try {
            IEvmeroService service = owner.mService;
            if (service != null) {
                service.flush();
            }
        } catch (RemoteException e) {
            owner.mConfig.getErrorReporter().report(e);
        } finally {
            owner.mServiceLock.readLock().unlock();
        }
    }

    static void scheduleNextRequest(Analytics owner, long delayMs) {
        Handler handler = owner.mHandler;
        if (handler != null) {
            handler.removeMessages(MSG_REQUEST);
            Message msg = handler.obtainMessage(MSG_REQUEST, REQUEST_FLUSH, 0);
            handler.sendMessageDelayed(msg, delayMs);
        }
    }

    // ---- events ----

    private void addEvent(ClientLog.ReportEvent event) {
        event.clientTimestamp = System.currentTimeMillis();
        event.clientIncrementId = mIncrementId.incrementAndGet();
        if (TextUtils.isEmpty(event.eventId)) {
            event.eventId = UUID.randomUUID().toString();
        }
        byte[] bytes = MessageNano.toByteArray(event);
        synchronized (mPending) {
            if (mPending.size() >= MAX_PENDING) {
                mPending.poll();
            }
            mPending.add(bytes);
        }
        Handler handler = mHandler;
        if (handler != null) {
            handler.post(() -> flushPending(this));
        }
    }

    private ClientLog.ReportEvent newReportEvent() {
        EvmeroEventHelper helper = mHelper;
        return helper != null ? helper.buildDefaultReportEvent() : new ClientLog.ReportEvent();
    }

    private ClientEvent.UrlPackage currentUrlPackage() {
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page = mCurrentPage;
        urlPackage.identity = mIdentity;
        urlPackage.params = mCurrentPageParams;
        urlPackage.pageType = mPageType;
        return urlPackage;
    }

    private ClientEvent.ElementPackage elementPackage(String action, String params) {
        EvmeroEventHelper helper = mHelper;
        if (helper != null) {
            return helper.buildElementPackage(action, params);
        }
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = action == null ? "" : action;
        elementPackage.params = params == null ? "" : params;
        return elementPackage;
    }

    private void logTask(String action, String params, int type, int status, int operationType,
                         int operationDirection, String sessionId, String eventId) {
        ClientLog.ReportEvent event = newReportEvent();
        ClientEvent.TaskEvent task = new ClientEvent.TaskEvent();
        task.type = type;
        task.status = status;
        task.operationType = operationType;
        task.operationDirection = operationDirection;
        task.sessionId = sessionId == null ? "" : sessionId;
        task.urlPackage = currentUrlPackage();
        task.elementPackage = elementPackage(action, params);
        event.eventPackage = new ClientEvent.EventPackage();
        event.eventPackage.taskEvent = task;
        if (eventId != null) {
            event.eventId = eventId;
        }
        addEvent(event);
    }

    public void logTaskEvent(TaskEvent taskEvent) {
        logTask(taskEvent.action(), taskEvent.getParams(), taskEvent.type(), taskEvent.status(),
                taskEvent.getOperationType(), taskEvent.getOperationDirection(), taskEvent.getSessionId(),
                taskEvent.getEventId());
    }

    public void addTaskEvent(TaskEvent taskEvent) {
        logTaskEvent(taskEvent);
    }

    public void logElementEvent(ElementEvent elementEvent) {
        logTask(elementEvent.action(), elementEvent.getParams(), TASK_TYPE_USER_OPERATION, 0, 0, 0, null,
                elementEvent.getEventId());
    }

    public void addStatPackage(ClientStat.StatPackage statPackage) {
        ClientLog.ReportEvent event = newReportEvent();
        event.statPackage = statPackage;
        addEvent(event);
    }

    /** A custom event: a key and its value. */
    public void logEvent(String key, String value) {
        logTask(key, value, TASK_TYPE_USER_OPERATION, 0, 0, 0, null, null);
    }

    public void logEvent(String key, Bundle values) {
        logEvent(key, bundleToJson(values));
    }

    public void logEvent(String key, Map<String, String> values) {
        logEvent(key, values == null ? "" : new JSONObject(values).toString());
    }

    public void logMapEvent(String key, Map<String, String> values) {
        logEvent(key, values);
    }

    public void logJsonEvent(String key, JsonObject value) {
        logEvent(key, value == null ? "" : value.toString());
    }

    public void logCustomEvent(String key, String value) {
        logEvent(key, value);
    }

    public void logCustom(String key, String value) {
        logEvent(key, value);
    }

    public void report(String key, String value) {
        logEvent(key, value);
    }

    /** An element of the current page was shown. */
    public void logShow(String element) {
        logShowWithParams(element, null);
    }

    public void logShowWithParams(String element, Bundle params) {
        ClientLog.ReportEvent event = newReportEvent();
        ClientEvent.ShowEvent show = new ClientEvent.ShowEvent();
        show.action = SHOW_ACTION_ENTER;
        show.urlPackage = currentUrlPackage();
        show.elementPackage = elementPackage(element, bundleToJson(params));
        event.eventPackage = new ClientEvent.EventPackage();
        event.eventPackage.showEvent = show;
        addEvent(event);
    }

    /** A page view: the page becomes the current page. */
    public void logPageEvent(PageEvent pageEvent) {
        setCurrentPage(pageEvent);
    }

    public void setCurrentPage(PageEvent pageEvent) {
        enterPage(pageEvent.name(), pageEvent.getParams(), pageEvent.getPageType(), pageEvent.identity());
    }

    public void setCurrentPage(String pageName, Bundle params) {
        enterPage(pageName, bundleToJson(params), 0, null);
    }

    public void setCurrentPage(String pageName) {
        enterPage(pageName, "", 0, null);
    }

    private void enterPage(String pageName, String params, int pageType, String identity) {
        String name = pageName == null ? "" : pageName;
        if (!name.equals(mCurrentPage)) {
            mReferencePage = mCurrentPage;
        }
        mCurrentPage = name;
        mCurrentPageParams = params == null ? "" : params;
        mPageType = pageType;
        mIdentity = TextUtils.isEmpty(identity) ? UUID.randomUUID().toString() : identity;
        ClientLog.ReportEvent event = newReportEvent();
        ClientEvent.ShowEvent show = new ClientEvent.ShowEvent();
        show.action = SHOW_ACTION_ENTER;
        show.urlPackage = currentUrlPackage();
        if (mPageCreateCost >= 0) {
            show.timeCost = mPageCreateCost;
            mPageCreateCost = -1;
        }
        if (!TextUtils.isEmpty(mReferencePage)) {
            show.referUrlPackage = new ClientEvent.UrlPackage();
            show.referUrlPackage.page = mReferencePage;
        }
        event.eventPackage = new ClientEvent.EventPackage();
        event.eventPackage.showEvent = show;
        addEvent(event);
    }

    public String getCurrentPage() {
        return mCurrentPage;
    }

    public String getReferencePage() {
        return mReferencePage;
    }

    public String getPageType() {
        return String.valueOf(mPageType);
    }

    public String getIdentity() {
        return mIdentity;
    }

    /** A page starts being created (activity onCreate). */
    public void onCreate() {
        mPageCreateStart = SystemClock.elapsedRealtime();
    }

    /** Same as {@link #onCreate()}, for screens that are not activities of the app's base class. */
    public void prepare() {
        onCreate();
    }

    /** The page being created is ready; its creation time goes with the next page view. */
    public void notifyPageCreate() {
        if (mPageCreateStart >= 0) {
            mPageCreateCost = SystemClock.elapsedRealtime() - mPageCreateStart;
            mPageCreateStart = -1;
        }
    }

    private static String bundleToJson(Bundle bundle) {
        if (bundle == null) {
            return "";
        }
        JSONObject object = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                object.put(key, String.valueOf(bundle.get(key)));
            } catch (org.json.JSONException e) {
                // keys are non-null strings
            }
        }
        return object.toString();
    }

    /**
     * The logger's settings as the SDK reads them, taken from the app's config.
     */
    public static final class Config {

        private final ConfigBase mBase;
        private final ErrorReporter mErrorReporter;
        private final Logger mLogger;

        Config(ConfigBase base) {
            mBase = base;
            mLogger = throwable -> {
                if (mBase != null && mBase.getLogger() != null) {
                    mBase.getLogger().logError(throwable);
                }
            };
            mErrorReporter = mLogger::logException;
        }

        public Supplier<String> getSafetyIdSupplier() {
            if (mBase == null || mBase.getSafetyId() == null) {
                return null;
            }
            return () -> mBase.getSafetyId().get();
        }

        public Supplier<String> getStyleTypeSupplier() {
            return () -> mBase == null || mBase.getStyleType() == null ? "" : mBase.getStyleType().get();
        }

        public ErrorReporter getErrorReporter() {
            return mErrorReporter;
        }

        public Logger getLogger() {
            return mLogger;
        }

        /** Share of network calls reported as stat packages. */
        public float getSampleRatio() {
            return mBase == null ? 0f : mBase.getApiSuccessSampleRatio();
        }

        public boolean isDebugEnabled() {
            return mBase != null && mBase.getEnableQrDebugLogger();
        }
    }

    /** Takes errors of the logger itself. */
    public interface ErrorReporter {
        void report(Throwable throwable);
    }

    /** Logs exceptions through the app's logger. */
    public interface Logger {
        void logException(Throwable throwable);
    }
}

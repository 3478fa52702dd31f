package com.kuaishou.athena.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.kuaishou.athena.KwaiApp;

import app.helper.StringUtils2;
import app.login.flow.LoginResultHandler;
import app.main.AppPrefs;
import common.app.core.account.login.api.LoginApiProvider;
import com.kwai.chat.kwailink.config.KwaiLinkIpInfoManager;
import com.kwai.chat.kwailink.session.ServerProfile;
import com.kwai.chat.kwailink.session.SessionConst;

import kayak.stubserver.LinkServer;
import kayak.stubserver.StubServer;

/** Runs the program as a user would: the stand-in server, the started activities, the main looper. */
public final class AppRun {
    private AppRun() {
    }

    /**
     * Starts the stand-in server and points the app at it with its own debug-host and passport-url settings, the crash
     * reporter with its SDK's server setting, and the link client, with its own server settings (address, ports), at a
     * stand-in link server started with it: no run reaches the outside hosts that the code names.
     */
    public static StubServer server() throws IOException {
        StubServer server = new StubServer().logRequests(true).start();
        AppPrefs.setDebugUrlHost(server.baseUrl());
        AppPrefs.setPassportUrl(server.baseUrl());
        com.tencent.bugly.crashreport.CrashReport.setServerUrl(server.baseUrl());
        if (link != null) link.stop(); // an earlier test's
        link = new LinkServer(server).start();
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        KwaiLinkIpInfoManager servers = KwaiLinkIpInfoManager.getInstance();
        servers.setRemoteBackupHostServer(new ServerProfile(host, link.port(), SessionConst.PROTOCOL_TCP, SessionConst.SERVER_TYPE_BACKUP_HOST));
        servers.setRemoteBackupServerList(new ArrayList<>(List.of(new ServerProfile(host, link.port(), SessionConst.PROTOCOL_TCP, SessionConst.SERVER_TYPE_BACKUP_IP))));
        servers.setRemotePortList(new ArrayList<>(List.of(link.port())));
        return server;
    }

    /** Agrees to the privacy policy as the splash's dialog does: saved, then the event that starts the consent-gated init work. */
    public static void agreePrivacy() {
        AppPrefs.setAgreePrivacyDialog(true);
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.core.main.event.model.PrivacyAgreedEvent());
    }

    /** Lets the app's start finish, as on a device before a user can act: the main thread runs its idle-time init work (InitTask.runWhenIdle). */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LinkServer link;

    /** The stand-in link server that server() started last, with the app's link client pointed at it. */
    public static LinkServer link() {
        return link;
    }

    /** Signs in the seed user of this phone number as the phone login screen does: SMS code, then login with it. */
    public static void logIn(StubServer server, String phone) {
        await(LoginApiProvider.getInstance().requestSmsCode(1055, phone, "+86", false));
        LoginResultHandler.handleAccountResponse("PHONE", await(StringUtils2.unwrap(LoginApiProvider.getInstance()
                .loginBySms("+86", phone, server.lastSmsCode(phone)))), null);
        String token = KwaiApp.ME.getToken(); // signing in connects the IM, which first renews the session (passToken)
        until(() -> !token.equals(KwaiApp.ME.getToken()));
    }

    /** The first value of an app call that answers on the main thread (blockingFirst there would never return), running the looper meanwhile. */
    public static <T> T await(io.reactivex.Observable<T> call) {
        io.reactivex.observers.TestObserver<T> answer = call.test();
        if (!until(() -> answer.valueCount() > 0 || answer.errorCount() > 0)) throw new AssertionError("no answer");
        if (answer.errorCount() > 0) throw new AssertionError(answer.errors().get(0));
        return answer.values().get(0);
    }

    /** Runs the main looper (its clock going with real time) until the condition holds (background work and server calls included), at most 10 s. */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            runStartedServices(); // a service started with a bind after it is up before the bind is answered
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            runStartedServices();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    private static final java.util.Map<Class<?>, Service> RUNNING = new java.util.HashMap<>();

    /** Creates and starts the services the app asked to start, as the system would. */
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Service service = RUNNING.get(type);
                if (service == null || shadowOf(service).isStoppedBySelf()) { // a start of a running service only reaches onStartCommand
                    service = Robolectric.buildService(type, intent).create().get();
                    RUNNING.put(type, service);
                    // later binds to it get its binder, as the system would give them
                    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                            intent, intent.getComponent(), service.onBind(intent));
                }
                service.onStartCommand(intent, 0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Answers the permission request the activity made last as a user who grants it. */
    public static void grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    /** The activity that {@code from} (an activity, or the app) started last, created and resumed from its intent (null when none). */
    public static Activity next(Context from) {
        Intent intent = shadowOf((Application) from.getApplicationContext()).getNextStartedActivity();
        if (intent == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            org.robolectric.android.controller.ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent);
            // opened on top of a live activity of the same task, it is not the task's root (as on a device)
            if (from instanceof Activity && !((Activity) from).isFinishing() && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
                shadowOf(started.get()).setIsTaskRoot(false);
            }
            return started.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that {@code from} started next, of the given class, created and resumed from that intent. */
    public static <T extends Activity> T next(Context from, Class<T> type) {
        Activity next = next(from);
        org.junit.Assert.assertEquals(type.getName(), next == null ? null : next.getClass().getName());
        return type.cast(next);
    }

    /** Whether a shown TextView under {@code root} (itself included) has text containing {@code text}. */
    public static boolean shows(View root, String text) {
        if (root == null || !root.isShown()) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the shown text as a user would: clicks the nearest clickable view holding it (false when none shows it). */
    public static boolean tap(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view != null && view.performClick();
    }

    /** The first shown TextView under {@code root} (itself included) whose text contains {@code text}, or null. */
    public static View find(View root, String text) {
        if (root == null || !root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

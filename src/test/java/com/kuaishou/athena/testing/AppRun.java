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
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.helper.StringUtils2;
import app.login.flow.LoginResultHandler;
import app.main.AppPrefs;
import common.app.core.account.login.api.LoginApiProvider;
import kayak.stubserver.StubServer;

/** Runs the program as a user would: the stand-in server, the started activities, the main looper. */
public final class AppRun {
    private AppRun() {
    }

    /** Starts the stand-in server and points the app at it with its own debug-host and passport-url settings. */
    public static StubServer server() throws IOException {
        StubServer server = new StubServer().logRequests(true).start();
        AppPrefs.setDebugUrlHost(server.baseUrl());
        AppPrefs.setPassportUrl(server.baseUrl());
        return server;
    }

    /** Signs in the seed user of this phone number as the phone login screen does: SMS code, then login with it. */
    public static void logIn(StubServer server, String phone) {
        LoginApiProvider.getInstance().requestSmsCode(1055, phone, "+86", false).blockingFirst();
        LoginResultHandler.handleAccountResponse("PHONE", StringUtils2.unwrap(LoginApiProvider.getInstance()
                .loginBySms("+86", phone, server.lastSmsCode(phone))).blockingFirst(), null);
    }

    /** Runs the main looper (its clock going with real time) until the condition holds (background work and server calls included), at most 10 s. */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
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

    /** Creates and starts the services the app asked to start, as the system would. */
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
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
            return Robolectric.buildActivity(type, intent).setup().get();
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
}

/*
 * When the context is attached, reaches the runtime's FinalizerWatchdogDaemon singleton by
 * reflection and disables it, first by clearing the thread field declared on its superclass and,
 * if that fails, by invoking the superclass stop method.
 */
package com.kuaishou.athena.init.module;

import android.content.Context;

import app.init.InitTask;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AvoidTimeOutCrashInitModule extends InitTask {

    @Override
    public void onContextAttached(Context context) {
        try {
            Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);
            Object object = field.get(null);
            try {
                field = clazz.getSuperclass().getDeclaredField("thread");
                field.setAccessible(true);
                field.set(object, null);
            } catch (Throwable tw) {
                Method method = clazz.getSuperclass().getDeclaredMethod("stop");
                method.setAccessible(true);
                method.invoke(object);
            }
        } catch (Throwable ignored) {
        }
    }
}

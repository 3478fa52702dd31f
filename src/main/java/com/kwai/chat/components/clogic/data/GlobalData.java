package com.kwai.chat.components.clogic.data;

import android.content.Context;

/**
 * Process-wide application context of the chat components.
 */
public final class GlobalData {

    public static volatile Context sAppContext;

    private GlobalData() {
    }

    public static void initialize(Context context) {
        if (context != null) {
            sAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context app() {
        return sAppContext;
    }
}

package app;

import android.os.Handler;

public final class MainThreadHandler {

    private MainThreadHandler() {
    }

    public static Handler getHandler() {
        return MainHandlerHolder.handler;
    }
}

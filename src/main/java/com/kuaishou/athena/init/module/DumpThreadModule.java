/*
 * Watches the process's thread count in the background. At app creation it starts a HandlerThread
 * and posts one delayed MSG_DUMP. Each time that message is handled, the handler checks the count
 * through Thread.getAllStackTraces() and posts the next message, so checks repeat every 10 seconds
 * for the life of the process. A count above the limit shows a toast with the number.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.kuaishou.athena.utils.ToastUtil;

import app.init.InitTask;

import java.util.Set;

public class DumpThreadModule extends InitTask {
    /**
     * 1000 * 10 = 10,000 ms between checks.
     */
    public static final int DUMP_INTERVAL_MS = 1000 * 10;
    public static final int MAX_THREAD_COUNT = 400;
    public static final int MSG_DUMP = 1;
    public static final String TAG = "DumpThreadModule";
    public Handler handler;

    private void showThreadWarning() {
        Set<Thread> threads = Thread.getAllStackTraces().keySet();
        // Strictly greater: 400 threads stay silent, and 401 show the toast.
        if (threads.size() > MAX_THREAD_COUNT) {
            ToastUtil.showToast("！警告，当前线程数过多 " + threads.size());
            StringBuilder sb = new StringBuilder();
            for (Thread thread : threads) {
                sb.append(thread.getName()).append("\t");
            }
        }
    }

    @Override
    public void onAppCreated(Application application) {
        HandlerThread handlerThread = new HandlerThread("Thread-Dump Thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {

            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case MSG_DUMP:
                        showThreadWarning();
                        // Reposting here keeps a single MSG_DUMP chain going. It reads the handler
                        // field, which is already set because the first message is sent only after
                        // the assignment.
                        handler.sendMessageDelayed(Message.obtain(handler, MSG_DUMP), DUMP_INTERVAL_MS);
                        break;
                    default:
                }
            }
        };

        handler.sendMessageDelayed(Message.obtain(handler, MSG_DUMP), DUMP_INTERVAL_MS);
    }
}

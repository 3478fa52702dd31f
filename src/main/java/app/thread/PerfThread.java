/*
 * A single, lazily started HandlerThread plus a Handler on its Looper, used for posting work to
 * that thread. get and getHandler both lock on the class and call ensureStarted, which creates,
 * starts and wraps the thread on first use. quit and quitSafely throw, so the Looper is not
 * stopped through them.
 */
package app.thread;

import android.os.Handler;
import android.os.HandlerThread;

public final class PerfThread extends HandlerThread
{

    public PerfThread()
    {
        super("acme.perf", 10);
    }

    public static PerfThread get()
    {
        synchronized (PerfThread.class)
        {
            ensureStarted();
            return sInstance;
        }
    }

    public static Handler getHandler()
    {
        synchronized (PerfThread.class)
        {
            ensureStarted();
            return sHandler;
        }
    }

    /**
     * Relies on the class lock held by get and getHandler so that the thread is created only once.
     */
    public static void ensureStarted()
    {
        if (sInstance == null)
        {
            sInstance = new PerfThread();
            // start must come before getLooper, which waits for the started thread to prepare its
            // Looper.
            sInstance.start();
            sHandler = new Handler(sInstance.getLooper());
        }
    }

    @Override
    public boolean quit()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean quitSafely()
    {
        throw new UnsupportedOperationException();
    }

    public static Handler sHandler;
    public static PerfThread sInstance;
}

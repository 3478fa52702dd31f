/*
 * Guards the main thread's message handling through reflection into ActivityThread. init, which
 * the other entry points call first, caches the main handler, the destroy-activity message code
 * and the Activity token field once. installCallbackHook puts a SafeHandlerCallback in front of
 * that handler, so selected exceptions from message handling are logged rather than passed on.
 * finishIfDestroyedInBackground uses the cached values to spot an activity whose destroy message
 * is still queued, and finishes it.
 */
package app.base;

import android.app.Activity;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import app.log2.SpaceShipLog;
import app.util2.BuglyHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ActivityDestroyGuard {

    /**
     * Fallback message code, kept whenever the DESTROY_ACTIVITY constant can't be read.
     */
    public static int destroyActivityMessage = 109;

    /**
     * Set even when the reflection fails, so init never retries and leaves the other fields at
     * whatever it managed to read.
     */
    public volatile static boolean inited = false;

    public static Object activityThread = null;

    public static Handler mainHandler = null;

    public static Field mTokenField = null;

    public static void init() {
        if (!inited) {
            try {
                Class activityThreadClass = Class.forName("android.app.ActivityThread");

                Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");

                currentActivityThreadMethod.setAccessible(true);
                activityThread = currentActivityThreadMethod.invoke(null);
                Method handlerMethod = activityThreadClass.getDeclaredMethod("getHandler");
                handlerMethod.setAccessible(true);
                Object handler = handlerMethod.invoke(activityThread);
                if (handler instanceof Handler) {
                    mainHandler = (Handler) handler;
                }

                // Read from the handler's own class, so the code matches the running platform
                // rather than the default above.
                Field destroyActivityField = handler.getClass().getDeclaredField("DESTROY_ACTIVITY");
                destroyActivityField.setAccessible(true);
                destroyActivityMessage = (int) destroyActivityField.get(handler.getClass());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A separate try, so a failure above still lets the token field be cached.
            try {
                mTokenField = Activity.class.getDeclaredField("mToken");
                mTokenField.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            inited = true;
        }
    }

    public static void installCallbackHook() {
        init();

        try {
            if (mainHandler == null) {
                return;
            }

            Field mCallbackField = Handler.class.getDeclaredField("mCallback");
            mCallbackField.setAccessible(true);

            // Returns if the wrapper is already there, so repeated calls never stack one wrapper
            // inside another.
            if (mCallbackField.get(mainHandler) instanceof SafeHandlerCallback) {
                return;
            }

            // On API 21 and 22 the final flag isn't cleared; on all other levels the flag is
            // removed from the field's access flags before it is written.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP
                    && Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
                Field accessFlagsField = Field.class.getDeclaredField("accessFlags");
                accessFlagsField.setAccessible(true);
                int flags = (int) accessFlagsField.get(mCallbackField);
                accessFlagsField.set(mCallbackField, flags & ~Modifier.FINAL);
            }
            mCallbackField.set(mainHandler, new SafeHandlerCallback(mainHandler));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler.dispatchMessage consults mCallback before the handler's own handleMessage. This
     * wrapper calls that method itself and then returns true, so each message is handled once,
     * here. Messages that carry a Runnable callback don't go through mCallback.
     */
    static class SafeHandlerCallback implements Handler.Callback {
        public final Handler wrappedHandler;

        public SafeHandlerCallback(Handler wrappedHandler) {
            this.wrappedHandler = wrappedHandler;
        }

        @Override
        public boolean handleMessage(Message msg) {
            try {
                wrappedHandler.handleMessage(msg);
            } catch (BadParcelableException e) {
                e.printStackTrace();
                BuglyHelper.postCatchedException(e);
            } catch (NullPointerException e) {
                e.printStackTrace();
                StackTraceElement[] stacks = e.getStackTrace();
                boolean mriHappened = false;
                boolean clearDisplayListFound = false;
                if (stacks != null) {
                    for (int i = 0; i < stacks.length; i++) {
                        StackTraceElement stack = stacks[i];
                        SpaceShipLog.d("SafeHandlerCallback", stack.getClassName() + " " + stack.getFileName());
                        // The match holds only when the first frame is
                        // ViewGroup.dispatchDetachedFromWindow and the second is
                        // ViewRootImpl.dispatchDetachedFromWindow.
                        if ("android.view.ViewGroup".equals(stack.getClassName())
                                && "dispatchDetachedFromWindow".equals(stack.getMethodName()) && i == 0) {
                            mriHappened = true;
                        }
                        if ("android.view.ViewRootImpl".equals(stack.getClassName())
                                && "dispatchDetachedFromWindow".equals(stack.getMethodName()) && i == 1) {
                            clearDisplayListFound = true;
                        }
                    }
                }
                // Only a NullPointerException with exactly that stack shape is swallowed; any
                // other NullPointerException is rethrown.
                if (!(mriHappened && clearDisplayListFound)) {
                    throw e;
                }
            }
            return true;
        }
    }

    /**
     * Finishes the activity when the main handler still holds a queued destroy message for its
     * token, then reports the event.
     */
    public static void finishIfDestroyedInBackground(Activity activity) {
        init();

        try {
            Object token = mTokenField.get(activity);
            // 在执行handleDestroyActivity之前，这里就等着了
            if (mainHandler.hasMessages(destroyActivityMessage, token)) {
                activity.finish();
                BuglyHelper.postCatchedException(new Exception("Activity destroyed on background"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

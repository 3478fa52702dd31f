/*
 * Argument and null checks. checkArgument throws IllegalArgumentException whenever its condition
 * is false, and the one-argument checkNotNull throws on null. The message-taking checkNotNull
 * variants throw only when AppContextHolder reports debug mode; otherwise they print a stack trace
 * and return the value unchanged.
 */
package app.upload.internal;

import android.text.TextUtils;

import app.AppContextHolder;
import androidx.annotation.NonNull;

public class Preconditions {
    /**
     * 调用方法确保传入 true。
     *
     * @throws IllegalArgumentException 如果传入的值为 false。
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 调用方法确保传入 true。
     *
     * @param errorMessage 错误消息。
     * @throws IllegalArgumentException 如果传入的值为 false。
     */
    public static void checkArgument(boolean expression, @NonNull Object errorMessage) {
        if (!expression) {
            // String.valueOf turns any message object, including null, into text.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * 调用方法确保传入的值不为空，并返回这个值。
     *
     * @param reference 要检查的对象 。
     * @return 还传入的对象。
     * @throws NullPointerException 如果传入的对象为空则抛出该异常。
     */
    @UploadMarker
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * 调用方法检查传入的值是否为空，并返回这个值。
     *
     * @param reference    要检查的对象。
     * @param errorMessage 错误消息。
     * @return 还传入的对象。
     * @throws NullPointerException 如果传入的对象为空且处于调试模式则抛出该异常，否则只打印堆栈。
     */
    @UploadMarker
    public static <T> T checkNotNull(T reference, @NonNull Object errorMessage) {
        if (reference == null) {
            if (AppContextHolder.get().isDebugMode()) {
                throw new NullPointerException(String.valueOf(errorMessage));
            } else {
                // In release mode the exception is built only to print its stack trace, so null is
                // returned to the caller.
                new NullPointerException(String.valueOf(errorMessage)).printStackTrace();
            }
        }
        return reference;
    }

    @UploadMarker
    public static String checkNotNull(String reference, @NonNull Object errorMessage) {
        // This overload is chosen at compile time for String arguments and treats the empty string
        // as a failure as well as null.
        if (TextUtils.isEmpty(reference)) {
            if (AppContextHolder.get().isDebugMode()) {
                throw new NullPointerException(String.valueOf(errorMessage));
            } else {
                new NullPointerException(String.valueOf(errorMessage)).printStackTrace();
            }
        }
        return reference;
    }
}

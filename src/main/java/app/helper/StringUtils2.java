package app.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.security.ku.KSException;
import com.kuaishou.android.security.ku.klog.KSecuritySdkILog;
import com.kuaishou.android.security.matrix.l_2;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;
import com.kwai.chat.components.mylogger.MyLog;
import com.tencent.open.utils.k_2;
import com.tencent.smtt.utils.TbsLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.webank.normal.tools.WLogger;

import app.base.core.info.DebugLogger;
import app.base.core.info.SettingsInfo;
import app.log3.TaskEvent;
import app.autolog.ExposureScrollListener;
import im.conversation.result.Result;
import app.pay.gateway.web.cookie.CookieBuilder;
import app.paging.mapper.BodyExtractor;

import functional.lambda.api.UnaryFunction;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import reactive.core.Observable;

import kotlin.Pair;

/**
 * Static helpers for string building, preference writes, logging and a few small calculations;
 * each method holds no state of its own.
 */
public class StringUtils2 {
    /**
     * new StringBuilder(String) throws NullPointerException on a null prefix, whereas concatInt
     * with + would give "null5".
     */
    public static String appendInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String wrapInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String joinIntPairSuffix(String prefix, int first, String middle, int second, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static void notifyError(int errorCode, String errorMessage, String errorDetail, IUiListener listener) {
        listener.onError(new UiError(errorCode, errorMessage, errorDetail));
    }

    /**
     * A null first argument throws NullPointerException here; a null second argument appends
     * "null".
     */
    public static String concatViaBuilder(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * These append* helpers change the caller's builder and return its whole contents, not only
     * the part just added.
     */
    public static String appendIntChar(StringBuilder sb, int value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendObjectChar(StringBuilder sb, Object value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String appendObjectString(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static StringBuilder buildFiveStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder buildIntPairSuffix(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder buildIntStringTail(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildLongString(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildObjectString(String prefix, Object value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static ArrayList putNewList(Map map, Object key) {
        ArrayList list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    /**
     * The offset is counted back from the end, so -1 gives the last element; 0, a positive offset
     * or an empty list throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List list, int offset) {
        return list.get(list.size() + offset);
    }

    public static String appendClass(Object obj, StringBuilder sb) {
        sb.append(obj.getClass());
        return sb.toString();
    }

    /**
     * The message is read before the following tag, as the stream order requires; the returned sum
     * depends only on first and second, not on what was read.
     */
    public static int readMessageAndTag(CodedInputByteBufferNano input, MessageNano message, int first, int second) throws IOException {
        input.readMessage(message);
        input.readTag();
        return first + second;
    }

    /**
     * The returned sum does not depend on the pair or the map.
     */
    public static int putSecondAndSum(Pair pair, Map map, Object key, int first, int second) {
        map.put(key, pair.getSecond());
        return first + second;
    }

    /**
     * Copies total - start - offset elements, e.g. 10 - 2 - 3 = 5; a negative result or ranges
     * past either array's end throw IndexOutOfBoundsException.
     */
    public static void copy(int total, int start, int offset, Object source, int sourcePos, Object dest, int destPos) {
        System.arraycopy(source, sourcePos, dest, destPos, total - start - offset);
    }

    public static Result errorResult(int code, String errorMsg) {
        return new Result<>(code).setErrorMsg(errorMsg);
    }

    public static Observable extractBody(Observable observable) {
        return observable.map(new BodyExtractor<>());
    }

    /**
     * The cookie goes into the manager passed in, but the return value is always
     * CookieManager.getInstance(), not that argument.
     */
    public static CookieManager setCookie(String first, String second, String third, String fourth, CookieManager cookieManager, String url)
            throws UnsupportedEncodingException {
        cookieManager.setCookie(url, CookieBuilder.build(first, second, third, fourth));
        return CookieManager.getInstance();
    }

    /**
     * Both multiplications wrap on long overflow without error, and rotateLeft uses only the low
     * six bits of distance.
     */
    public static long mixHash(long value, long multiplier, int distance, long factor) {
        return Long.rotateLeft(value * multiplier, distance) * factor;
    }

    public static Intent intentWithExtra(Context context, Class target, String key, String value) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        return intent;
    }

    /**
     * The exception is returned, not thrown, so the caller has to throw it; the report is sent
     * either way.
     */
    public static KSException reportAndCreateException(l_2 matrix, String key, String message, int errorCode) {
        matrix.k().logCallback().report(key, message);
        return new KSException(errorCode);
    }

    /**
     * The char is boxed to Character for the call; an index outside the text throws
     * IndexOutOfBoundsException.
     */
    public static Object invokeOnChar(CharSequence text, int index, UnaryFunction function) {
        return function.invoke(text.charAt(index));
    }

    /**
     * No leading zeros, and negatives appear in two's complement, e.g. 10 gives "a" and -1 gives
     * "ffffffff".
     */
    public static String appendHex(int value, StringBuilder sb) {
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    /**
     * viewGroup only provides the Context; the view is inflated into root, which may be a
     * different group.
     */
    public static View inflate(ViewGroup viewGroup, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * The logged text is the whole builder, including whatever the caller put in before the
     * description.
     */
    public static void appendDescriptionAndLog(int code, StringBuilder sb, DebugLogger logger, int level) {
        sb.append(SettingsInfo.describe(code));
        logger.d(level, sb.toString());
    }

    public static void appendHexString(int value, StringBuilder sb, String suffix) {
        sb.append(Integer.toHexString(value));
        sb.append(suffix);
    }

    public static void appendFourStrings(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    /**
     * The builder keeps its contents after they are copied into the StringBuffer.
     */
    public static void appendBase64(String text, int flags, StringBuilder sb, StringBuffer stringBuffer) {
        sb.append(Base64.encodeToString(k_2.i(text), flags));
        stringBuffer.append(sb.toString());
    }

    public static void logError(String message, Object value) {
        MyLog.e(message + value);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so no result is
     * reported; the other put* helpers behave the same way.
     */
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void logTbsInfo(String message, boolean flag, String tag) {
        TbsLog.i(tag, message + flag);
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void logRemoteError(RemoteException remoteException, StringBuilder sb, String tag) {
        sb.append(remoteException.getMessage());
        MyLog.e(tag, sb.toString());
    }

    public static void setAutoLogAdapter(AutoLogRecyclerView autoLogRecyclerView, AutoLogRecyclerView.AutoLogAdapter adapter) {
        autoLogRecyclerView.setAutoLogAdapter(adapter, new ExposureScrollListener());
    }

    public static void putInt(SharedPreferences preferences, String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void logWebankDebug(String message, int value, String tag) {
        WLogger.d(tag, message + value);
    }

    public static String appendTwoStrings(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static void appendIntPair(StringBuilder sb, int first, String middle, int second, String suffix) {
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
    }

    /**
     * The map holds a snapshot string, so later appends to the builder do not change the stored
     * value.
     */
    public static void appendLongAndPut(StringBuilder sb, long value, Map map, Object key) {
        sb.append(value);
        map.put(key, sb.toString());
    }

    public static void appendWithChar(StringBuilder sb, String first, char c, String second) {
        sb.append(first);
        sb.append(c);
        sb.append(second);
    }

    public static void appendThree(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
    }

    public static void appendStringAndPut(StringBuilder sb, String text, Map map, Object key) {
        sb.append(text);
        map.put(key, sb.toString());
    }

    /**
     * Moving past the buffer's limit, or below zero with a negative count, throws
     * IllegalArgumentException.
     */
    public static void skip(ByteBuffer byteBuffer, int count) {
        // Cast keeps the call bound to Buffer.position(int).
        ((Buffer) byteBuffer).position(byteBuffer.position() + count);
    }

    /**
     * int overflow wraps silently; a null text throws NullPointerException.
     */
    public static int hashTimes(String text, int offset, int multiplier) {
        return (text.hashCode() + offset) * multiplier;
    }

    public static void discardConcatInt(String prefix, int value) {
        // The built string is not used.
        String unused = prefix + value;
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static String joinIntPair(String prefix, int first, String middle, int second) {
        return prefix + first + middle + second;
    }

    public static String wrapObject(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String joinObjectPair(String prefix, Object first, String middle, Object second) {
        return prefix + first + middle + second;
    }

    public static void reportSecurityError(String message, int errorCode, KSecuritySdkILog log) {
        log.onSeucrityError(new KSException(message, errorCode));
    }

    public static String concatObject(Object value, String suffix) {
        return value + suffix;
    }

    public static StringBuilder builderOfChar(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * endOffset is added to the length, so it is usually zero or negative: "abcdef" with endOffset
     * -2 and start 1 gives "bcd".
     */
    public static String substringFromEnd(String text, int endOffset, int start) {
        return text.substring(start, text.length() + endOffset);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * trimCount is subtracted from the length: "abcdef" with trimCount 2 and start 1 gives "bcd";
     * a start past the end throws.
     */
    public static String substringTrimEnd(String text, int trimCount, int start) {
        return text.substring(start, text.length() - trimCount);
    }

    public static StringBuilder builderOfPair(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static StringBuilder buildPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void discardConcat(String first, String second) {
        // The built string is not used.
        String unused = first + second;
    }

    /**
     * Linear remap, e.g. value 5, min 2, scale 10, offset 1 gives 31.
     */
    public static float rescale(float value, float min, float scale, float offset) {
        return (value - min) * scale + offset;
    }

    public static String concatWith(String prefix, Object value) {
        return prefix + value;
    }

    public static void discardConcatObject(String prefix, Object value) {
        // The built string is not used.
        String unused = prefix + value;
    }

    /**
     * capacity only presizes the buffer, which still grows as needed; a negative capacity throws
     * NegativeArraySizeException.
     */
    public static StringBuilder builderWithCapacity(int capacity, String text) {
        return new StringBuilder(capacity).append(text);
    }

    public static StringBuilder buildThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * The bundle holds exactly one string entry.
     */
    public static void reportWithBundle(String key, String value, String event) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        TaskEvent.report(event, bundle);
    }
}

/*
 * Static helpers with no shared state. They cover string concatenation and StringBuilder wrappers,
 * null-safe string checks and formatting, SharedPreferences writes, Intent, Bundle and View
 * helpers, logging and event reporting, RxJava response mapping, and nano-protobuf repeated-field
 * reads. Many later methods are thin aliases that forward straight to an earlier one: each
 * Observable<ApiResponse> method after unwrap funnels into unwrap, and each proto reader into
 * readMessageAndTag, so changing the target changes every alias at once. Methods that take a
 * StringBuilder append to the caller's builder in place, and several return its entire contents
 * rather than only what they added.
 */
package app.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;




import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;



import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;
import com.kwai.chat.components.mylogger.MyLog;

import com.tencent.smtt.utils.TbsLog;


import com.webank.normal.tools.WLogger;



import app.log3.TaskEvent;
import app.autolog.ExposureScrollListener;
import im.conversation.result.Result;

import app.paging.mapper.BodyExtractor;



import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.net.URLEncoder;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.net.response.ApiResponse;

import io.reactivex.Observable;

import kotlin.Pair;

/**
 * Holds no fields; every method is static and depends only on its arguments and the libraries it
 * calls.
 */
public class StringUtils2 {
    public static String appendInt(String prefix, int value) {
        // new StringBuilder(prefix) throws NullPointerException for a null prefix, unlike the +
        // concatenations below, which render null as "null"; ("id", 7) gives "id7".
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String wrapInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String joinIntPairSuffix(String prefix, int first, String middle, int second, String suffix) {
        // ("size ", 3, "x", 4, "px") gives "size 3x4px"; with + concatenation a null String
        // argument becomes the text "null".
        return prefix + first + middle + second + suffix;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static Bundle bundleOf(String key, String value) {
        // Each call creates a fresh Bundle holding only this one key.
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }


    public static String concatViaBuilder(String first, String second) {
        // Throws NullPointerException when first is null because the StringBuilder(String)
        // constructor rejects null, while a null second is appended as "null".
        return new StringBuilder(first).append(second).toString();
    }

    public static StringBuilder builderOf(String text) {
        // Starting from the no-arg constructor and then appending means a null text becomes "null"
        // instead of throwing.
        return new StringBuilder().append(text);
    }

    public static String appendIntChar(StringBuilder sb, int value, char c) {
        // Mutates the caller's builder and returns its whole text, so a builder already holding
        // "n=" with (5, ';') yields "n=5;" and keeps that text for later appends.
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
        // Object values go through String.valueOf, so null appends "null" and other objects use
        // their toString.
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
        // Returns the builder rather than a String so the caller can keep appending; nothing is
        // converted until toString is called.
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
        // Always stores a new empty list, replacing anything already under key; the returned
        // reference is the one held by the map, so adding to it fills the map's entry.
        ArrayList list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    public static Object getFromEnd(List list, int offset) {
        // offset is added to the size, so it is expected to be negative: for a list of 5, offset
        // -1 reads index 4, the last element, and -5 reads index 0; offset 0 or anything below
        // -size makes get throw IndexOutOfBoundsException.
        return list.get(list.size() + offset);
    }

    public static String appendClass(Object obj, StringBuilder sb) {
        // Class.toString prefixes the kind, so a String argument appends "class java.lang.String";
        // a null obj throws NullPointerException at getClass before anything is appended.
        sb.append(obj.getClass());
        return sb.toString();
    }

    public static int readMessageAndTag(CodedInputByteBufferNano input, MessageNano message, int first, int second) throws IOException {
        // Order matters: readMessage fills message from the length-delimited body, and only then
        // does readTag move the stream to the next field's tag. The tag value is not returned; the
        // result is just first + second, e.g. 3 and 1 give 4.
        input.readMessage(message);
        input.readTag();
        return first + second;
    }

    public static int putSecondAndSum(Pair pair, Map map, Object key, int first, int second) {
        // Stores only the pair's second component under key, overwriting any earlier value, and
        // returns first + second independently of the map write; the int addition wraps on
        // overflow.
        map.put(key, pair.getSecond());
        return first + second;
    }

    public static void copy(int total, int start, int offset, Object source, int sourcePos, Object dest, int destPos) {
        // The element count is total - start - offset: total 10, start 2, offset 3 copies 5
        // elements. source and dest must be arrays of compatible types, and a negative count or a
        // range past either array's end makes System.arraycopy throw.
        System.arraycopy(source, sourcePos, dest, destPos, total - start - offset);
    }

    public static Result errorResult(int code, String errorMsg) {
        // The code goes into the Result constructor and the message is set through setErrorMsg,
        // whose return value is what the caller receives.
        return new Result<>(code).setErrorMsg(errorMsg);
    }

    public static Observable extractBody(Observable observable) {
        // map only declares the step: nothing runs until the returned Observable is subscribed,
        // and one BodyExtractor instance made here is shared by every emitted item.
        return observable.map(new BodyExtractor<>());
    }


    public static long mixHash(long value, long multiplier, int distance, long factor) {
        // Multiplication and rotation work modulo 2^64, so overflow wraps silently: value 1,
        // multiplier 2, distance 1, factor 3 gives rotateLeft(2, 1) = 4, times 3 = 12. A negative
        // distance rotates right, and only its low six bits count.
        return Long.rotateLeft(value * multiplier, distance) * factor;
    }

    public static Intent intentWithExtra(Context context, Class target, String key, String value) {
        // An explicit Intent aimed at the given component class; the extra is stored as a String
        // and must be read back with getStringExtra.
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        return intent;
    }



    public static String appendHex(int value, StringBuilder sb) {
        // Integer.toHexString treats the int as unsigned and uses lowercase digits without
        // padding, so 255 appends "ff" and -1 appends "ffffffff".
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }


    public static View inflate(ViewGroup viewGroup, int layoutId, ViewGroup root, boolean attachToRoot) {
        // Only viewGroup's Context is used; the inflated views go under root, not viewGroup. With
        // attachToRoot true and a non-null root, root itself is returned, otherwise the inflated
        // view; a null root means layout params from the XML root element are not applied.
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, root, attachToRoot);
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


    public static void logError(String message, Object value) {
        // message and value are joined with no separator, so ("count=", 3) logs "count=3".
        MyLog.e(message + value);
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously
        // without reporting failure; each call opens and applies its own editor, so several puts
        // in a row each schedule a separate write.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void logTbsInfo(String message, boolean flag, String tag) {
        // tag comes last in the parameter list but first in the TbsLog call; the boolean is
        // appended as "true" or "false" directly after message.
        TbsLog.i(tag, message + flag);
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        // A null value acts like removing the key; otherwise the same edit-then-apply sequence as
        // putBoolean.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void logRemoteError(RemoteException remoteException, StringBuilder sb, String tag) {
        // The exception message is appended to the caller's builder, which keeps it afterwards; a
        // null message appends "null".
        sb.append(remoteException.getMessage());
        MyLog.e(tag, sb.toString());
    }

    public static void setAutoLogAdapter(AutoLogRecyclerView autoLogRecyclerView, AutoLogRecyclerView.AutoLogAdapter adapter) {
        // A new ExposureScrollListener is created on every call, so binding the same view twice
        // supplies a second listener instance rather than reusing the first.
        autoLogRecyclerView.setAutoLogAdapter(adapter, new ExposureScrollListener());
    }

    public static void putInt(SharedPreferences preferences, String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void logWebankDebug(String message, int value, String tag) {
        // Same argument order as logTbsInfo: tag is the last parameter but the first argument to
        // WLogger.d.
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

    public static void appendLongAndPut(StringBuilder sb, long value, Map map, Object key) {
        // The map receives a String snapshot of the builder's full contents; later appends to sb
        // do not change the stored value.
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
        // As in appendLongAndPut, the stored value is a snapshot and any earlier value under key
        // is replaced.
        sb.append(text);
        map.put(key, sb.toString());
    }

    public static void skip(ByteBuffer byteBuffer, int count) {
        // Cast keeps the call bound to Buffer.position(int).
        ((Buffer) byteBuffer).position(byteBuffer.position() + count);
    }

    public static int hashTimes(String text, int offset, int multiplier) {
        // String.hashCode is defined by the language, so the result is stable across runs; int
        // arithmetic wraps on overflow. "a" (hash 97) with offset 1 and multiplier 31 gives 98 ×
        // 31 = 3038.
        return (text.hashCode() + offset) * multiplier;
    }

    public static void discardConcatInt(String prefix, int value) {
        // The built string is not used.
        String unused = prefix + value;
    }

    public static boolean fileExists(String path) {
        // Returns true for directories as well as files; a relative path resolves against the
        // process working directory.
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


    public static String concatObject(Object value, String suffix) {
        // Because suffix is a String, + concatenates even when value is not a String; a null value
        // gives "null" followed by suffix.
        return value + suffix;
    }

    public static StringBuilder builderOfChar(char c) {
        // append(char) adds the character itself, whereas new StringBuilder(c) would widen c to an
        // int capacity and produce an empty builder.
        return new StringBuilder().append(c);
    }

    public static String substringFromEnd(String text, int endOffset, int start) {
        // The end index is length + endOffset, so endOffset is normally zero or negative: "hello"
        // with endOffset -2 and start 0 gives "hel". An end before start or outside the string
        // throws StringIndexOutOfBoundsException.
        return text.substring(start, text.length() + endOffset);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String substringTrimEnd(String text, int trimCount, int start) {
        // Same as substringFromEnd with the sign flipped: "hello" with trimCount 2 and start 1
        // ends at index 3 and gives "el".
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

    public static float rescale(float value, float min, float scale, float offset) {
        // Shifts value by min, scales it, then adds offset: value 5, min 1, scale 2, offset 10
        // gives (5 - 1) × 2 + 10 = 18.
        return (value - min) * scale + offset;
    }

    public static String concatWith(String prefix, Object value) {
        return prefix + value;
    }

    public static void discardConcatObject(String prefix, Object value) {
        // The built string is not used.
        String unused = prefix + value;
    }

    public static StringBuilder builderWithCapacity(int capacity, String text) {
        // A negative capacity throws NegativeArraySizeException; the capacity only pre-sizes the
        // buffer and does not limit the text's length.
        return new StringBuilder(capacity).append(text);
    }

    public static StringBuilder buildThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static void reportWithBundle(String key, String value, String event) {
        // The event name is the last parameter but the first argument sent; key and value travel
        // as the Bundle's only entry.
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        TaskEvent.sendTaskWithParams(event, bundle);
    }

    // ---- null-safe string checks ----

    public static boolean isEmpty(CharSequence text) {
        // Checks length only, so a string of spaces counts as non-empty; the null test comes first
        // so length is never called on null.
        return text == null || text.length() == 0;
    }

    /** Null-safe: two nulls are equal, a null and a non-null are not. */
    public static boolean equals(Object first, Object second) {
        // The identity check covers two nulls and the same object; otherwise first's own equals
        // decides.
        return first == second || (first != null && first.equals(second));
    }

    public static String emptyIfNull(String text) {
        // Non-null input, including "", is returned as the same instance.
        return text == null ? "" : text;
    }

    public static String nullToEmpty(String text) {
        // Same behaviour as emptyIfNull; nonNull, normalize and sanitize below do exactly the same
        // and change nothing else about the text.
        return text == null ? "" : text;
    }

    public static String nonNull(String text) {
        return text == null ? "" : text;
    }

    public static String normalize(String text) {
        return text == null ? "" : text;
    }

    public static String sanitize(String text) {
        return text == null ? "" : text;
    }

    public static String orDefault(String text, String defaultText) {
        // Uses isEmpty, so both null and "" fall back to defaultText while " " is kept; a null
        // defaultText is returned as is.
        return isEmpty(text) ? defaultText : text;
    }

    public static String toLowerCase(String text) {
        // Locale.US keeps the mapping independent of the device language, where a Turkish locale
        // would turn "I" into a dotless i; null yields "" rather than throwing.
        return text == null ? "" : text.toLowerCase(Locale.US);
    }

    /**
     * Puts the args into the %s places in order; args left over are added at the end in brackets,
     * e.g. ("size ", 3) gives "size [3]".
     */
    public static String format(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        // Each pass finds the next "%s" after start and puts in the next argument; the loop stops
        // when arguments run out or no marker is left, so ("%s-%s", "a") gives "a-%s" with the
        // second marker kept literally.
        while (args != null && i < args.length) {
            int at = template.indexOf("%s", start);
            if (at < 0) {
                break;
            }
            sb.append(template, start, at).append(args[i++]);
            // Skips the two characters of "%s"; only template is searched, so an argument whose
            // text contains "%s" is never substituted into.
            start = at + 2;
        }
        // Copies whatever follows the last substituted marker; with null args nothing was
        // substituted and the template comes back unchanged.
        sb.append(template.substring(start));
        // Leftover arguments are listed comma-separated: ("x=%s", 1, 2, 3) gives "x=1 [2, 3]". A
        // null template throws NullPointerException.
        if (args != null && i < args.length) {
            sb.append(" [").append(args[i++]);
            while (i < args.length) {
                sb.append(", ").append(args[i++]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static String formatNumberString(String text) {
        // Returns its argument unchanged, null included.
        return text;
    }

    /** A whole number without its ".0" (4.0 gives "4"), any other number as it is. */
    public static String formatNumber(Double value) {
        // The rint equality filters out fractions and NaN, since NaN never equals itself, and
        // infinities are excluded explicitly so they print as "Infinity". null falls through to
        // String.valueOf and gives "null"; 2.5 gives "2.5" and -0.0 gives "0".
        if (value != null && value == Math.rint(value) && !Double.isInfinite(value)) {
            return String.valueOf(value.longValue());
        }
        return String.valueOf(value);
    }

    public static String encodeForUrl(String text) {
        try {
            // URLEncoder encodes spaces as "+" and other reserved bytes as %XX of their UTF-8
            // form, so "a b&c" becomes "a+b%26c". Every Java platform must support UTF-8, so the
            // catch only turns the checked exception into an unchecked one.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "a/b.mp3" gives "mp3"; no extension gives "". */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        // Only the part after the last '/' is searched, so a dot in a directory name is ignored:
        // "a.d/file" gives "". A trailing dot gives "", and ".nomedia" gives "nomedia".
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static String getMimeType(String fileName) {
        // The extension is lowercased before the lookup, so "PHOTO.JPG" resolves like "photo.jpg";
        // an unknown or missing extension makes MimeTypeMap return null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(fileName).toLowerCase(Locale.US));
    }

    public static boolean isValidPath(String path) {
        // isEmpty short-circuits first so File never sees null or ""; otherwise the result matches
        // fileExists.
        return !isEmpty(path) && new File(path).exists();
    }

    /** "abcdef" with endOffset -1 and start 1 gives "bcde". */
    public static String substringTail(String text, int endOffset, int start) {
        return substringFromEnd(text, endOffset, start);
    }

    /** "\"ab\"" with trimCount 1 and start 1 gives "ab". */
    public static String substringHead(String text, int trimCount, int start) {
        return substringTrimEnd(text, trimCount, start);
    }

    public static float interpolate(float value, float min, float scale, float offset) {
        return rescale(value, min, scale, offset);
    }

    // ---- string building ----

    public static StringBuilder newBuilder(Object first) {
        // Every overload appends through append(Object), so null arguments become "null"; the
        // newBuilderWith through builderWith methods below forward here with the same arguments.
        return new StringBuilder().append(first);
    }

    public static StringBuilder newBuilder(Object first, Object second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilder(Object first, Object second, Object third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder newBuilderWith(Object first) {
        return newBuilder(first);
    }

    public static StringBuilder newBuilderWith(Object first, Object second) {
        return newBuilder(first, second);
    }

    public static StringBuilder builder(Object first) {
        return newBuilder(first);
    }

    public static StringBuilder startBuilder(Object first) {
        return newBuilder(first);
    }

    public static StringBuilder newLogBuilder(Object first) {
        return newBuilder(first);
    }

    public static StringBuilder newStringBuilder(Object first) {
        return newBuilder(first);
    }

    public static StringBuilder createBuilder(Object first) {
        return newBuilder(first);
    }

    public static StringBuilder builderFrom(Object first) {
        return newBuilder(first);
    }

    public static StringBuilder newBuilderPair(Object first, Object second) {
        return newBuilder(first, second);
    }

    public static StringBuilder prefixBuilder(Object first, Object second) {
        return newBuilder(first, second);
    }

    public static StringBuilder concatLogBuilder(Object first, Object second) {
        return newBuilder(first, second);
    }

    public static StringBuilder newBuilderThreeStrings(Object first, Object second, Object third) {
        return newBuilder(first, second, third);
    }

    public static StringBuilder builderWith(Object first, Object second) {
        return newBuilder(first, second);
    }

    public static StringBuilder concatToBuilder(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // Varargs: no arguments give an empty builder, while an explicit null array throws
            // NullPointerException in the loop.
            sb.append(part);
        }
        return sb;
    }

    public static StringBuilder newBuilderWithCapacity(int capacity, String text) {
        return builderWithCapacity(capacity, text);
    }

    public static String concatTwo(Object first, Object second) {
        // String.valueOf makes the left operand a String, which forces + to concatenate even when
        // both arguments are non-String objects.
        return String.valueOf(first) + second;
    }

    public static String concatNumber(String prefix, long value) {
        return prefix + value;
    }

    public static String joinWithIndex(String prefix, int index) {
        return prefix + index;
    }

    public static String joinToBuilder(Object first, Object second) {
        // Same as concatTwo; it returns a String, not a builder.
        return String.valueOf(first) + second;
    }

    public static String concatFourStrings(Object first, Object second, Object third, Object fourth) {
        return String.valueOf(first) + second + third + fourth;
    }

    public static String concatIntPairSuffix(String prefix, int first, String middle, int second, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    public static void concatDiscardObject(String prefix, Object value) {
        discardConcatObject(prefix, value);
    }

    /** Joins the parts; a StringBuilder given first is appended to and its whole text returned. */
    public static String join(Object... parts) {
        // Only the first element is checked: join(sb, "a") writes into sb, while join("x", sb)
        // appends sb's text to a new builder and leaves sb untouched.
        StringBuilder sb = parts.length > 0 && parts[0] instanceof StringBuilder ? (StringBuilder) parts[0] : null;
        // from skips index 0 when it is the target builder so it is not appended to itself; a call
        // with no parts returns "".
        int from = sb == null ? 0 : 1;
        if (sb == null) {
            sb = new StringBuilder();
        }
        for (int i = from; i < parts.length; i++) {
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    public static String append(StringBuilder sb, Object... parts) {
        // The caller's existing text stays in front, and the return value is the builder's whole
        // contents.
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object first, Object second) {
        // The four methods from here through buildThreeStrings all forward exactly two parts to
        // append.
        return append(sb, first, second);
    }

    public static String appendToString(StringBuilder sb, Object first, Object second) {
        return append(sb, first, second);
    }

    public static String buildPath(StringBuilder sb, Object first, Object second) {
        return append(sb, first, second);
    }

    public static String buildThreeStrings(StringBuilder sb, Object first, Object second) {
        return append(sb, first, second);
    }

    public static void appendFour(StringBuilder sb, Object first, Object second, Object third, Object fourth) {
        sb.append(first).append(second).append(third).append(fourth);
    }

    // ---- preferences ----

    public static void put(SharedPreferences preferences, String key, String value) {
        // The put overloads pick a typed setter by the static type of value; a value stored as int
        // and read with getLong throws ClassCastException, so readers must use the matching
        // getter.
        putString(preferences, key, value);
    }

    public static void put(SharedPreferences preferences, String key, boolean value) {
        putBoolean(preferences, key, value);
    }

    public static void put(SharedPreferences preferences, String key, int value) {
        putInt(preferences, key, value);
    }

    public static void put(SharedPreferences preferences, String key, long value) {
        putLong(preferences, key, value);
    }

    public static void put(SharedPreferences preferences, String key, float value) {
        // Written inline rather than forwarded, with the same edit-then-apply sequence as the
        // other setters.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    // ---- intents, bundles, views ----

    public static Bundle bundleWithString(String key, String value) {
        return bundleOf(key, value);
    }

    public static Intent newIntentWithExtra(Context context, Class target, String key, String value) {
        return intentWithExtra(context, target, key, value);
    }

    public static Intent newIntentWithExtra(Context context, Class target, String key, long value) {
        Intent intent = new Intent(context, target);
        // Chosen by overload resolution: an int argument picks the int version below, and that
        // extra must then be read with getIntExtra, not getLongExtra.
        intent.putExtra(key, value);
        return intent;
    }

    public static Intent newIntentWithExtra(Context context, Class target, String key, int value) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        return intent;
    }

    public static View inflateView(ViewGroup viewGroup, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflate(viewGroup, layoutId, root, attachToRoot);
    }

    public static void bindAutoLog(AutoLogRecyclerView recyclerView, AutoLogRecyclerView.AutoLogAdapter adapter) {
        // All four bind methods forward to setAutoLogAdapter, each call creating a new
        // ExposureScrollListener.
        setAutoLogAdapter(recyclerView, adapter);
    }

    public static void attachAutoLog(AutoLogRecyclerView recyclerView, AutoLogRecyclerView.AutoLogAdapter adapter) {
        setAutoLogAdapter(recyclerView, adapter);
    }

    public static void bindAutoLogAdapter(AutoLogRecyclerView recyclerView, AutoLogRecyclerView.AutoLogAdapter adapter) {
        setAutoLogAdapter(recyclerView, adapter);
    }

    public static void setAutoLogListener(AutoLogRecyclerView recyclerView, AutoLogRecyclerView.AutoLogAdapter adapter) {
        setAutoLogAdapter(recyclerView, adapter);
    }

    // ---- logging and events ----

    public static void logIntWithTag(String message, int value, String tag) {
        // Identical to logWebankDebug.
        WLogger.d(tag, message + value);
    }

    public static void logValue(String message, Object value, String tag) {
        WLogger.d(tag, message + value);
    }

    public static void logClickEvent(String key, String value, String event) {
        // These six reporting methods all forward to reportWithBundle with the same argument
        // order; the event sent depends only on the event argument, not the method name.
        reportWithBundle(key, value, event);
    }

    public static void logEvent(String key, String value, String event) {
        reportWithBundle(key, value, event);
    }

    public static void logEventWithParam(String key, String value, String event) {
        reportWithBundle(key, value, event);
    }

    public static void logWithParam(String key, String value, String event) {
        reportWithBundle(key, value, event);
    }

    public static void reportClick(String key, String value, String event) {
        reportWithBundle(key, value, event);
    }

    public static void sendBundle(String key, String value, String event) {
        reportWithBundle(key, value, event);
    }

    // ---- API responses: the body of each ApiResponse ----

    public static <T> Observable<T> unwrap(Observable<ApiResponse<T>> responses) {
        // One BodyExtractor is created per call and shared by every emitted item; nothing runs
        // until the result is subscribed.
        return responses.map(new BodyExtractor<T>());
    }

    public static <T> Observable<T> applySchedulers(Observable<ApiResponse<T>> responses) {
        // applySchedulers only maps through unwrap and sets no scheduler, so work stays on
        // whatever threads the source uses; the same holds for every alias down to prepareRequest,
        // observeOnMain included.
        return unwrap(responses);
    }

    public static <T> Observable<T> applyScheduler(Observable<ApiResponse<T>> responses) {
        return unwrap(responses);
    }

    public static <T> Observable<T> applyDefaults(Observable<ApiResponse<T>> responses) {
        return unwrap(responses);
    }

    public static <T> Observable<T> transform(Observable<ApiResponse<T>> responses) {
        return unwrap(responses);
    }

    public static <T> Observable<T> wrap(Observable<ApiResponse<T>> responses) {
        return unwrap(responses);
    }

    public static <T> Observable<T> mapWithFunction(Observable<ApiResponse<T>> responses) {
        return unwrap(responses);
    }

    public static <T> Observable<T> mapResponse(Observable<ApiResponse<T>> responses) {
        return unwrap(responses);
    }

    public static <T> Observable<T> handleResponse(Observable<ApiResponse<T>> responses) {
        return unwrap(responses);
    }

    public static <T> Observable<T> toObservable(Observable<ApiResponse<T>> responses) {
        return unwrap(responses);
    }

    public static <T> Observable<T> wrapResponse(Observable<ApiResponse<T>> responses) {
        return unwrap(responses);
    }

    public static <T> Observable<T> wrapObservable(Observable<ApiResponse<T>> responses) {
        return unwrap(responses);
    }

    public static <T> Observable<T> observeOnMain(Observable<ApiResponse<T>> responses) {
        return unwrap(responses);
    }

    public static <T> Observable<T> prepareRequest(Observable<ApiResponse<T>> responses) {
        return unwrap(responses);
    }

    // ---- nano proto: read one repeated message, then the next tag; returns index + step ----

    public static int readNestedMessage(CodedInputByteBufferNano input, MessageNano message, int index, int step) throws IOException {
        // Every reader from here to the end of the class forwards to readMessageAndTag unchanged,
        // so all keep its order of message first, then next tag, and an IOException from either
        // read propagates.
        return readMessageAndTag(input, message, index, step);
    }

    public static int readRepeatedElement(CodedInputByteBufferNano input, MessageNano message, int index, int step) throws IOException {
        return readMessageAndTag(input, message, index, step);
    }

    public static int readElement(CodedInputByteBufferNano input, MessageNano message, int index, int step) throws IOException {
        return readMessageAndTag(input, message, index, step);
    }

    public static int readArrayElement(CodedInputByteBufferNano input, MessageNano message, int index, int step) throws IOException {
        return readMessageAndTag(input, message, index, step);
    }

    public static int readRepeatedMessage(CodedInputByteBufferNano input, MessageNano message, int index, int step) throws IOException {
        return readMessageAndTag(input, message, index, step);
    }

    public static int readRepeated(CodedInputByteBufferNano input, MessageNano message, int index, int step) throws IOException {
        return readMessageAndTag(input, message, index, step);
    }

    public static int readRepeatedField(CodedInputByteBufferNano input, MessageNano message, int index, int step) throws IOException {
        return readMessageAndTag(input, message, index, step);
    }

    public static int readNextMessage(CodedInputByteBufferNano input, MessageNano message, int index, int step) throws IOException {
        return readMessageAndTag(input, message, index, step);
    }

    public static int nextRepeated(CodedInputByteBufferNano input, MessageNano message, int index, int step) throws IOException {
        return readMessageAndTag(input, message, index, step);
    }

    public static int nextIndex(CodedInputByteBufferNano input, MessageNano message, int index, int step) throws IOException {
        return readMessageAndTag(input, message, index, step);
    }

    public static int readElementAndAdvance(CodedInputByteBufferNano input, MessageNano message, int index, int step) throws IOException {
        return readMessageAndTag(input, message, index, step);
    }

    public static int readElementAndNextTag(CodedInputByteBufferNano input, MessageNano message, int index, int step) throws IOException {
        return readMessageAndTag(input, message, index, step);
    }

    public static int readMessageAndAdvance(CodedInputByteBufferNano input, MessageNano message, int index, int step) throws IOException {
        return readMessageAndTag(input, message, index, step);
    }
}

/*
 * Holds one page of a cursor-paged result: the value, the cursor for the next request, and a
 * finished flag that starts false; isCursorEmpty is true for a null or empty cursor.
 */
package im.sdk.redpacket;

import android.text.TextUtils;

public class PageResult<T> {

    public T mValue;
    public String mCursor;
    public boolean mFinished = false;

    public void setValue(T result) {
        mValue = result;
    }

    public void setCursor(String cursor) {
        mCursor = cursor;
    }

    public String getCursor() {
        return mCursor;
    }

    public T getValue() {
        return mValue;
    }

    public boolean isCursorEmpty() {
        return TextUtils.isEmpty(mCursor);
    }
}

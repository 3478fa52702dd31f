/*
 * Holds a notice's full text together with the spans within it that are to be shown formatted.
 */
package im.conversation.result;

import com.kwai.chat.components.mylogger.MyLog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class MultiFormatNotice {
    /**
     * 格式化的文本的位置集合
     */
    public List<FormatSpan> formatSpans;
    //完整文本内容
    public String mText;

    public MultiFormatNotice(@NonNull String text, @Nullable List<FormatSpan> formatSpans) {
        this.formatSpans = formatSpans;
        mText = text;
        // A null span list becomes an empty one, and null text becomes "" with an error log, so
        // both getters return non-null right after construction.
        if (formatSpans == null) {
            this.formatSpans = Collections.emptyList();
        }

        if (text == null) {
            mText = "";
            MyLog.e("MessageUtils", "multiformatNotice text=null");
        }
    }

    @NonNull
    public List<FormatSpan> getFormatSpans() {
        return formatSpans;
    }

    /**
     * 格式化文本的信息
     */
    public static class FormatSpan {
        //需要格式化的文本内容信息
        public final String text;
        //需要格式化的起始位置信息
        public final int startIndex;
        //需要格式化的文本长度
        public final int mLength;

        /**
         * Stores position, length and text as given, with no check against the notice text.
         */
        public FormatSpan(int startIndex, int length, String text) {
            this.text = text;
            this.startIndex = startIndex;
            this.mLength = length;
        }

        public String getText() {
            return this.text;
        }

        public int getLength() {
            return this.mLength;
        }

        public int getStartIndex() {
            return this.startIndex;
        }
    }

    @NonNull
    public String getText() {
        return mText;
    }
}

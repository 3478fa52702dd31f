/*
 * Gson target for a list of keywords, each with a display type and a passback parameter, plus a
 * total count.
 */
package app.feed.page;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WordListResponse {

    public static class Word{
        /**
         * SOURCE retention keeps this annotation out of the compiled class. Its constants name the
         * values that type carries, as their comments describe.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface WordType{
            int TYPE_NORMAL = 0;//普通关键字
            int TYPE_HIGHLIGHT = 1;//高亮关键字
            int TYPE_OTHER = 2;//其他关键字
        }
        @SerializedName("word")
        public String word;
        @SerializedName("type")
        public int type;
        @SerializedName("passbackParam")
        public String passbackParam;
    }

    @SerializedName("list")
    public List<Word> list;

    @SerializedName("totalCount")
    public int totalCount;
}

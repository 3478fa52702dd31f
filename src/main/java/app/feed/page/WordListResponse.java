package app.feed.page;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import i.o.f.a.c_2;

/**
 * Keyword suggestions; totalCount comes from the server and may differ from list.size().
 */
public class WordListResponse {

    public static class Word{
        /**
         * Source retention only: these constants are plain ints at runtime and nothing checks that
         * type holds one of them.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface WordType{
            int TYPE_NORMAL = 0;//普通关键字
            int TYPE_HIGHLIGHT = 1;//高亮关键字
            int TYPE_OTHER = 2;//其他关键字
        }
        @c_2("word")
        public String word;
        @c_2("type")
        public int type;
        @c_2("passbackParam")
        public String passbackParam;
    }

    @c_2("list")
    public List<Word> list;

    @c_2("totalCount")
    public int totalCount;
}

/*
 * Holds one lyric line's start, duration and text, plus Meta entries that each mark a segment by
 * its starting index in the text, with its own start and duration.
 */
package com.velbeno.drabelia.widget.lrc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LyricsLine {
    public static class Meta implements Serializable {
        public static final long serialVersionUID = -6299270819514116767L;
        public int mStartTextIndex;
        public int mStart;
        public int mDuration;

        public Meta() {
        }

        public Meta(int index) {
            mStartTextIndex = index;
        }
    }

    public int mStart;
    public int mDuration;
    public String mText;
    public List<Meta> mMeta;

    public LyricsLine() {
        // The text and the meta list start empty rather than null.
        mText = "";
        mMeta = new ArrayList<Meta>();
    }
}

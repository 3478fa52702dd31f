package im.emotion;

import app.card.proto.ContentProtos;

/**
 * One emotion (sticker) as the message layer sends it: its ids and name, size, place in its
 * package page, type, localized codes and the big image endpoints.
 */
public class EmotionPackage2 {

    /** The codes that type the emotion in one language. */
    public static class EmotionCode {
        public String mLanguage;
        public String[] mCode;
    }

    public String mId;
    public String mEmotionPackageId;
    public String mEmotionName;
    public int mWidth;
    public int mHeight;
    public int mIndex;
    public int mPageIndex;
    public int mType;
    public EmotionCode[] mEmotionCode;
    public ContentProtos.Endpoint[] mEmotionImageBigUrl;
}

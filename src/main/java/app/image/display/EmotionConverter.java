package app.image.display;

import com.kwai.emotion.data.CDNUrl;
import com.kwai.emotion.db.entity.EmotionInfo;

import app.card.proto.ContentProtos.Endpoint;
import im.emotion.EmotionPackage2;

import java.util.List;

/**
 * Copies an EmotionInfo into a new EmotionPackage2, returning null for null input. Scalar fields
 * are copied directly. The emotion-code list and the big-image URL list each become an array of
 * the same length, with every element rebuilt field by field. A null or empty list becomes a null
 * array rather than an empty one.
 */
public class EmotionConverter {
    public static EmotionPackage2 convertEmotionInfo(EmotionInfo info) {
        if (info != null) {
            EmotionPackage2 emotionPackage = new EmotionPackage2();
            emotionPackage.mId = info.mId;
            emotionPackage.mEmotionPackageId = info.mEmotionPackageId;
            emotionPackage.mEmotionName = info.mEmotionName;
            emotionPackage.mWidth = info.mWidth;
            emotionPackage.mHeight = info.mHeight;

            emotionPackage.mIndex = info.mIndex;
            emotionPackage.mPageIndex = info.mPageIndex;
            emotionPackage.mType = info.mType;

            if (info.mEmotionCode != null && info.mEmotionCode.size() > 0) {
                EmotionPackage2.EmotionCode[] emotionCodes = new EmotionPackage2.EmotionCode[info.mEmotionCode.size()];
                for (int i = 0; i < info.mEmotionCode.size(); i++) {

                    EmotionPackage2.EmotionCode temEmotionCode = new EmotionPackage2.EmotionCode();
                    EmotionInfo.EmotionCode emotionCode = info.mEmotionCode.get(i);
                    // A null list entry still leaves a default EmotionCode in its slot, so array
                    // positions match list positions.
                    if (emotionCode != null) {
                        // An entry with an empty code list gets a null mCode instead of an empty
                        // array.
                        if (emotionCode.mCode.size() > 0) {
                            temEmotionCode.mCode = emotionCode.mCode.toArray(new String[emotionCode.mCode.size()]);
                        } else {
                            temEmotionCode.mCode = null;
                        }
                        temEmotionCode.mLanguage = emotionCode.mLanguage;
                    }
                    emotionCodes[i] = temEmotionCode;
                }
                emotionPackage.mEmotionCode = emotionCodes;
            } else {
                emotionPackage.mEmotionCode = null;
            }

            if (info.mEmotionImageBigUrl != null && info.mEmotionImageBigUrl.size() > 0) {
                Endpoint[] emotionBigUrl = new Endpoint[info.mEmotionImageBigUrl.size()];
                for (int i = 0; i < info.mEmotionImageBigUrl.size(); i++) {
                    // As with codes, a null CDNUrl still produces a default Endpoint with its
                    // fields unset.
                    Endpoint tempEndUrl = new Endpoint();
                    CDNUrl url = info.mEmotionImageBigUrl.get(i);
                    if (url != null) {
                        // Mapping is mCdn to scheme, getIp to ip, mUrl to url and getUrlPattern to
                        // path. Each null becomes an empty string, so an Endpoint built from a
                        // non-null entry has no null fields.
                        if (url.mCdn != null) {
                            tempEndUrl.scheme = url.mCdn;
                        } else {
                            tempEndUrl.scheme = "";
                        }

                        if (url.getIp() != null) {
                            tempEndUrl.ip = url.getIp();
                        } else {
                            tempEndUrl.ip = "";
                        }

                        if (url.mUrl != null) {
                            tempEndUrl.url = url.mUrl;
                        } else {
                            tempEndUrl.url = "";
                        }

                        if (url.getUrlPattern() != null) {
                            tempEndUrl.path = url.getUrlPattern();
                        } else {
                            tempEndUrl.path = "";
                        }
                    }
                    emotionBigUrl[i] = tempEndUrl;
                }
                emotionPackage.mEmotionImageBigUrl = emotionBigUrl;
            } else {
                emotionPackage.mEmotionImageBigUrl = null;
            }
            return emotionPackage;
        }
        return null;
    }
}

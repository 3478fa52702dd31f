/*
 * Converts image address lists between the emotion library's CDNUrl type and
 * ContentProtos.Endpoint, in both directions and from arrays or lists. It also builds the endpoint
 * list for one emotion, with its local file placed ahead of its remote big-image addresses. The
 * conversion methods return an empty array, not null, when the input is null or empty.
 */
package app.emotion.convert;

import android.net.Uri;

import com.kwai.emotion.EmotionManager;
import com.kwai.emotion.data.CDNUrl;
import com.kwai.emotion.db.entity.EmotionInfo;

import app.card.proto.ContentProtos;

import java.util.List;

public class EmotionImageConverter {

    public static ContentProtos.Endpoint[] fromCdnUrls(CDNUrl[] urls) {
        // The output keeps the input's length and positions. A null entry leaves a null slot at
        // the same index instead of shrinking the array, so callers must allow null elements.
        if (urls != null && urls.length > 0) {
            ContentProtos.Endpoint[] endpoints = new ContentProtos.Endpoint[urls.length];
            for (int i = 0; i < urls.length; i++) {
                CDNUrl cdnUrl = urls[i];
                if (cdnUrl != null) {
                    ContentProtos.Endpoint endpoint = new ContentProtos.Endpoint();
                    // Each null CDNUrl field becomes an empty string, so a converted endpoint
                    // never carries a null string; getCdn feeds scheme and getUrlPattern feeds
                    // path.
                    endpoint.scheme = cdnUrl.getCdn() == null ? "" : cdnUrl.getCdn();
                    endpoint.url = cdnUrl.getUrl() == null ? "" : cdnUrl.getUrl();
                    endpoint.ip = cdnUrl.getIp() == null ? "" : cdnUrl.getIp();
                    endpoint.path = cdnUrl.getUrlPattern() == null ? "" : cdnUrl.getUrlPattern();
                    endpoints[i] = endpoint;
                }
            }
            return endpoints;
        }
        return new ContentProtos.Endpoint[0];
    }

    public static CDNUrl[] toCdnUrls(ContentProtos.Endpoint[] endpoints) {
        // Each endpoint is read field by field in the order scheme, url, ip, path, with no null
        // check on the element. An input of length 3 gives three new CDNUrl objects at the same
        // indexes.
        if (endpoints != null && endpoints.length > 0) {
            CDNUrl[] urls = new CDNUrl[endpoints.length];
            for (int i = 0; i < endpoints.length; i++) {
                urls[i] = new CDNUrl(endpoints[i].scheme,
                        endpoints[i].url,
                        endpoints[i].ip,
                        endpoints[i].path);
            }
            return urls;
        }
        return new CDNUrl[0];
    }

    /**
     * Same mapping as fromCdnUrls, reading the list by index; null elements again leave null
     * slots.
     */
    public static ContentProtos.Endpoint[] fromCdnUrlList(List<CDNUrl> urls) {
        if (urls != null && urls.size() > 0) {
            ContentProtos.Endpoint[] endpoints = new ContentProtos.Endpoint[urls.size()];
            for (int i = 0; i < urls.size(); i++) {
                CDNUrl cdnUrl = urls.get(i);
                if (cdnUrl != null) {
                    ContentProtos.Endpoint endpoint = new ContentProtos.Endpoint();
                    endpoint.scheme = cdnUrl.getCdn() == null ? "" : cdnUrl.getCdn();
                    endpoint.url = cdnUrl.getUrl() == null ? "" : cdnUrl.getUrl();
                    endpoint.ip = cdnUrl.getIp() == null ? "" : cdnUrl.getIp();
                    endpoint.path = cdnUrl.getUrlPattern() == null ? "" : cdnUrl.getUrlPattern();
                    endpoints[i] = endpoint;
                }
            }
            return endpoints;
        }
        return new ContentProtos.Endpoint[0];
    }

    /**
     * Requires a non-null emotionInfo and mEmotionImageBigUrl. With two big urls the result has
     * three slots: index 0 holds the local file and indexes 1 and 2 hold the converted remote
     * entries.
     */
    public static ContentProtos.Endpoint[] fromEmotionInfo(EmotionInfo emotionInfo) {
        // Local file first, followed by the remote big-image urls.
        ContentProtos.Endpoint[] endpoints = new ContentProtos.Endpoint[emotionInfo.mEmotionImageBigUrl.size() + 1];
        endpoints[0] = new ContentProtos.Endpoint();
        // Only url is set on the local entry, as a file URI string for the file EmotionManager
        // returns; its other fields keep their defaults.
        endpoints[0].url = Uri.fromFile(EmotionManager.INSTANCE.getEmotionFile(emotionInfo, true)).toString();
        ContentProtos.Endpoint[] urls = EmotionImageConverter.fromCdnUrlList(emotionInfo.mEmotionImageBigUrl);
        // fromCdnUrlList returns exactly size() entries, or an empty array for an empty list. The
        // copy therefore fills slots 1 to size, and an empty list leaves only slot 0 filled.
        for (int i = 0; i < urls.length; i++) {
            endpoints[i + 1] = urls[i];
        }
        return endpoints;
    }

}

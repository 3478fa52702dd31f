package kwai.open.request.message;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * A web page message shared to a user of the sister app, as bundle fields (MessageBundleKeys).
 */
public class MessageData {

    public String targetOpenId;
    public String webpageUrl;
    public String title;
    public String description;
    public byte[] thumbData;
    public String messageType;

    /** A message needs a receiver and a page. */
    public boolean checkArgs() {
        return !TextUtils.isEmpty(targetOpenId) && !TextUtils.isEmpty(webpageUrl);
    }

    public static class MessageDataCodec {
        public static MessageData fromBundle(Bundle bundle) {
            MessageData data = new MessageData();
            data.targetOpenId = bundle.getString(MessageBundleKeys.targetOpenIdKey);
            data.webpageUrl = bundle.getString(MessageBundleKeys.webpageUrlKey);
            data.title = bundle.getString(MessageBundleKeys.titleKey);
            data.description = bundle.getString(MessageBundleKeys.descriptionKey);
            data.thumbData = bundle.getByteArray(MessageBundleKeys.thumbDataKey);
            data.messageType = bundle.getString(MessageBundleKeys.messageTypeKey);
            return data;
        }

        public static Bundle toBundle(@Nullable MessageData data) {
            Bundle bundle = new Bundle();
            if (data == null) {
                return bundle;
            }
            bundle.putString(MessageBundleKeys.targetOpenIdKey, data.targetOpenId);
            bundle.putString(MessageBundleKeys.webpageUrlKey, data.webpageUrl);
            bundle.putString(MessageBundleKeys.titleKey, data.title);
            bundle.putString(MessageBundleKeys.descriptionKey, data.description);
            bundle.putByteArray(MessageBundleKeys.thumbDataKey, data.thumbData);
            bundle.putString(MessageBundleKeys.messageTypeKey, data.messageType);
            return bundle;
        }
    }
}

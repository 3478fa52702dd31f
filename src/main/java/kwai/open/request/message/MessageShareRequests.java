/*
 * Pairs a message share request, which moves its MessageData to and from a Bundle through
 * MessageData.MessageDataCodec, with a default counterpart built on BaseResponse; both report
 * CMD_SHARE_MESSAGE as their command.
 */
package kwai.open.request.message;

import android.os.Bundle;

import com.kwai.opensdk.sdk.constants.KwaiOpenSdkCmdEnum;

import kwai.open.request.base.BaseRequest;
import kwai.open.request.base.BaseResponse;

public class MessageShareRequests {

    public static class MessageShareRequest extends BaseRequest {
        public MessageData message;

        public MessageShareRequest() {
        }

        public MessageShareRequest(Bundle data) {
            fromBundle(data);
        }

        public boolean checkArgs() {
            // A null message fails; otherwise validity is whatever MessageData.checkArgs decides.
            return this.message == null ? false : this.message.checkArgs();
        }

        public KwaiOpenSdkCmdEnum getCommand() {
            return KwaiOpenSdkCmdEnum.CMD_SHARE_MESSAGE;
        }

        public String getBundleKey() {
            return getCommand().getBundleKey();
        }

        public void fromBundle(Bundle data) {
            super.fromBundle(data);
            // Base fields and the message are read from the same flat Bundle, not from nested
            // ones.
            this.message = MessageData.MessageDataCodec.fromBundle(data);
        }

        public void toBundle(Bundle data) {
            Bundle messageData = MessageData.MessageDataCodec.toBundle(this.message);
            // The codec fills a fresh Bundle first and the base fields are written into it
            // afterwards, so on a shared key the base value replaces the message value before
            // everything is merged into data.
            super.toBundle(messageData);
            data.putAll(messageData);
        }
    }

    public static class MessageShareDefaultRequest extends BaseResponse {

        public MessageShareDefaultRequest() {
        }

        public MessageShareDefaultRequest(Bundle data) {
            fromBundle(data);
        }

        @Override
        public boolean checkArgs() {
            // default return true
            return true;
        }

        @Override
        public KwaiOpenSdkCmdEnum getCommand() {
            return KwaiOpenSdkCmdEnum.CMD_SHARE_MESSAGE;
        }
    }
}

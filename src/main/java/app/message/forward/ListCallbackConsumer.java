/*
 * Reports the outcome of a batch send to a ListListener: a zero result code with a response goes
 * to onChanged with the messages, and any other outcome goes to onLoaded with the code and error
 * message.
 */
package app.message.forward;

import app.chat.sync.ListListener;
import app.chat.session.util.CollectionUtils;

import io.reactivex.functions.Consumer;

public class ListCallbackConsumer implements Consumer<MessageForwarder.ForwardRequest> {
        public final MessageForwarder forwarder;
        public final ListListener callback;

        public ListCallbackConsumer(MessageForwarder forwarder, ListListener callback) {
            this.forwarder = forwarder;
            this.callback = callback;
        }

        @Override
        public void accept(MessageForwarder.ForwardRequest request) throws Exception {

            // Without a listener, a result or any messages there is nothing to report, so the
            // request is dropped silently.
            if (callback == null) {
                return;
            }
            if (request.getResult() == null || CollectionUtils.isEmpty(request
                    .getList())) {
                return;
            }

            if (request.getResult().getResultCode() == 0 && request.getResult().getResponse() != null) {
                callback.onChanged(request.getList());
            } else {
                callback.onLoaded(request.getList(), request.getResult().getResultCode(), request.getResult().getErrorMsg());
            }
        }
    }

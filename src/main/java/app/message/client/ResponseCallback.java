/*
 * Receives a SignalResponse typed by the method's own MessageNano parameter.
 */
package app.message.client;

import com.google.protobuf.nano.MessageNano;

public interface ResponseCallback {
    public <T extends MessageNano> void onResponse(SignalResponse<T> response);
}

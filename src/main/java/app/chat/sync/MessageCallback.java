/*
 * Reports an error or a list of nano protobuf messages; onMessages declares its own T, separate
 * from the class T.
 */
package app.chat.sync;

import com.google.protobuf.nano.MessageNano;

import java.util.List;

public interface MessageCallback<T> {
    void onError(int code, String message);

    <T extends MessageNano> void onMessages(List<T> messages);
}

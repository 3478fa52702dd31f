package app.chat.sync;

import com.kwai.imsdk.UserStatus;

import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Hands the online status of the users to the callback.
 */
public class UserStatusConsumer implements Consumer<Map<String, UserStatus>> {

    public final KwaiIMManager manager;
    public final ResultCallback<Map<String, UserStatus>> callback;

    public UserStatusConsumer(KwaiIMManager manager, ResultCallback<Map<String, UserStatus>> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(Map<String, UserStatus> statuses) {
        if (callback != null) {
            callback.onSuccess(statuses);
        }
    }
}

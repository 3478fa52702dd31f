/*
 * RxJava success callback for the push setting update. It ignores the response and stores in
 * AppPrefs the flag value captured when the request was sent.
 */
package app.push.open;

import app.main.AppPrefs;

import com.velbeno.retrofit.model.ActionResponse;

import io.reactivex.functions.Consumer;

public final class SettingResultConsumer implements Consumer {

    private final int flags;

    public SettingResultConsumer(int flags) {
        this.flags = flags;
    }

    @Override
    public final void accept(Object result) {
        ActionResponse response = (ActionResponse) result;
        AppPrefs.setPushFlag(this.flags);
    }
}

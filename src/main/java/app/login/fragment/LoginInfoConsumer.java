/*
 * Receives an interest response and records in the login processor context whether interest
 * selection is needed.
 */
package app.login.fragment;

import app.CollectionUtils;
import i.t.e.c.i.model.InterestResponse;

import io.reactivex.functions.Consumer;

public class LoginInfoConsumer implements Consumer<InterestResponse> {

    public final SnsLoginFragment fragment;

    public LoginInfoConsumer(SnsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(InterestResponse info) throws Exception {
        if (SnsLoginFragment.processorContextOf(fragment) != null) {
            // The flag is true only when both interests and storyInterests are non-empty. If
            // either is empty it is false, and nothing is stored when the context is null.
            SnsLoginFragment.processorContextOf(fragment).put("KEY_NEED_INTEREST", !CollectionUtils.isEmpty(info.interests) && !CollectionUtils.isEmpty(info.storyInterests));
        }
    }
}

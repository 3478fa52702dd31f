/*
 * Avatar input view tied to the register fragment. Each time the avatar changes, it copies the
 * avatar input's current content into the fragment's avatar URL.
 */
package app.login.fragment;

import android.view.View;

import com.kuaishou.athena.account.login.fragment.ProfileRegisterFragment;
import com.kuaishou.athena.account.login.widget.CommonAvatarInputView;

public class RegisterAvatarInputBinder extends CommonAvatarInputView {

    public final ProfileRegisterFragment fragment;

    public RegisterAvatarInputBinder(final ProfileRegisterFragment fragment, View parent) {
        super(parent);
        this.fragment = fragment;
    }

    @Override
    public void onAvatarChanged(boolean imageLoaded) {
        // imageLoaded is ignored, so the URL is copied whether or not the image finished loading.
        ProfileRegisterFragment.setAvatarUrl(fragment, ProfileRegisterFragment.getAvatarInput(fragment).getContent());
    }
}

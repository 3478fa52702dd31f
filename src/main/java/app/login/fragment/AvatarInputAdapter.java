/*
 * Avatar input view that writes avatar changes back into the owning profile fragment.
 */
package app.login.fragment;

import android.view.View;

import com.kuaishou.athena.account.login.fragment.ProfileCompletionFragment;
import com.kuaishou.athena.account.login.widget.CommonAvatarInputView;

public class AvatarInputAdapter extends CommonAvatarInputView {

    public final ProfileCompletionFragment fragment;

    public AvatarInputAdapter(ProfileCompletionFragment fragment, View root) {
        super(root);
        this.fragment = fragment;
    }

    @Override
    public void onAvatarChanged(boolean changed) {
        // Copies the fragment's avatar input content into its avatar URL, which
        // ProfileSubmitListener checks before finishing, and stores whether the avatar changed.
        ProfileCompletionFragment.setAvatarUrl(fragment, ProfileCompletionFragment.getAvatarInput(fragment).getContent());
        ProfileCompletionFragment.setAvatarChanged(fragment, changed);
    }
}

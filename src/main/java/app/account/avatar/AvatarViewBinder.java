/*
 * Binds the avatar view found under R.id.avatar to CommonAvatarInputView and attaches the click
 * listener that opens avatar selection. unbind undoes both and may run once per binder.
 */
package app.account.avatar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.widget.CommonAvatarInputView;
import com.kuaishou.athena.image.KwaiImageView;

import androidx.annotation.UiThread;

public class AvatarViewBinder implements Unbinder {
    public CommonAvatarInputView target;
    /**
     * Held only so that unbind can later detach the listener from the same view.
     */
    public View avatarClickView;

    @UiThread
    public AvatarViewBinder(CommonAvatarInputView target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no R.id.avatar view, so a missing view fails at bind time.
        view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'selectAvatar'");
        target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", KwaiImageView.class);
        avatarClickView = view;
        view.setOnClickListener(new AvatarClickListener(this, target));
    }

    @androidx.annotation.CallSuper
    @Override
    public void unbind() {
        CommonAvatarInputView target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.avatar = null;
            avatarClickView.setOnClickListener(null);
            avatarClickView = null;

        }
    }
}

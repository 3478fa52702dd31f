/*
 * Forwards a click on the bound avatar view to avatarView.selectAvatar(); ButterKnife's debouncing
 * base class filters repeated clicks, so subclasses put their work in doClick, not onClick.
 */
package app.account.avatar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.kuaishou.athena.account.login.widget.CommonAvatarInputView;

public class AvatarClickListener extends DebouncingOnClickListener {
    public final AvatarViewBinder binder;
    public final CommonAvatarInputView avatarView;

    public AvatarClickListener(AvatarViewBinder binder, CommonAvatarInputView source) {
        this.binder = binder;
        avatarView = source;
    }

    @Override
    public void doClick(View view) {
        avatarView.selectAvatar();
    }
}

/*
 * Click handler that asks its user detail fragment to load again by passing it to the static
 * UserDetailFragment.reload.
 */
package app.profile.ui;

import android.view.View;

public class UserHomeClickListener implements View.OnClickListener {
    public final UserDetailFragment userDetailFragment;

    public UserHomeClickListener(UserDetailFragment userDetailFragment) {
        this.userDetailFragment = userDetailFragment;
    }

    @Override
    public void onClick(View v) {
        UserDetailFragment.reload(userDetailFragment);
    }
}

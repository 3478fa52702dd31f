/*
 * On a tap of the navigation icon, asks the register fragment to refresh user info and then logs a
 * close-button event, in that order.
 */
package app.login.fragment;

import android.view.View;

import com.kuaishou.athena.account.login.fragment.ProfileRegisterFragment;

import app.log3.TaskEvent;

public class NavIconClickListener implements View.OnClickListener {

    public final ProfileRegisterFragment fragment;

    public NavIconClickListener(ProfileRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ProfileRegisterFragment.refreshUserInfo(fragment);
        TaskEvent.sendTask("CLOSE_BUTTON");
    }
}

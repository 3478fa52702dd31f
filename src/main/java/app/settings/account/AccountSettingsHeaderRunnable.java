/*
 * Adds a 64dp header bar showing the current user's avatars along the bottom of the activity's
 * content frame; a click on it calls AccountSettingsActivity.onHeaderClick.
 */
package app.settings.account;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.settings.AccountSettingsActivity;
import com.kuaishou.athena.image.KwaiImageView;

import app.util2.AppUtils;
import app.util2.ViewClickUtils;

public class AccountSettingsHeaderRunnable implements Runnable {

    public final AccountSettingsActivity activity;

    public AccountSettingsHeaderRunnable(AccountSettingsActivity activity) {

        this.activity = activity;
    }

    @Override public void run() {
        // Inflated with no parent, so the layout root's own size is not applied; the parameters
        // built below decide size and placement.
        View header = LayoutInflater.from(activity).inflate(R.layout.bYg, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dipToPx(64.0F));
        layoutParams.gravity = Gravity.BOTTOM;
        KwaiImageView avatar = header.findViewById(R.id.avatar);
        avatar.setAvatars(KwaiApp.ME.avatars);
        ViewClickUtils.setOnClickListener(header, v -> AccountSettingsActivity.onHeaderClick(activity));
        // android.R.id.content holds the activity's layout, so the header is overlaid on top of
        // it; each run adds another header.
        ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.addView(header, layoutParams);
    }
}

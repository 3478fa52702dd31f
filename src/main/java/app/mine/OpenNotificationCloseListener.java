package app.mine;

import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.mine.MessageNotificationTipsActivity;

import app.main.core.business.message.NotifyHelper;

/**
 * Closes the "turn on notifications" bar of the message centre for the rest of this run of the app.
 */
public class OpenNotificationCloseListener implements View.OnClickListener {
    public final MessageNotificationTipsActivity activity;

    public OpenNotificationCloseListener(MessageNotificationTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NotifyHelper.setOpenNotificationClosed();
        activity.getCachedView(R.id.ll_show_open_notification).setVisibility(View.GONE);
    }
}

/*
 * Timer task that fires on the timer's background thread and posts a WeChatSendAuthTask onto the
 * activity's UI thread, where the WeChat auth request is sent.
 */
package app.sso.callback;

import com.kuaishou.athena.sns.activity.WeChatSSOActivity;

import java.util.TimerTask;

public class WeChatAuthTimerTask extends TimerTask {
    public final WeChatSSOActivity activity;

    public WeChatAuthTimerTask(WeChatSSOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new WeChatSendAuthTask(this));
    }
}

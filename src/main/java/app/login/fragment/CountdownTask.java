/*
 * Runnable that refreshes the SMS send button about once a second until the fragment's countdown
 * end time passes.
 */
package app.login.fragment;

import com.kuaishou.athena.account.login.fragment.PhoneLoginFragment;

public class CountdownTask implements Runnable {

    public final PhoneLoginFragment fragment;

    public CountdownTask(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Example: with 2500 ms left it reposts itself and passes 2500 with the button disabled.
        // Once the remainder is zero or less it stops reposting and re-enables the button with 0.
        long remain = PhoneLoginFragment.getCountdownEnd(fragment) - System.currentTimeMillis();
        if (remain > 0L) {
            PhoneLoginFragment.getHandler(fragment).postDelayed(this, 1000L);
            PhoneLoginFragment.setSendButton(fragment, Math.max(0L, remain), false);

        } else {
            PhoneLoginFragment.setSendButton(fragment, 0L, true);
        }
    }
}

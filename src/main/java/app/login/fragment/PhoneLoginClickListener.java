/*
 * Handles a tap on the phone login button. When a processor context exists, it marks the login
 * type as phone, chains a one-key login processor, advances the chain, and then logs a
 * function-button event with the phone click area.
 */
package app.login.fragment;

import android.os.Bundle;
import android.view.View;

import app.login.step.OneKeyLoginProcessor;
import app.log3.TaskEvent;

public class PhoneLoginClickListener implements View.OnClickListener {
    public final SnsLoginFragment fragment;

    public PhoneLoginClickListener(SnsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A null processor context makes the tap a no-op, and the log event is skipped too.
        if (SnsLoginFragment.processorContextOf(fragment) != null) {
            SnsLoginFragment.processorContextOf(fragment).put("KEY_LOGIN_TYPE", "VALUE_LOGIN_TYPE_PHONE");
            // The one-key processor is set as the next step before moving on, so the chain runs it.
            SnsLoginFragment.processorContextOf(fragment).getProcessor().setNext(new OneKeyLoginProcessor());
            SnsLoginFragment.processorContextOf(fragment).gotoNext();

            Bundle bundle = new Bundle();
            bundle.putString("click_area", "phone");
            TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
        }
    }
}

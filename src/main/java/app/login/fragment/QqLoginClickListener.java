/*
 * Handles a tap on one social login button. When the fragment's processor context exists, it
 * stores this login type, chains a social login processor, advances the chain, and logs the button
 * tap.
 */
package app.login.fragment;

import android.os.Bundle;
import android.view.View;

import app.login.flow.SnsLoginProcessors;
import app.log3.TaskEvent;

public class QqLoginClickListener implements View.OnClickListener {
    public final SnsLoginFragment fragment;

    public QqLoginClickListener(SnsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Without a processor context the tap is ignored, and no event is sent.
        if (SnsLoginFragment.processorContextOf(fragment) != null) {
            SnsLoginFragment.processorContextOf(fragment).put("KEY_LOGIN_TYPE", "QQ");
            // The processor is set as the next step before moving on, so the chain runs it.
            SnsLoginFragment.processorContextOf(fragment).getProcessor().setNext(new SnsLoginProcessors.SnsLoginProcessor());
            SnsLoginFragment.processorContextOf(fragment).gotoNext();

            Bundle bundle = new Bundle();
            // The click area is the lowercase form of the stored login type string.
            bundle.putString("click_area", "qq");
            TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
        }
    }
}

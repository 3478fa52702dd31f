package app.logging;

import lib.sdk.logging.timer.TimerManager;

public final class TimedUploadListener extends UploadListenerBase {
    @Override
    public void onError(int i, String s) {
        // The super call runs first so that UploadCallbacks hears of the failure before the timer
        // restarts.
        super.onError(i, s);
        TimerManager.Holder.INSTANCE.startTimer();
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        // The timer restarts after both success and error.
        TimerManager.Holder.INSTANCE.startTimer();
    }
}

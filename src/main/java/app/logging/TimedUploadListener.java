/*
 * Restarts the TimerManager singleton's timer after every upload outcome, success or failure, once
 * the base class has reported it; progress keeps the base behaviour.
 */
package app.logging;

import app.kit.logging.dispatch.TimerManager;

public final class TimedUploadListener extends UploadListenerBase {
    @Override
    public void onError(int errorCode, String errorMsg) {
        super.onError(errorCode, errorMsg);
        TimerManager.TimerManagerHolder.INSTANCE.start();
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        TimerManager.TimerManagerHolder.INSTANCE.start();
    }
}

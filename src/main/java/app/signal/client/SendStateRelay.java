/*
 * Forwards both send-availability callbacks to every listener in the static set shared by all
 * SignalClient instances. It holds that set's lock while iterating, and SignalClient takes the
 * same lock to add or remove, so those calls wait until delivery finishes.
 */
package app.signal.client;

import com.kwai.chat.components.mylogger.MyLog;

import app.signal.client.SignalClient.ListenerHolder;
import app.im.link.client.listener.SendStateListener;

public final class SendStateRelay extends SendStateListener {
    @Override
    public void onSendAvailableStateChanged(boolean sendAvailable) {
        MyLog.e("KwaiSignalClient", "start, signal: LazyHolder = " + ListenerHolder.sendStateListeners.size());
        synchronized (ListenerHolder.sendStateListeners) {
            for (SendStateListener listener : ListenerHolder.sendStateListeners) {
                MyLog.e("KwaiSignalClient", "start, signal: LazyHolder = " + listener);
                listener.onSendAvailableStateChanged(sendAvailable);
            }

        }
    }

    /**
     * Same fan-out as above, without the logging.
     */
    @Override
    public void onSendAvailableStateUpdated(boolean sendAvailable) {
        synchronized (ListenerHolder.sendStateListeners) {
            for (SendStateListener listener : ListenerHolder.sendStateListeners) {
                listener.onSendAvailableStateUpdated(sendAvailable);
            }

        }
    }
}

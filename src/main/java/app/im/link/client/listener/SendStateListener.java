package app.im.link.client.listener;

/**
 * Told when sending over the signal link becomes possible or impossible.
 */
public abstract class SendStateListener {

    /**
     * Called when the link's ability to send changes.
     */
    public abstract void onSendAvailableStateChanged(boolean sendAvailable);

    /**
     * Called when the send state is reported again without necessarily changing (for example once
     * the link is initialised). Does nothing unless overridden.
     */
    public void onSendAvailableStateUpdated(boolean sendAvailable) {
    }

    /**
     * Sets the last state a listener that filters repeats has forwarded; null makes it forward the
     * next state whatever it is. Does nothing unless overridden.
     */
    public void setSendAvailableLastRecord(Boolean isSendAvailable) {
    }
}

/*
 * Trims the message store's capacity asynchronously, then resets the session relogin counter.
 */
package app.message.client;

import app.chat.session.util.SessionSync;
import app.message.keyvalue.MessageBiz;

public final class ResumeTask implements Runnable {

    @Override
    public void run() {
        MessageBiz.get().trimCapacityAsync();
        SessionSync.resetReloginTimes();
    }
}

package app.kit.webview.handler;

/**
 * One function of the page bridge, registered under a namespace and name. The bridge sets the time
 * of the call, then hands it the call; a thrown YodaException carries the result code the page gets.
 */
public abstract class BridgeHandler {

    public long mInvokeTime;

    public void setInvokeTime(long invokeTime) {
        mInvokeTime = invokeTime;
    }

    public long getInvokeTime() {
        return mInvokeTime;
    }

    public abstract void handle(String namespace, String command, String params, String callbackId) throws Exception;
}

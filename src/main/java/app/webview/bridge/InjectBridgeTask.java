/*
 * Retries injecting the JavaScript bridge through a BridgeChromeClient. Each run logs progress,
 * injects, increments retryCount and reschedules itself on the UI thread after RETRY_DELAY. This
 * repeats until the client reports it is injected or the count passes MAX_RETRY_COUNT. reset then
 * cancels pending runs and zeroes the count, and start does not zero it.
 */
package app.webview.bridge;

import app.util3.EventChecks;
import app.util4.JsonUtils;
import app.util4.LogUtils;

public class InjectBridgeTask implements Runnable{


    public static final int MAX_RETRY_COUNT = 5;

    public static final long RETRY_DELAY = 60L;

    public static final String RETRY_LOG_FORMAT = "injected = %b , mCurrentRetryCount = %d";

    public static final String TAG = "InjectJavaScriptBridgeTask";

    public BridgeChromeClient mWebChromeClient;

    public int retryCount;

    public InjectBridgeTask(BridgeChromeClient listHost) {
        this.mWebChromeClient = listHost;
    }

    public void reset(){
        EventChecks.removeCallbacks(this);
        this.retryCount = 0;
    }



    @Override
    public void run() {
        LogUtils.info(TAG, JsonUtils.format(RETRY_LOG_FORMAT, mWebChromeClient.getInjected(), retryCount));
        // Counts 0 through 5 still inject, so at most six injection calls happen before a count of
        // 6 ends the loop.
        if ((mWebChromeClient.getInjected())||(retryCount > MAX_RETRY_COUNT)){
            reset();
            return;
        }
        mWebChromeClient.injectJavaScriptBridge();
        retryCount ++;
        EventChecks.runOnUiThreadDelayed(this, RETRY_DELAY, 0L);
    }

    public void start(){
        EventChecks.runOnUiThread(this);
    }
}

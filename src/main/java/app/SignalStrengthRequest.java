/*
 * Looks up the TelephonyManager from the stored context and registers a new SignalStrengthListener
 * for signal-strength updates; that listener reports its reading to the listener held here.
 */
package app;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Runnable that registers a {@link SignalStrengthListener} on the TelephonyManager
 * to asynchronously obtain the current signal strength.
 */
public final class SignalStrengthRequest implements Runnable {

    public final Context context;
    public final NetworkUtil.SignalFetchListener listener;

    public SignalStrengthRequest(Context ctx, NetworkUtil.SignalFetchListener listener) {
        this.context = ctx;
        this.listener = listener;
    }

    @Override
    public void run() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            tm.listen(new SignalStrengthListener(this, tm), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        } catch (Exception e) {
            // If registration throws, the listener is told at once with Integer.MAX_VALUE, the
            // same value the listener's LTE and GSM paths use for an unknown reading.
            listener.onFetchFinish(Integer.MAX_VALUE, true);
            e.printStackTrace();
        }
    }
}

package app;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

/**
 * Custom {@link PhoneStateListener} that captures a single signal strength
 * update and reports it to the {@link SignalStrengthRequest} listener. The listener unregisters
 * itself as soon as the first update is handled.
 */
public class SignalStrengthListener extends PhoneStateListener {

    public final SignalStrengthRequest request;
    public final TelephonyManager telephonyManager;

    /**
     * Counts handled updates; only the first one is reported.
     */
    public int reported;

    public SignalStrengthListener(SignalStrengthRequest request, TelephonyManager manager) {
        this.request = request;
        this.telephonyManager = manager;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // Unregisters right away, yet callbacks already queued may still arrive, hence the
        // counter.
        telephonyManager.listen(this, LISTEN_NONE);
        if (reported > 0) {
            return;
        }
        reported++;

        int networkType = telephonyManager.getNetworkType();
        int dbm;
        if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
            dbm = Integer.MAX_VALUE;
            // Reads the LTE value from the tenth space-separated token of toString; a short string
            // leaves the value unknown.
            String[] parts = signalStrength.toString().split(" ");
            try {
                // On a parse failure dbm stays Integer.MAX_VALUE, the "unknown" value.
                dbm = Integer.parseInt(parts[9]);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            request.listener.onFetchFinish(dbm, true);
        } else if (signalStrength.isGsm()) {
            int asu = signalStrength.getGsmSignalStrength();
            // ASU 99 means unknown; else dBm = 2*asu - 113, so asu 20 gives -73.
            dbm = asu == 99 ? Integer.MAX_VALUE : asu * 2 - 113;
            request.listener.onFetchFinish(dbm, true);
        } else if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_0
                || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_A
                || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_B) {
            // EVDO networks report through the EVDO reading, other non-GSM through CDMA.
            request.listener.onFetchFinish(signalStrength.getEvdoDbm(), true);
        } else {
            request.listener.onFetchFinish(signalStrength.getCdmaDbm(), true);
        }
        super.onSignalStrengthsChanged(signalStrength);
    }
}

package app.sensor;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Asks the MSA (Mobile Security Alliance) OAID SDK for the device's ids. getMode tells whether the
 * SDK is present (MODE_MSA) or not (MODE_NONE); request/cancel keep the set of id kinds still
 * pending (ID_OAID, ID_VAID, ...). Without the SDK no request is ever answered.
 */
public class MiitHelper {
    public static final int MODE_NONE = 0;
    public static final int MODE_MSA = 1;

    public static final int ID_OAID = 0;
    public static final int ID_VAID = 1;
    public static final int ID_AAID = 2;

    static final String MSA_HELPER_CLASS = "com.bun.miitmdid.core.MdidSdkHelper";

    private final Context context;
    private final Set<Integer> pending = new LinkedHashSet<>();

    public MiitHelper(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** MODE_MSA when the MSA SDK is on the class path, else MODE_NONE. */
    public int getMode() {
        try {
            Class.forName(MSA_HELPER_CLASS);
            return MODE_MSA;
        } catch (Throwable e) {
            return MODE_NONE;
        }
    }

    /** Starts a request for the given id kind; it stays pending until answered or cancelled. */
    public synchronized void request(int idKind) {
        pending.add(idKind);
    }

    public synchronized void onAnswered(int idKind) {
        pending.remove(idKind);
    }

    public synchronized int getPendingCount() {
        return pending.size();
    }

    public synchronized void cancel(int idKind) {
        pending.remove(idKind);
    }
}

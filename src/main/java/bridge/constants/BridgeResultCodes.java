/*
 * Integer result codes for bridge calls: 1 is success, and each 1250xx value names one failure
 * kind or a cancel.
 */
package bridge.constants;

/**
 * bridge result codes
 */
public interface BridgeResultCodes {
    int SUCCESS = 1;

    int ERROR_INVALID_PARAM = 125001;

    int ERROR_UNSUPPORTED = 125002;

    int ERROR_NO_PERMISSION = 125003;

    int ERROR_TIMEOUT = 125004;

    int ERROR_NOT_FOUND = 125007;

    int ERROR_CANCELLED = 125008;

    int ERROR_BUSY = 125013;

    /**
     * CANCEL (125012) and ERROR_CANCELLED (125008) are separate values, so comparisons must use
     * the intended one.
     */
    int CANCEL = 125012;
}

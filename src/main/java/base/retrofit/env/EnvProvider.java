package base.retrofit.env;

/**
 * Environment switches (test hosts) of the network layer, looked up by integer key.
 */
public interface EnvProvider {

    /** Registered per key for changes of that environment switch. */
    interface Callback {
    }

    /** The callback registered for key, or null. */
    Callback getCallback(int key);
}

/*
 * Environment provider whose flags are lazily supplied values in sparse arrays keyed by small
 * integers. The private checks compare a supplied host string with fixed staging host names, while
 * the static switches and getCallback return constant false or null.
 */
package app.net;

import android.util.SparseArray;

import base.retrofit.env.EnvProvider;
import app.functional.Supplier2;

public class EnvironmentConfig implements EnvProvider {
    public SparseArray<Supplier2<String>> stringFlags = new SparseArray<>();
    public SparseArray<Callback> envCallbacks = new SparseArray<>();
    public SparseArray<Supplier2<Boolean>> boolFlags = new SparseArray<>();

    private Boolean isCciTestHost() {
        // Reads key 0; a missing supplier counts as a null host. Calling equals on the literal
        // keeps a null host from throwing and simply yields false.
        final String cciTestHost = stringFlags.get(0) == null ? null : stringFlags.get(0).get();
        return "log.staging.example".equals(cciTestHost) || "preview.staging.example".equals(cciTestHost);
    }

    private Boolean isTliTestHost() {
        // Same pattern for key 5, but only one host name matches.
        final String tliTestHost = stringFlags.get(5) == null ? null : stringFlags.get(5).get();
        return "log.staging.example".equals(tliTestHost);
    }

    private Boolean isSpaceshipIdTestHost(){
        final String id_test_host = stringFlags.get(1) == null? null:stringFlags.get(1).get();
        return "identity.staging.example".equals(id_test_host);
    }

    public static Boolean isTestHostEnabled() {
        return false;
    }

    public static Boolean isPreOnlineHostEnabled() {
        return false;
    }

    @Override
    public Callback getCallback(int key) {
        // Every key falls to the default branch, so this returns null and does not read
        // envCallbacks.
        switch (key) {
            default: {
                return null;
            }
        }
    }
}
